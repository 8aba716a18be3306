/*
 * Sends each app request as an HTTP POST and hands the parsed reply back through the caller's
 * view. getData looks the api number up in the static table, reads the token and base address on
 * the calling thread, and then runs post on a shared pool. The parsed bean, or any failure,
 * reaches the callback on that pool thread rather than on the caller's thread. post builds either
 * a url-encoded form or a multipart body, depending on whether any argument is a File.
 */
package com.lansalio.wzcj.model;

import com.example.frame.interfaces.IConmmonModel;
import com.example.frame.interfaces.IConmmonView;
import com.google.gson.Gson;
import com.lansalio.wzcj.App;
import com.lansalio.wzcj.R;
import com.lansalio.wzcj.bean.*;
import com.lansalio.wzcj.util.SpUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's requests: each api number is a path on the server, its form fields (in the order of the
 * caller's arguments) and the bean its reply is parsed into.
 */
public class FirstPageModel implements IConmmonModel {
    /**
     * Shared by every instance. At most four requests run at once, and any further ones wait in
     * the queue.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);
    private static final Map<Integer, Object[]> APIS = new HashMap<>();

    /**
     * Stores a three-element array that getData reads back by index: 0 is the path, 1 is the bean
     * class, 2 is the field names. Registering a number again replaces the earlier entry.
     */
    private static void api(int api, String path, Class<?> bean, String... fields) {
        APIS.put(api, new Object[]{path, bean, fields});
    }

    static {
        api(1, "sms/send", GetQRBean.class, "phone");
        api(2, "user/login", BeanLogin.class, "phone", "code", "unionid", "device_token", "fenxid");
        api(3, "ad/list", BeanBanner.class, "type", "position");
        // Apis with no fields send an empty body. Any arguments passed to them are dropped,
        // because post stops at the shorter of the fields and args lists.
        api(5, "teacher/list", BeanTeacherList.class);
        api(7, "video/list", BeanVideoList.class, "limit", "page", "course_id", "course_type", "keyword");
        api(8, "teacher/courses", BeanTeacherXQ.class, "type", "teacher_id", "page");
        api(9, "user/refresh", BeanLogin.class, "refresh_token");
        api(14, "course/live", BeanLiveQX.class, "course_id");
        api(19, "course/follow", BeanDyyes.class, "course_id", "type");
        api(28, "order/create", BeanMakePay.class, "package_id", "is_address", "name", "phone", "province", "city", "district", "address");
        api(29, "order/pay", BeanWxPay.class, "order_id");
        api(30, "course/follow_state", BeanDyOther.class, "course_id");
        api(31, "user/wxlogin", BeanWxLogin.class, "code", "device_token");
        api(33, "comment/list", BeanPLlist.class, "course_id");
        api(34, "comment/add", BeanaddPl.class, "course_id", "content", "star");
        api(36, "package/list", BeanTClist.class, "course_id", "package_id");
        api(37, "package/detail", BeanTCxq.class, "package_id");
        api(38, "order/info", BeanOrderInfo.class, "order_id");
        api(39, "order/sign", BeanSaveSign.class, "course_id", "order_id", "name", "id_number", "file");
        api(41, "risk/agree", BeanSavered.class, "course_id", "type");
        api(42, "risk/questions", BeanQuestionList.class, "course_id");
        api(43, "risk/submit", BeanCepingResult.class, "course_id", "answers", "points", "order_id");
        api(44, "user/courses", BeanUserKe.class);
        api(45, "course/detail", BeanKexqnew.class, "course_id");
        api(46, "user/cancel", BeanSavered.class);
        api(47, "user/info", BeanUserInfo.class);
        api(51, "app/service", BeankefuPhone.class);
        api(52, "app/agreement", BeanAgreeContent.class);
        api(54, "home/modules", BeanHomemoudle.class);
        api(55, "home/icons", BeanHomeicon.class);
        api(56, "home/tabs", Beantabenter.class);
        api(57, "course/list", Beankexq.class, "key");
        api(58, "program/list", BeanJmList.class, "page");
        api(62, "live/user_type", BeanLTtoken.class, "type", "course_id");
    }

