package com.lansalio.wzcj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansalio.wzcj.util.SpUtil;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

/** Starts the server stand-in once per test JVM and points the app at it; waits for replies. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /** Call first in each test: starts the stand-in once, and re-enables ButterKnife's click filter,
     * which a test ending right after a click leaves off for the next tests of the sandbox. */
    public static synchronized StubServer server() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("wzcj.server", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Runs the main looper until done() holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String lastSmsCode(String phone) {
        return server().store.codes.get(phone);
    }

    /** Logs phone in through the server (code, then login) and stores the keys as the app does. */
    public static JsonObject login(String phone) {
        post("sms/send", "phone=" + phone);
        JsonObject data = post("user/login", "phone=" + phone + "&code=" + lastSmsCode(phone)
                + "&unionid=&device_token=&fenxid=").getAsJsonObject("data");
        SpUtil.put("token", data.get("token").getAsString());
        SpUtil.put("refresh_token", data.get("refresh_token").getAsString());
        SpUtil.put("user_id", data.get("user_id").getAsString());
        SpUtil.put("phone", phone);
        return data;
    }

    /** A plain form POST to the stand-in, as the app's model sends it, with the stored token. */
    public static JsonObject post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server().port() + "/api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            c.setRequestProperty("token", SpUtil.getString("token", ""));
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
