/*
 * JUnit tests of the stub server by itself, sent over plain HTTP with no app code involved. One
 * server on a free port serves the whole class and its Store is shared, so each test logs in with
 * its own phone numbers. The tests fix the server rules the app tests rely on: SMS codes are used
 * once, refresh tokens are used once, follows are kept per user, orders count as paid only when
 * the store says so, the risk score comes from stored points, and videos are paged. Results are
 * checked by each reply's "code" field and by reading or changing server.store.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StubServerTest {
    /**
     * Started before the first test and stopped after the last; state left by one test stays
     * visible to the next.
     */
    static StubServer server;

    @BeforeClass
    public static void up() { server = StubServer.start(0); }

    @AfterClass
    public static void down() { server.stop(); }

    /**
     * kv holds alternating names and values; only the values are URL-encoded, so ("name", "张 三")
     * sends name=%E5%BC%A0+%E4%B8%89. An odd count throws at kv[i + 1]. The token header is sent
     * only when it is not null.
     */
    static JsonObject post(String path, String token, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        c.getOutputStream().write(b.toString().getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an HTTP error status, so every check here relies on the server
        // answering with a success status and a JSON code.
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    static int code(JsonObject o) { return o.get("code").getAsInt(); }

    /**
     * Sends a code and logs in with it straight from the store; each call makes its own user, who
     * then gets a token.
     */
    static String login(String phone) throws Exception {
        post("sms/send", null, "phone", phone);
        JsonObject r = post("user/login", null, "phone", phone, "code", server.store.codes.get(phone), "unionid", "", "device_token", "d", "fenxid", "");
        return r.getAsJsonObject("data").get("token").getAsString();
    }

    @Test
    public void smsCodeMustMatchAndIsUsedOnce() throws Exception {
        // A 7-digit phone is refused, while 11 digits are accepted.
        assertEquals(10002, code(post("sms/send", null, "phone", "1380000")));
        assertEquals(10000, code(post("sms/send", null, "phone", "13900000001")));
        String sent = server.store.codes.get("13900000001");
        // The wrong code is built to always differ from the one sent: "000000", or "111111" when
        // "000000" happened to be sent.
        String wrong = sent.equals("000000") ? "111111" : "000000";
        assertEquals(10002, code(post("user/login", null, "phone", "13900000001", "code", wrong)));
        JsonObject ok = post("user/login", null, "phone", "13900000001", "code", sent, "unionid", "", "device_token", "d", "fenxid", "INV1");
        assertEquals(10000, code(ok));
        // A first login with a fenxid shows the welfare pop-up once and records that fenxid as the
        // inviter.
        assertEquals(1, ok.getAsJsonObject("data").get("show_welfare_popup").getAsInt());
        assertEquals("INV1", server.store.users.get(ok.getAsJsonObject("data").get("user_id").getAsInt()).inviter);
        // The code has already been used, so a second login with it is refused.
        assertEquals(10002, code(post("user/login", null, "phone", "13900000001", "code", sent)));
        post("sms/send", null, "phone", "13900000001");
        JsonObject again = post("user/login", null, "phone", "13900000001", "code", server.store.codes.get("13900000001"));
        // A later login with a fresh code is not a first login, so there is no pop-up.
        assertEquals(0, again.getAsJsonObject("data").get("show_welfare_popup").getAsInt());
    }

    @Test
    public void refreshReplacesTheTokenPair() throws Exception {
        // No token gives 10003.
        assertEquals(10003, code(post("user/info", null)));
        post("sms/send", null, "phone", "13900000002");
        JsonObject d = post("user/login", null, "phone", "13900000002", "code", server.store.codes.get("13900000002")).getAsJsonObject("data");
        String token = d.get("token").getAsString(), refresh = d.get("refresh_token").getAsString();
        assertEquals("13900000002", post("user/info", token).getAsJsonObject("data").get("phone").getAsString());
        JsonObject r = post("user/refresh", null, "refresh_token", refresh);
        assertEquals(10001, code(r));
        assertEquals(10001, code(post("user/info", r.getAsJsonObject("data").get("token").getAsString())));
        // Once used, the old refresh token is refused with 10003, while the pair it returned gives
        // 10001 on both calls.
        assertEquals(10003, code(post("user/refresh", null, "refresh_token", refresh)));
    }

    @Test
    public void followIsKeptPerUser() throws Exception {
        String a = login("13900000003"), b = login("13900000004");
        // type 1 follows and type 2 unfollows; any other type, such as 3, is refused. Each state
        // is checked with the other user's token as well.
        assertEquals(10000, code(post("course/follow", a, "course_id", "3", "type", "1")));
        assertTrue(post("course/follow_state", a, "course_id", "3").getAsJsonObject("data").get("is_subscribe").getAsBoolean());
        assertFalse(post("course/follow_state", b, "course_id", "3").getAsJsonObject("data").get("is_subscribe").getAsBoolean());
        assertEquals(10000, code(post("course/follow", a, "course_id", "3", "type", "2")));
        assertFalse(post("course/follow_state", a, "course_id", "3").getAsJsonObject("data").get("is_subscribe").getAsBoolean());
        assertEquals(10002, code(post("course/follow", a, "course_id", "3", "type", "3")));
    }

    @Test
    public void orderIsPaidOnlyWhenTheStoreSaysSo() throws Exception {
        String t = login("13900000005");
        // is_address "2" with empty address fields is refused.
        assertEquals(10002, code(post("order/create", t, "package_id", "2", "is_address", "2", "name", "张三", "phone", "13900000005",
                "province", "", "city", "", "district", "", "address", "")));
        JsonObject made = post("order/create", t, "package_id", "2", "is_address", "2", "name", "张三", "phone", "13900000005",
                "province", "广东省", "city", "深圳市", "district", "南山区", "address", "科技园1号").getAsJsonObject("data");
        assertEquals(1, made.get("order_status").getAsInt());
        String id = made.get("order_id").getAsString();
        // Paying only answers 10001 and leaves the status at 1; the status changes only when the
        // test sets paid in the store.
        assertEquals(10001, code(post("order/pay", t, "order_id", id)));
        assertEquals(1, post("order/info", t, "order_id", id).getAsJsonObject("data").get("order_status").getAsInt());
        assertEquals(10005, code(post("course/live", t, "course_id", "3")));
        // Another user's token cannot read this order.
        assertEquals(10002, code(post("order/info", login("13900000006"), "order_id", id)));

        server.store.orders.get(Integer.parseInt(id)).paid = true;
        assertEquals(2, post("order/info", t, "order_id", id).getAsJsonObject("data").get("order_status").getAsInt());
        // A paid order cannot be paid again, and creating the same package again returns it as
        // already paid (status 2).
        assertEquals(10002, code(post("order/pay", t, "order_id", id)));
        JsonObject again = post("order/create", t, "package_id", "2", "is_address", "2", "name", "张三", "phone", "13900000005",
                "province", "广东省", "city", "深圳市", "district", "南山区", "address", "科技园1号").getAsJsonObject("data");
        assertEquals(2, again.get("order_status").getAsInt());
        assertEquals("3151003", post("course/live", t, "course_id", "3").getAsJsonObject("data").get("channel_id").getAsString());
        assertFalse(post("course/detail", t, "course_id", "3").getAsJsonObject("data").getAsJsonObject("course_info_button")
                .getAsJsonObject("buy_button").get("is_show").getAsBoolean());
        // Package 2 shows up among the user's courses as course 3.
        assertEquals(3, post("user/courses", t).getAsJsonArray("data").get(0).getAsJsonObject().get("course_id").getAsInt());
    }

    /**
     * Marks answers[option] of each question as selected, changing the array it is given, and
     * sends its text back as the answers form value.
     */
    static String answerAll(JsonArray questions, int option) {
        for (JsonElement q : questions) q.getAsJsonObject().getAsJsonArray("answers").get(option).getAsJsonObject().addProperty("isselect", 1);
        return questions.toString();
    }

    @Test
    public void riskScoreComesFromStoredPoints() throws Exception {
        String t = login("13900000007");
        // Questions are refused until the user has answered the agreement for the course.
        assertEquals(10002, code(post("risk/questions", t, "course_id", "2")));
        assertEquals(10001, code(post("risk/agree", t, "course_id", "2", "type", "2")));
        JsonObject low = post("risk/submit", t, "course_id", "2", "points", "80", "order_id", "0",
                "answers", answerAll(post("risk/questions", t, "course_id", "2").getAsJsonArray("data"), 0));
        // The 80 points sent by the client are ignored: option 0 on every question scores 20 from
        // the server's stored points, which is 保守型.
        assertEquals(20, low.getAsJsonObject("data").get("score").getAsInt());
        assertTrue(low.getAsJsonObject("data").get("score_res").getAsString().contains("保守型"));
        JsonObject mid = post("risk/submit", t, "course_id", "2", "points", "0", "order_id", "0",
                "answers", answerAll(post("risk/questions", t, "course_id", "2").getAsJsonArray("data"), 1));
        assertTrue(mid.getAsJsonObject("data").get("score_res").getAsString().contains("稳健型"));
        // An unknown question id makes the whole submission fail.
        assertEquals(10002, code(post("risk/submit", t, "course_id", "2", "answers", "[{\"id\":\"99\",\"answers\":[]}]")));
    }

    @Test
    public void videoListIsPagedAndFiltered() throws Exception {
        // Course 1 has 12 videos: pages of 10 give 10, then 2, then 0.
        assertEquals(10, post("video/list", null, "limit", "10", "page", "1", "course_id", "1", "course_type", "", "keyword", "")
                .getAsJsonObject("data").getAsJsonArray("data").size());
        assertEquals(2, post("video/list", null, "limit", "10", "page", "2", "course_id", "1", "course_type", "", "keyword", "")
                .getAsJsonObject("data").getAsJsonArray("data").size());
        assertEquals(0, post("video/list", null, "limit", "10", "page", "3", "course_id", "1", "course_type", "", "keyword", "")
                .getAsJsonObject("data").getAsJsonArray("data").size());
        // course_id 0 with course_type "everyday" filters by type alone and gives 3 videos.
        assertEquals(3, post("video/list", null, "limit", "10", "page", "1", "course_id", "0", "course_type", "everyday", "keyword", "")
                .getAsJsonObject("data").getAsJsonArray("data").size());
        // Pages are counted from 1, so page 0 is refused.
        assertEquals(10002, code(post("video/list", null, "limit", "10", "page", "0")));
    }
}