    public FirstPageModel() {
    }

    /** The server's base address, ending with "/": the system property wzcj.server, else the setting. */
    public static String serverUrl() {
        // A non-empty system property overrides the string resource. In both cases a missing
        // trailing slash is added, so "x" becomes "x/" while "x/" stays as it is.
        String url = System.getProperty("wzcj.server");
        if (url == null || url.isEmpty()) url = App.getContext().getString(R.string.server_url);
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public void getData(IConmmonView callback, int what, int api, Object... args) {
        // An unknown number fails at once on the calling thread; every other error arrives later
        // from a pool thread.
        Object[] spec = APIS.get(api);
        if (spec == null) {
            callback.onError(what, new IllegalArgumentException("unknown api " + api));
            return;
        }
        // The token and base address are captured before the task is queued, so changing the token
        // after this call does not affect the queued request.
        String token = SpUtil.getString("token", "");
        String base = serverUrl();
        POOL.execute(() -> {
            try {
                // For api 47 this posts to base + "api/user/info". The reply text is parsed by
                // Gson into the bean class stored for the api.
                String json = post(base + "api/" + spec[0], token, (String[]) spec[2], args);
                callback.onRespose(what, 0, new Gson().fromJson(json, (Class<?>) spec[1]));
            } catch (Exception e) {
                // Catches network, status and parse failures. An exception thrown by onRespose
                // itself also lands here and is reported through onError.
                callback.onError(what, e);
            }
        });
    }

    /**
     * Uses a 10 s connect timeout and a 20 s read timeout. The token is sent as a header named
     * "token", which is empty when the token is null.
     */
    private static String post(String url, String token, String[] fields, Object[] args) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("token", token == null ? "" : token);
        boolean multipart = false;
        // A single File among the arguments switches the whole body to multipart, plain fields
        // included.
        for (Object a : args) multipart |= a instanceof File;
        // nanoTime makes the boundary differ from one request to the next; the boundary must not
        // occur inside any part's content.
        String boundary = "----wzcj" + System.nanoTime();
        conn.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + boundary
                : "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            StringBuilder form = new StringBuilder();
            // Pairs field names with arguments by position and stops at the shorter list. Extra
            // arguments are dropped, and fields without an argument are left out of the body.
            for (int i = 0; i < fields.length && i < args.length; i++) {
                Object a = args[i];
                if (multipart) {
                    // Each part starts with the boundary and a header naming the field; a File
                    // part also carries its file name and the content type image/png.
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\""
                            + (a instanceof File ? "; filename=\"" + ((File) a).getName() + "\"\r\nContent-Type: image/png" : "")
                            + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    // A File is read whole into memory. A null argument becomes an empty value,
                    // and any other object is written as its String.valueOf text.
                    out.write(a instanceof File ? Files.readAllBytes(((File) a).toPath())
                            : String.valueOf(a == null ? "" : a).getBytes(StandardCharsets.UTF_8));
                    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                } else {
                    if (form.length() > 0) form.append('&');
                    // Builds pairs such as "course_id=12&type=1". Null arguments become empty
                    // values, and each value is URL-encoded as UTF-8, while field names are
                    // appended unchanged.
                    form.append(fields[i]).append('=').append(URLEncoder.encode(a == null ? "" : a.toString(), "UTF-8"));
                }
            }
            // A multipart body ends with the closing "--" + boundary + "--" line. A form body is
            // written here in one go, and is empty when there are no fields.
            out.write((multipart ? "--" + boundary + "--\r\n" : form.toString()).getBytes(StandardCharsets.UTF_8));
        }
        int status = conn.getResponseCode();
        // Any status other than 200, including other 2xx codes, becomes an IOException, which
        // getData reports through onError.
        if (status != 200) throw new IOException("HTTP " + status + " " + url);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // Collects the body in 8 KB chunks and decodes it as UTF-8, whatever charset the
            // response declares.
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            return buf.toString("UTF-8");
        }
    }
}
