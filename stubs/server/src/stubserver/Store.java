// Stand-in for the app's backend server: its data store, seeded from stubs/server/seed.json and kept in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    public static class Teacher { public int id; public String name, desc, img; }
    public static class Course {
        public int id, teacher_id;
        public String name, desc, price, img, channel_id = "", tab = "";
        public boolean live, free;
    }
    public static class Pkg { public int id, is_address, show_days; public String name, price, tip = ""; public List<Integer> courses; }
    public static class Video { public int id, course_id, list_or_chat = 1, content_type = 1; public String title, channel_id = "", course_type = "", html_url = ""; }
    public static class Program { public int id; public String name, img; }
    public static class Ad { public int position, jump_type; public String name, img, jump_url = ""; }
    public static class Icon { public int jump; public String name, img; public JsonObject extra; }
    public static class Module { public int id, ard; public String name = "", img = ""; public JsonObject extra; }
    public static class Tab { public String name, key; public int tab; }
    public static class Question { public String id, title; public List<String> options; public List<Integer> points; }
    public static class Band { public int min; public String name; }
    public static class Info {
        public String service_name, service_text, privacy_name, privacy_text, phone_three, share_path;
        public String wx_appid, wx_partnerid, coupon_name, coupon_amount;
        public int coupon_days;
    }

    public static class User { public int id; public String phone, name, union_id, inviter = "", device_token = ""; public long created; }
    public static class Order {
        public int id, user_id, package_id;
        public boolean paid;
        public long created, paid_at;
        public String name, phone, province, city, district, address, prepay_id, sign_name, id_number;
        public byte[] sign;
    }
    public static class Comment { public int course_id, user_id, star; public String user_name, content; public long time; }
    public static class Risk { public int user_id, course_id, order_id, score; public String result; public long time; }
    public static class Coupon { public int user_id; public String name, amount; public long expires; }

    public Info info;
    public List<Teacher> teachers;
    public List<Course> courses;
    public List<Pkg> packages;
    public List<Video> videos;
    public List<Program> programs;
    public List<Ad> ads;
    public List<Icon> icons;
    public List<Module> modules;
    public List<Tab> tabs;
    public List<Question> questions;
    public List<Band> bands;

    public Map<Integer, User> users = new LinkedHashMap<>();
    /** phone -> last SMS code sent */
    public Map<String, String> codes = new HashMap<>();
    /** token -> user id; refresh_token -> its paired token */
    public Map<String, Integer> tokens = new HashMap<>();
    public Map<String, String> refresh = new HashMap<>();
    /** "userId:courseId" */
    public Set<String> follows = new HashSet<>();
    public Set<String> riskAgreed = new HashSet<>();
    public List<Comment> comments = new ArrayList<>();
    public Map<Integer, Order> orders = new LinkedHashMap<>();
    public List<Risk> risks = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public int nextId = 1001;

    /** Seed file: system property wzcj.seed, else stubs/server/seed.json (project root) or seed.json. */
    public static Store load() {
        String p = System.getProperty("wzcj.seed");
        File f = new File(p != null ? p : "stubs/server/seed.json");
        if (!f.exists()) f = new File("seed.json");
        try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Store.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed " + f.getAbsolutePath(), e);
        }
    }

    public User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public Course course(int id) { for (Course c : courses) if (c.id == id) return c; return null; }
    public Pkg pkg(int id) { for (Pkg p : packages) if (p.id == id) return p; return null; }
    public Teacher teacher(int id) { for (Teacher t : teachers) if (t.id == id) return t; return null; }

    /** End of a paid order's service (ms): 0 while unpaid, Long.MAX_VALUE when its package has no time limit. */
    public long orderEnd(Order o) {
        Pkg p = pkg(o.package_id);
        if (!o.paid || p == null) return 0;
        return p.show_days <= 0 ? Long.MAX_VALUE : (o.paid_at > 0 ? o.paid_at : o.created) + p.show_days * 86400000L;
    }

    /** End of the user's paid service for a course (ms), 0 when never bought. */
    public long serviceEnd(User u, int courseId) {
        long end = 0;
        for (Order o : orders.values())
            if (u != null && o.user_id == u.id && pkg(o.package_id) != null && pkg(o.package_id).courses.contains(courseId)) end = Math.max(end, orderEnd(o));
        return end;
    }

    public boolean owns(User u, int courseId) { return serviceEnd(u, courseId) > System.currentTimeMillis(); }
}
