// Stand-in for the app's own backend server (the requests FirstPageModel sends, its h5 pages and images).
// JDK HttpServer + Gson only; every reply is computed from the Store (seeded from stubs/server/seed.json).
// WeChat code exchange (user/wxlogin) and WeChat Pay prepay (order/pay) are plain stand-ins: nothing here marks an order paid.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    static final String PHONE = "1\\d{10}";
    static final int OK = 10001, DONE = 10000, BAD = 10002, LOGIN = 10003, MISSING = 10004, DENIED = 10005;
    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    private final HttpServer http;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, byte[]> images = new HashMap<>();

    /** Failure reply: a code other than the success codes, with a Chinese message. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static class Res {
        final int code; final String msg; final Object data;
        Res(int code, String msg, Object data) { this.code = code; this.msg = msg; this.data = data; }
    }

    class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String base;
        Store.User user;

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int i(String k) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { throw new Fail(BAD, "参数错误：" + k); }
        }

        Store.User user() { if (user == null) throw new Fail(LOGIN, "请先登录"); return user; }

        Store.Course course() {
            Store.Course c = store.course(i("course_id"));
            if (c == null) throw new Fail(BAD, "课程不存在");
            return c;
        }

        Store.Order order() {
            Store.Order o = store.orders.get(i("order_id"));
            if (o == null || o.user_id != user().id) throw new Fail(BAD, "订单不存在");
            return o;
        }

        String img(String name) { return base + "img/" + name + ".png"; }
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port, Store.load());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("wzcj.port", "8080"));
        System.out.println("Stub server on http://127.0.0.1:" + start(port).port() + "/");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req();
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            synchronized (store) {
                if (path.startsWith("/api/")) {
                    Res res;
                    try {
                        readParams(ex, r);
                        r.user = store.userByToken(ex.getRequestHeaders().getFirst("token"));
                        res = api(path.substring(5), r);
                    } catch (Fail f) {
                        res = new Res(f.code, f.getMessage(), null);
                    }
                    Map<String, Object> out = m("code", res.code, "msg", res.msg, "tip", "");
                    if (res.data != null) out.put("data", res.data);
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/h5/")) {
                    readParams(ex, r);
                    String[] page = page(path.substring(4), r);
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                            + "<title>" + page[1] + "</title></head><body><h3>" + page[1] + "</h3>" + page[2] + "</body></html>";
                    send(ex, Integer.parseInt(page[0]), "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                } else if (path.matches("/img/[\\w-]+\\.png")) {
                    send(ex, 200, "image/png", image(path.substring(5, path.length() - 4)));
                } else {
                    Store.Order o = path.matches("/sign/\\d{1,9}\\.png") ? store.orders.get(Integer.parseInt(path.replaceAll("\\D", ""))) : null;
                    if (o != null && o.sign != null) send(ex, 200, "image/png", o.sign);
                    else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "服务器错误".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void readParams(HttpExchange ex, Req r) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) parseMultipart(body, type, r);
        else parseForm(new String(body, StandardCharsets.UTF_8), r.p);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            try {
                if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                throw new Fail(BAD, "参数编码错误");
            }
        }
    }

    /** multipart/form-data: text parts into r.p, parts with a filename into r.files. */
    static void parseMultipart(byte[] body, String type, Req r) {
        String b = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(b))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) r.files.put(name, bytes);
            else r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** Small solid-colour PNG; the colour follows the name. */
    byte[] image(String name) throws IOException {
        byte[] b = images.get(name);
        if (b != null) return b;
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(name, b = out.toByteArray());
        return b;
    }

    // ---- helpers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static String withBase(String s, String base) { return s == null ? "" : s.replace("{base}", base); }

    String newToken() { return UUID.randomUUID().toString().replace("-", ""); }

    /** A new token pair for the user, as BeanLogin / BeanWxLogin data. */
    Map<String, Object> session(Store.User u) {
        String token = newToken(), refresh = newToken();
        store.tokens.put(token, u.id);
        store.refresh.put(refresh, token);
        return m("user_id", u.id, "token", token, "refresh_token", refresh, "phone", u.phone, "name", u.name);
    }

    String serviceTime(Store.User u, int courseId) {
        long end = store.serviceEnd(u, courseId);
        return end == 0 ? "未购买" : end == Long.MAX_VALUE ? "长期有效" : time(end);
    }

    /** The package of the course with the most courses, when it holds more than one (the whole-course offer); else 0. */
    int fullPackage(int courseId) {
        Store.Pkg best = null;
        for (Store.Pkg p : store.packages)
            if (p.courses.contains(courseId) && p.courses.size() > 1 && (best == null || p.courses.size() > best.courses.size())) best = p;
        return best == null ? 0 : best.id;
    }

    List<Store.Pkg> packagesOf(int courseId) {
        List<Store.Pkg> l = new ArrayList<>();
        for (Store.Pkg p : store.packages) if (p.courses.contains(courseId)) l.add(p);
        return l;
    }

    List<Object> courseItems(List<Integer> ids, Req r) {
        List<Object> l = new ArrayList<>();
        for (int id : ids) {
            Store.Course c = store.course(id);
            if (c != null) l.add(m("course_id", c.id, "name", c.name, "img_url", r.img(c.img)));
        }
        return l;
    }

    String teacherName(Store.Course c) { Store.Teacher t = store.teacher(c.teacher_id); return t == null ? "" : t.name; }

    static <T> List<T> page(List<T> all, int page, int limit) {
        if (page < 1 || limit < 1) throw new Fail(BAD, "分页参数错误");
        int from = (page - 1) * limit;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static Res ok(Object data) { return new Res(OK, "成功", data); }

    // ---- API ----

    Res api(String path, Req r) {
        Store s = store;
        switch (path) {
            case "sms/send": {
                String phone = r.s("phone");
                if (!phone.matches(PHONE)) throw new Fail(BAD, "请输入正确的手机号");
                String code = String.format("%06d", rnd.nextInt(1000000));
                s.codes.put(phone, code);
                System.out.println("SMS code " + phone + " " + code);
                return new Res(DONE, "验证码已发送", null);
            }
            case "user/login": {
                String phone = r.s("phone"), code = r.s("code"), union = r.s("unionid");
                if (!phone.matches(PHONE)) throw new Fail(BAD, "请输入正确的手机号");
                if (code.isEmpty() || !code.equals(s.codes.get(phone))) throw new Fail(BAD, "验证码错误");
                s.codes.remove(phone);
                Store.User u = null;
                for (Store.User x : s.users.values()) if (phone.equals(x.phone)) u = x;
                boolean isNew = u == null;
                if (isNew) {
                    u = new Store.User();
                    u.id = s.nextId++;
                    u.phone = phone;
                    u.name = "用户" + phone.substring(7);
                    u.created = System.currentTimeMillis();
                    u.inviter = r.s("fenxid");
                    s.users.put(u.id, u);
                    Store.Coupon c = new Store.Coupon();
                    c.user_id = u.id;
                    c.name = s.info.coupon_name;
                    c.amount = s.info.coupon_amount;
                    c.expires = u.created + s.info.coupon_days * 86400000L;
                    s.coupons.add(c);
                }
                if (!union.isEmpty()) {
                    for (Store.User x : s.users.values()) if (union.equals(x.union_id)) x.union_id = null;
                    u.union_id = union;
                }
                if (!r.s("device_token").isEmpty()) u.device_token = r.s("device_token");
                Map<String, Object> d = session(u);
                d.put("show_welfare_popup", isNew ? 1 : 0);
                return new Res(DONE, "登录成功", d);
            }
            case "user/refresh": {
                String old = s.refresh.remove(r.s("refresh_token"));
                Integer uid = old == null ? null : s.tokens.get(old);
                if (uid == null || !s.users.containsKey(uid)) throw new Fail(LOGIN, "登录已过期，请重新登录");
                return ok(session(s.users.get(uid)));
            }
            case "user/wxlogin": {
                String code = r.s("code");
                if (code.isEmpty()) throw new Fail(BAD, "微信授权码为空");
                // Real WeChat login trades a single-use, short-lived authorization code with
                // WeChat's servers for the user's ids. This stub derives the union id straight
                // from the code as "wx_" plus the code, never contacts WeChat, and accepts the
                // same code again, which always maps to the same union id.
                String union = "wx_" + code;
                for (Store.User u : s.users.values()) {
                    if (!union.equals(u.union_id)) continue;
                    if (!r.s("device_token").isEmpty()) u.device_token = r.s("device_token");
                    Map<String, Object> d = session(u);
                    d.put("is_login", 1);
                    d.put("union_id", union);
                    return ok(d);
                }
                return ok(m("is_login", 0, "union_id", union));
            }
            case "user/info": {
                Store.User u = r.user();
                return ok(m("id", u.id, "username", u.name, "name", u.name, "phone", u.phone, "head_url", r.img("head" + u.id)));
            }
            case "user/cancel": {
                Store.User u = r.user();
                s.users.remove(u.id);
                s.tokens.values().removeIf(id -> id == u.id);
                s.refresh.values().removeIf(t -> !s.tokens.containsKey(t));
                s.follows.removeIf(f -> f.startsWith(u.id + ":"));
                return new Res(DONE, "账号已注销", null);
            }
            case "app/agreement":
                return ok(m("service_name", s.info.service_name, "service_url", r.base + "h5/agreement?kind=service",
                        "privacy_name", s.info.privacy_name, "privacy_url", r.base + "h5/agreement?kind=privacy"));
            case "app/service":
                return ok(m("phone_three", s.info.phone_three, "share_url", r.base + s.info.share_path));
            case "ad/list": {
                r.i("type");
                int position = r.i("position");
                List<Object> l = new ArrayList<>();
                for (Store.Ad a : s.ads)
                    if (a.position == position) l.add(m("name", a.name, "jump_type", a.jump_type, "jump_url", withBase(a.jump_url, r.base), "img_arr", m("ard", r.img(a.img))));
                return ok(l);
            }
            case "home/icons": {
                List<Object> l = new ArrayList<>();
                for (Store.Icon i : s.icons)
                    l.add(m("name", i.name, "jump", i.jump, "img_url", r.img(i.img), "extra", i.extra == null ? "{}" : withBase(i.extra.toString(), r.base)));
                return ok(l);
            }
            case "teacher/list": {
                List<Object> l = new ArrayList<>();
                for (Store.Teacher t : s.teachers)
                    l.add(m("id", t.id, "name", t.name, "desc", t.desc, "img_head_arr", m("ard", r.img(t.img)), "img_banner_arr", m("ard", r.img(t.img + "b"))));
                return ok(l);
            }
            case "home/tabs": {
                List<Object> l = new ArrayList<>();
                for (Store.Tab t : s.tabs) l.add(m("name", t.name, "tab", t.tab, "extra", t.key));
                return ok(l);
            }
            case "home/modules": {
                List<Object> l = new ArrayList<>();
                for (Store.Module x : s.modules)
                    l.add(m("id", x.id, "ard", x.ard, "name", x.name, "img_url", x.img.isEmpty() ? "" : r.img(x.img), "extra", x.extra == null ? "" : x.extra.toString()));
                return ok(l);
            }
            case "course/list": {
                String key = r.s("key");
                if (key.isEmpty()) throw new Fail(BAD, "参数错误：key");
                List<Object> l = new ArrayList<>();
                for (Store.Course c : s.courses)
                    if (key.equals(c.tab)) l.add(m("id", c.id, "name", c.name, "img_info_arr", r.img(c.img)));
                return ok(l);
            }
            case "program/list": {
                List<Object> l = new ArrayList<>();
                for (Store.Program p : page(s.programs, r.i("page"), 10)) l.add(m("id", p.id, "name", p.name, "img_head_arr", m("ard", r.img(p.img))));
                return ok(m("data", l));
            }
            case "course/detail": {
                Store.Course c = r.course();
                boolean hasVideos = false;
                for (Store.Video v : s.videos) hasVideos |= v.course_id == c.id;
                boolean canBuy = !s.owns(r.user, c.id) && !packagesOf(c.id).isEmpty();
                return ok(m("id", c.id, "name", c.name, "desc", c.desc, "price", c.price, "purchase_package_id", fullPackage(c.id),
                        "img_info_arr", m("ard", r.img(c.img)), "img_desc_arr", m("ard", r.img(c.img + "d")),
                        "course_info_button", m("live_button", m("is_show", !c.channel_id.isEmpty(), "name", c.live ? "进入直播间" : "直播未开始"),
                                "buy_button", m("is_show", canBuy, "name", "立即购买")),
                        "tab_mulu", m("is_show", hasVideos, "name", "目录")));
            }
            case "course/follow_state": {
                Store.User u = r.user();
                Store.Course c = r.course();
                return ok(m("is_subscribe", s.follows.contains(u.id + ":" + c.id), "service_time", serviceTime(u, c.id),
                        "now_time", time(System.currentTimeMillis())));
            }
            case "course/follow": {
                Store.User u = r.user();
                Store.Course c = r.course();
                int type = r.i("type");
                if (type == 1) s.follows.add(u.id + ":" + c.id);
                else if (type == 2) s.follows.remove(u.id + ":" + c.id);
                else throw new Fail(BAD, "参数错误：type");
                return new Res(DONE, type == 1 ? "关注成功" : "已取消关注", m("alias_name", "course_" + c.id));
            }
            case "course/live": {
                Store.Course c = r.course();
                if (c.channel_id.isEmpty() || !c.live) throw new Fail(DENIED, "直播未开始");
                if (!c.free && !s.owns(r.user(), c.id)) throw new Fail(DENIED, "购买课程后才能观看直播");
                return ok(m("channel_id", c.channel_id));
            }
            case "live/user_type": {
                r.i("type");
                Store.User u = r.user();
                Store.Course c = r.course();
                boolean member = c.free || s.owns(u, c.id);
                return ok(m("data", m("userType", member ? "student" : "viewer")));
            }
            case "video/list": {
                int limit = r.i("limit"), page = r.i("page");
                int courseId = r.s("course_id").isEmpty() ? 0 : r.i("course_id");
                String type = r.s("course_type"), kw = r.s("keyword");
                List<Store.Video> all = new ArrayList<>();
                for (Store.Video v : s.videos)
                    if ((courseId == 0 || v.course_id == courseId) && (type.isEmpty() || type.equals(v.course_type)) && v.title.contains(kw)) all.add(v);
                List<Object> l = new ArrayList<>();
                for (Store.Video v : page(all, page, limit)) {
                    Store.Course c = s.course(v.course_id);
                    boolean open = c == null || c.free || s.owns(r.user, c.id);
                    l.add(m("id", v.id, "course_id", v.course_id, "channel_id", v.channel_id, "title", v.title, "list_or_chat", v.list_or_chat,
                            "content_type", v.content_type, "html_url", withBase(v.html_url, r.base), "click_tip", open ? "" : "购买课程后可观看完整内容"));
                }
                return ok(m("data", l));
            }
            case "teacher/courses": {
                r.i("type");
                Store.Teacher t = s.teacher(r.i("teacher_id"));
                if (t == null) throw new Fail(BAD, "讲师不存在");
                int page = r.i("page");
                List<Store.Course> all = new ArrayList<>();
                for (Store.Course c : s.courses) if (c.teacher_id == t.id) all.add(c);
                List<Object> l = new ArrayList<>();
                for (Store.Course c : page == 0 ? all : page(all, page, 10))
                    l.add(m("id", c.id, "name", c.name, "teacher_name", t.name, "price", c.price, "img_head_arr", m("ard", r.img(c.img))));
                return ok(m("data", l));
            }
            case "comment/list": {
                Store.Course c = r.course();
                List<Object> l = new ArrayList<>();
                for (Store.Comment x : s.comments)
                    if (x.course_id == c.id) l.add(0, m("name", x.user_name, "content", x.content, "star", x.star, "create_time", time(x.time)));
                return ok(m("data", l));
            }
            case "comment/add": {
                Store.User u = r.user();
                Store.Course c = r.course();
                String content = r.s("content");
                if (content.isEmpty()) throw new Fail(BAD, "评论内容不能为空");
                int star = r.i("star");
                if (star < 1 || star > 5) throw new Fail(BAD, "请选择1到5星评分");
                Store.Comment x = new Store.Comment();
                x.course_id = c.id;
                x.user_id = u.id;
                x.user_name = u.name;
                x.content = content;
                x.star = star;
                x.time = System.currentTimeMillis();
                s.comments.add(x);
                return new Res(DONE, "评论成功", null);
            }
            case "package/list": {
                Store.Course c = r.course();
                int pid = r.i("package_id");
                List<Store.Pkg> ps = pid == 0 ? packagesOf(c.id) : new ArrayList<Store.Pkg>();
                if (pid != 0 && s.pkg(pid) != null) ps.add(s.pkg(pid));
                List<Object> l = new ArrayList<>();
                for (Store.Pkg p : ps) l.add(m("id", p.id, "name", p.name, "price", p.price, "is_address", p.is_address, "show_days", p.show_days));
                return ok(l);
            }
            case "package/detail": {
                Store.Pkg p = s.pkg(r.i("package_id"));
                if (p == null) throw new Fail(BAD, "套餐不存在");
                return ok(m("id", p.id, "name", p.name, "price", p.price, "show_days", p.show_days, "tip", p.tip, "info", courseItems(p.courses, r)));
            }
            case "order/create": {
                Store.User u = r.user();
                Store.Pkg p = s.pkg(r.i("package_id"));
                if (p == null) throw new Fail(BAD, "套餐不存在");
                r.i("is_address");
                if (p.is_address == 2 && (r.s("name").isEmpty() || !r.s("phone").matches(PHONE) || r.s("province").isEmpty()
                        || r.s("city").isEmpty() || r.s("district").isEmpty() || r.s("address").isEmpty()))
                    throw new Fail(BAD, "请填写完整的收货信息");
                for (Store.Order o : s.orders.values())
                    if (o.user_id == u.id && o.package_id == p.id && s.orderEnd(o) > System.currentTimeMillis())
                        return ok(m("order_status", 2, "order_id", o.id));
                Store.Order o = new Store.Order();
                o.id = s.nextId++;
                o.user_id = u.id;
                o.package_id = p.id;
                o.created = System.currentTimeMillis();
                o.name = r.s("name");
                o.phone = r.s("phone");
                o.province = r.s("province");
                o.city = r.s("city");
                o.district = r.s("district");
                o.address = r.s("address");
                s.orders.put(o.id, o);
                return ok(m("order_status", 1, "order_id", o.id));
            }
            case "order/pay": {
                Store.Order o = r.order();
                if (o.paid) throw new Fail(BAD, "订单已支付");
                // The prepay id is made locally from the current time and order id, not returned
                // by WeChat Pay's unified-order call, so the client's payment SDK has nothing real
                // to pay against.
                o.prepay_id = "wx" + System.currentTimeMillis() + o.id;
                Map<String, Object> d = m("appid", s.info.wx_appid, "partnerid", s.info.wx_partnerid, "prepayid", o.prepay_id,
                        "package", "Sign=WXPay", "noncestr", newToken(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // WeChat Pay's APP signature joins these six fields in ASCII order, then appends
                // "&key=" and the merchant API key before taking the uppercase MD5. This stub
                // hashes the joined fields without any key, so WeChat would reject the result.
                StringBuilder sb = new StringBuilder();
                for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) sb.append(k).append('=').append(d.get(k)).append('&');
                d.put("sign", md5(sb.substring(0, sb.length() - 1)));
                return ok(d);
            }
            case "order/info": {
                Store.Order o = r.order();
                Store.Pkg p = s.pkg(o.package_id);
                return ok(m("order_id", o.id, "package_name", p.name, "price", p.price, "order_status", o.paid ? 2 : 1,
                        "order_info", courseItems(p.courses, r)));
            }
            case "order/sign": {
                r.course();
                Store.Order o = r.order();
                String name = r.s("name"), idNumber = r.s("id_number");
                byte[] file = r.files.get("file");
                if (name.isEmpty()) throw new Fail(BAD, "请填写姓名");
                if (!idNumber.matches("\\d{17}[\\dXx]")) throw new Fail(BAD, "身份证号格式不正确");
                if (file == null || file.length == 0) throw new Fail(BAD, "请上传签名图片");
                o.sign = file;
                o.sign_name = name;
                o.id_number = idNumber;
                return new Res(OK, "签名已保存", m("image", r.base + "sign/" + o.id + ".png"));
            }
            case "risk/agree": {
                Store.User u = r.user();
                Store.Course c = r.course();
                r.i("type");
                s.riskAgreed.add(u.id + ":" + c.id);
                return new Res(OK, "已同意风险揭示书", null);
            }
            case "risk/questions": {
                Store.User u = r.user();
                Store.Course c = r.course();
                if (!s.riskAgreed.contains(u.id + ":" + c.id)) throw new Fail(BAD, "请先阅读并同意风险揭示书");
                List<Object> l = new ArrayList<>();
                for (Store.Question q : s.questions) {
                    List<Object> answers = new ArrayList<>();
                    for (int j = 0; j < q.options.size(); j++) answers.add(m("content", q.options.get(j), "point", q.points.get(j), "isselect", 0));
                    l.add(m("id", q.id, "title", q.title, "answers", answers));
                }
                return ok(l);
            }
            case "risk/submit": return submitRisk(r);
            case "user/courses": {
                Store.User u = r.user();
                List<Integer> ids = new ArrayList<>();
                for (Store.Course c : s.courses) if (s.owns(u, c.id)) ids.add(c.id);
                return ok(courseItems(ids, r));
            }
            default:
                throw new Fail(MISSING, "接口不存在");
        }
    }

    /** Score recomputed from the stored points of the selected answers (the client's "points" is not trusted). */
    private Res submitRisk(Req r) {
        Store.User u = r.user();
        Store.Course c = r.course();
        int orderId = r.s("order_id").isEmpty() ? 0 : r.i("order_id");
        if (orderId != 0) r.order();
        JsonArray list;
        try {
            list = JsonParser.parseString(r.s("answers")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(BAD, "答题数据格式错误");
        }
        int score = 0, chosen = 0;
        for (JsonElement e : list) {
            JsonObject q = e.getAsJsonObject();
            Store.Question sq = null;
            for (Store.Question x : store.questions) if (q.has("id") && x.id.equals(q.get("id").getAsString())) sq = x;
            if (sq == null) throw new Fail(BAD, "题目不存在");
            JsonArray answers = q.has("answers") ? q.getAsJsonArray("answers") : new JsonArray();
            for (int j = 0; j < answers.size(); j++) {
                JsonObject a = answers.get(j).getAsJsonObject();
                if (!a.has("isselect") || a.get("isselect").getAsInt() != 1) continue;
                if (j >= sq.points.size()) throw new Fail(BAD, "答案不存在");
                score += sq.points.get(j);
                chosen++;
            }
        }
        if (chosen == 0) throw new Fail(BAD, "请先作答");
        String band = "";
        for (Store.Band b : store.bands) if (score >= b.min) band = b.name;
        Store.Risk k = new Store.Risk();
        k.user_id = u.id;
        k.course_id = c.id;
        k.order_id = orderId;
        k.score = score;
        k.result = "您的测评得分为" + score + "分，风险承受能力：" + band;
        k.time = System.currentTimeMillis();
        store.risks.add(k);
        return ok(m("score_res", k.result, "score", score));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- h5 pages: {status, title, body html} ----

    private String[] page(String name, Req r) {
        if (name.equals("agreement")) {
            String kind = r.s("kind");
            if (kind.equals("service")) return new String[]{"200", esc(store.info.service_name), "<p>" + esc(store.info.service_text) + "</p>"};
            if (kind.equals("privacy")) return new String[]{"200", esc(store.info.privacy_name), "<p>" + esc(store.info.privacy_text) + "</p>"};
            return new String[]{"404", "页面不存在", ""};
        }
        String t = r.s("token");
        Store.User u = store.userByToken(new StringBuilder(t).reverse().toString());
        if (u == null) u = store.userByToken(t);
        String[] titles = {"orders", "我的订单", "subscribes", "我的关注", "coupons", "我的优惠券", "questions", "我的测评"};
        String title = null;
        for (int i = 0; i < titles.length; i += 2) if (titles[i].equals(name)) title = titles[i + 1];
        if (title == null) return new String[]{"404", "页面不存在", ""};
        if (u == null) return new String[]{"401", title, "<p>请先登录</p>"};
        StringBuilder b = new StringBuilder();
        if (name.equals("orders")) {
            for (Store.Order o : store.orders.values()) {
                Store.Pkg p = store.pkg(o.package_id);
                if (o.user_id == u.id && p != null)
                    b.append("<li>订单号 ").append(o.id).append("：").append(esc(p.name)).append(" ¥").append(esc(p.price))
                            .append(o.paid ? " 已支付" : " 待支付").append(" ").append(time(o.created)).append("</li>");
            }
        } else if (name.equals("subscribes")) {
            for (Store.Course c : store.courses)
                if (store.follows.contains(u.id + ":" + c.id)) b.append("<li>").append(esc(c.name)).append(" — ").append(esc(teacherName(c))).append("</li>");
        } else if (name.equals("coupons")) {
            for (Store.Coupon c : store.coupons)
                if (c.user_id == u.id) b.append("<li>").append(esc(c.name)).append(" ¥").append(esc(c.amount)).append(" 有效期至 ").append(time(c.expires)).append("</li>");
        } else {
            for (Store.Risk k : store.risks) {
                Store.Course c = store.course(k.course_id);
                if (k.user_id == u.id) b.append("<li>").append(c == null ? "" : esc(c.name)).append("：").append(esc(k.result)).append(" ").append(time(k.time)).append("</li>");
            }
        }
        return new String[]{"200", title, b.length() == 0 ? "<p>暂无记录</p>" : "<ul>" + b + "</ul>"};
    }
}
