package com.lansalio.wzcj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.SpUtil;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

/** Starts the server stand-in once per test JVM and points the app at it; waits for replies; reads screens. */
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

    /** Runs until the app has no request in flight and every reply is delivered. */
    public static void settle() {
        try {
            Field f = FirstPageModel.class.getDeclaredField("POOL");
            f.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) f.get(null);
            waitUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs r with the app pointed at a port where nothing listens, as with no network. */
    public static void offline(Runnable r) {
        String url = System.getProperty("wzcj.server");
        System.setProperty("wzcj.server", "http://127.0.0.1:1/");
        try {
            r.run();
        } finally {
            System.setProperty("wzcj.server", url);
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

    /** The latest toast's text (ToastUtils shows it in a custom view); null when none. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(t.getView());
    }

    /** The texts of v and the views under it, joined. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Rows of the list's adapter, 0 while it has none. */
    public static int count(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /** The row's view, once the list has been laid out tall enough to hold it. */
    public static View row(RecyclerView rv, int position) {
        waitUntil(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until an activity of that class (or an intent with that action) was started. */
    public static Intent next(Object expected) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                String what = i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
                if (what.equals(expected instanceof Class ? ((Class<?>) expected).getName() : expected)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
