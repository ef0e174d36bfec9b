// Stand-in for the app's server: the in-memory store, seeded from seed.json; users and all they do come from requests.
package com.fs.qpl.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Predicate;

public class Store {
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;
    static final Random RANDOM = new Random();

    public final String base;
    public final JsonObject config, pay, version, pages;
    public final List<JsonObject> courseTimes = new ArrayList<>(), cates, instruments, teachers = new ArrayList<>(),
            certs = new ArrayList<>(), pings = new ArrayList<>(), lessons = new ArrayList<>(), follows = new ArrayList<>(),
            yuepus = new ArrayList<>(), yuepuItems = new ArrayList<>(), orderYuepus = new ArrayList<>(),
            packages = new ArrayList<>(), packageItems = new ArrayList<>(), packageOrders = new ArrayList<>(),
            payments = new ArrayList<>(), records = new ArrayList<>(), msgs = new ArrayList<>(), articles, notices, ads,
            dicts, pingTags = new ArrayList<>(), members = new ArrayList<>(), feedbacks = new ArrayList<>(), tiyans = new ArrayList<>();
    final Map<Long, Long> fans0 = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, JsonObject> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> heartbeats = new HashMap<>();
    /** API paths that answer HTTP 500, as a failing network or server would; only tests fill it. */
    public final Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Each path that did answer HTTP 500, once per call, in order. */
    public final List<String> failed = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Sends a text message to every classroom socket of a user id ("u:42"); answers how many got it. */
    BiFunction<String, String, Integer> push = (user, text) -> 0;
    long nextId = 10000;

    Store(String base) {
        this.base = base;
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", base);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json is not on the class path", e);
        }
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        pay = seed.getAsJsonObject("pay");
        version = seed.getAsJsonObject("version");
        pages = seed.getAsJsonObject("pages");
        for (JsonElement e : seed.getAsJsonArray("courseTimes")) courseTimes.add(obj("timeArea", e.getAsString(), "checked", false));
        cates = list(seed, "cates");
        for (JsonObject c : cates) c.addProperty("checked", false);
        instruments = list(seed, "instruments");
        for (JsonObject i : instruments) {
            put(i, "icon", base + "img/instrument" + l(i, "instrumentId") + ".png");
            i.addProperty("checked", false);
        }
        for (JsonElement e : seed.getAsJsonArray("pingTags"))
            pingTags.add(obj("dictCode", pingTags.size() + 1, "dictLabel", e.getAsString(), "dictValue", "" + (pingTags.size() + 1), "dictType", "ping_tag", "checked", false));
        dicts = list(seed, "dicts");
        for (JsonObject d : dicts) d.addProperty("checked", false);
        for (JsonObject t : list(seed, "teachers")) loadTeacher(t);
        for (JsonObject p : list(seed, "packages")) {
            put(p, "imgUrl", base + "img/package" + l(p, "packageId") + ".png");
            put(p, "photos", base + "img/package" + l(p, "packageId") + "-1.png," + base + "img/package" + l(p, "packageId") + "-2.png");
            for (JsonElement g : p.getAsJsonArray("groups"))
                for (JsonElement it : g.getAsJsonObject().getAsJsonArray("list")) {
                    put(it.getAsJsonObject(), "packageId", l(p, "packageId"));
                    packageItems.add(it.getAsJsonObject());
                }
            packages.add(p);
        }
        for (JsonObject y : list(seed, "yuepus")) {
            put(y, "yuepuImg", base + "img/yuepu" + l(y, "yuepuId") + ".png");
            for (JsonElement e : (JsonArray) y.remove("items")) {
                JsonArray a = e.getAsJsonArray();
                StringBuilder photos = new StringBuilder();
                for (int k = 1; k <= a.get(2).getAsInt(); k++)
                    photos.append(k > 1 ? "," : "").append(base).append("img/sheet").append(a.get(0).getAsLong()).append("-").append(k).append(".png");
                yuepuItems.add(obj("itemId", a.get(0).getAsLong(), "yuepuId", l(y, "yuepuId"), "title", a.get(1).getAsString(), "photos", photos.toString(), "checked", false));
            }
            yuepus.add(y);
        }
        articles = list(seed, "articles");
        for (JsonObject a : articles) {
            put(a, "imgUrl", base + "img/article" + l(a, "articleId") + ".png");
            put(a, "createTime", fmt(daysAgo(a.remove("daysAgo").getAsInt())));
        }
        notices = list(seed, "notices");
        for (JsonObject n : notices) put(n, "createTime", fmt(daysAgo(n.remove("daysAgo").getAsInt())));
        ads = list(seed, "ads");
        for (JsonObject a : ads) put(a, "imgUrl", base + "img/ad" + l(a, "adId") + ".png");
        for (JsonObject m : list(seed, "msgs")) {
            put(m, "msgId", id());
            put(m, "createTime", fmt(daysAgo(m.remove("daysAgo").getAsInt())));
            msgs.add(m);
        }
    }

    private void loadTeacher(JsonObject t) {
        long tid = l(t, "tid");
        put(t, "headImg", base + "img/teacher" + tid + ".png");
        StringBuilder names = new StringBuilder();
        for (String id : s(t, "instrumentIds").split(","))
            names.append(names.length() > 0 ? "," : "").append(s(instrument(Long.parseLong(id)), "instrumentName"));
        put(t, "instrumentNames", names.toString());
        fans0.put(tid, l(t, "fans"));
        for (JsonElement e : (JsonArray) t.remove("certs")) {
            JsonArray c = e.getAsJsonArray();
            certs.add(obj("tid", tid, "certificateType", c.get(0).getAsInt(), "certificateName", c.get(1).getAsString(), "photo", base + "img/cert-" + c.get(2).getAsString() + ".png"));
        }
        for (JsonElement e : (JsonArray) t.remove("pings")) {
            JsonArray p = e.getAsJsonArray();
            String reply = p.get(5).isJsonNull() ? null : p.get(5).getAsString();
            Date time = daysAgo(p.get(4).getAsInt());
            pings.add(obj("pingId", id(), "tid", tid, "memberNickName", p.get(0).getAsString(), "memberHeadImg", base + "img/member-" + pings.size() + ".png",
                    "pingStar", p.get(1).getAsInt(), "content", p.get(2).getAsString(), "pingTags", p.get(3).getAsString(), "pingTime", fmt(time), "isAnonymous", 0,
                    "teacherNickName", s(t, "nickName"), "teacherHeadImg", s(t, "headImg"),
                    "replyContent", reply, "replyTime", reply == null ? null : fmt(new Date(time.getTime() + 3600000L))));
        }
        JsonArray days = (JsonArray) t.remove("days");
        JsonArray slots = (JsonArray) t.remove("slots");
        teachers.add(t);
        updateStar(tid);
        Calendar c = Calendar.getInstance();
        for (int d = 0; d < 14; d++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            int week = c.get(Calendar.DAY_OF_WEEK) - 1;
            if (!days.contains(new com.google.gson.JsonPrimitive(week))) continue;
            for (JsonElement e : slots) {
                JsonArray a = e.getAsJsonArray();
                addSlot(t, instrument(a.get(1).getAsLong()), day(c.getTime()), week, a.get(0).getAsString());
            }
        }
    }

    JsonObject addSlot(JsonObject t, JsonObject ins, String date, int week, String area) {
        String[] hm = area.split("-");
        int minutes = minutes(hm[1]) - minutes(hm[0]);
        JsonObject slot = obj("orderId", id(), "tid", l(t, "tid"), "teacherNickName", s(t, "nickName"), "teacherHeadImg", s(t, "headImg"),
                "instrumentId", l(ins, "instrumentId"), "instrumentName", s(ins, "instrumentName"), "courseName", s(ins, "instrumentName"),
                "courseDate", date, "week", week, "courseTimeArea", area, "courseTime", minutes, "status", 0, "checked", false);
        lessons.add(slot);
        return slot;
    }

    static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    // ---- lookups ----

    long id() {
        return nextId++;
    }

    static JsonObject find(List<JsonObject> list, String key, Object value) {
        if (value == null) return null;
        for (JsonObject o : list) if (value.toString().equals(s(o, key))) return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject instrument(Long id) {
        return find(instruments, "instrumentId", id);
    }

    JsonObject teacher(Long tid) {
        return find(teachers, "tid", tid);
    }

    /** The member the request's AppToken belongs to, or null. */
    JsonObject memberOrNull(Req r) {
        Long uid = r.token == null ? null : tokens.get(r.token);
        return uid == null ? null : find(members, "uid", uid);
    }

    JsonObject me(Req r) {
        JsonObject m = memberOrNull(r);
        if (m == null) throw new Fail(401, r.token == null ? "请先登录" : "登录已失效，请重新登录");
        return m;
    }

    public synchronized JsonObject memberByMobile(String mobile) {
        return find(members, "mobile", mobile);
    }

    /** The teacher as the app reads it: fans counted from follows, star from reviews. */
    JsonObject teacherOut(JsonObject t) {
        JsonObject o = t.deepCopy();
        long tid = l(t, "tid");
        put(o, "fans", fans0.get(tid) + where(follows, f -> l(f, "tid") == tid).size());
        return o;
    }

    void updateStar(long tid) {
        List<JsonObject> mine = where(pings, p -> l(p, "tid") == tid);
        if (mine.isEmpty()) {
            put(teacher(tid), "star", "5");
            return;
        }
        double sum = 0;
        for (JsonObject p : mine) sum += l(p, "pingStar");
        put(teacher(tid), "star", String.valueOf(Math.round(sum / mine.size())));
    }

    /** Unpaid package orders older than 20 minutes are cancelled; paid ones past their end expire. */
    void expireOrders() {
        long now = System.currentTimeMillis();
        for (JsonObject o : packageOrders) {
            if (l(o, "status") == 0 && parse(s(o, "createTime")).getTime() + 20 * 60000L < now) put(o, "status", -2);
            if (l(o, "status") == 1 && parse(s(o, "endTime")).getTime() < now) put(o, "status", -3);
        }
    }

    void message(Long uid, int type, String title, String descs, Object businessId) {
        msgs.add(obj("msgId", id(), "uid", uid, "msgType", type, "title", title, "descs", descs, "content", "<p>" + descs + "</p>",
                "businessId", businessId == null ? null : businessId.toString(), "createTime", fmt(new Date())));
    }

    void record(long uid, String content, Object courseTime, long number) {
        records.add(obj("recordId", id(), "uid", uid, "content", content, "courseTime", courseTime, "number", number, "createTime", fmt(new Date())));
    }

    String lessonText(JsonObject lesson) {
        return s(lesson, "teacherNickName") + "老师 " + new SimpleDateFormat("M月d日").format(parse(s(lesson, "courseDate"))) + " "
                + s(lesson, "courseTimeArea") + " " + s(lesson, "courseName") + "陪练课";
    }

    // ---- calls tests use (the SMS gateway, the payment provider and the teacher's side) ----

    /** The last SMS code sent to a mobile (the server also prints it to its log). */
    public synchronized String smsCode(String mobile) {
        JsonObject c = codes.get(mobile);
        return c == null ? null : s(c, "code");
    }

    /** The id of the newest payment made for a package order, or null. */
    public synchronized String paymentIdOf(long packageOrderId) {
        String id = null;
        for (JsonObject p : payments) if (l(p, "packageOrderId") == packageOrderId) id = s(p, "paymentId");
        return id;
    }

    /** What a payment provider calls when a payment succeeded: the package order becomes paid. */
    public synchronized JsonObject payNotify(String paymentId) {
        expireOrders();
        JsonObject p = find(payments, "paymentId", paymentId);
        if (p == null) return fail("支付单不存在");
        if (l(p, "status") == 1) return ok("已支付");
        JsonObject o = find(packageOrders, "orderId", l(p, "packageOrderId"));
        if (l(o, "status") != 0) return fail("订单已关闭，无法支付");
        Date now = new Date();
        put(p, "status", 1);
        put(p, "payTime", fmt(now));
        put(o, "status", 1);
        put(o, "payType", l(p, "payType"));
        put(o, "startTime", fmt(now));
        put(o, "endTime", fmt(new Date(now.getTime() + l(o, "validityDays") * 86400000L)));
        long uid = l(o, "uid");
        record(uid, "购买套餐：" + s(o, "packageItemName"), l(o, "courseTime"), l(o, "number"));
        return ok("支付成功");
    }

    /** The teacher opens the classroom: the lesson is in progress. */
    public synchronized JsonObject teacherStart(long orderId) {
        JsonObject lesson = find(lessons, "orderId", orderId);
        if (lesson == null) return fail("课程不存在");
        if (l(lesson, "status") != 1 && l(lesson, "status") != 2) return fail("当前课程状态不能上课");
        put(lesson, "status", 2);
        return ok("开始上课");
    }

    /** The teacher turns the sheet music to page {@code index} (0-based over the lesson's sheets). */
    public synchronized JsonObject teacherPage(long orderId, int index) {
        JsonObject lesson = find(lessons, "orderId", orderId);
        if (lesson == null) return fail("课程不存在");
        if (l(lesson, "status") != 2) return fail("课程未在上课中");
        int count = where(orderYuepus, y -> l(y, "orderId") == orderId).size();
        if (index < 0 || index >= count) return fail("乐谱页码超出范围");
        int sent = push.apply("u:" + l(lesson, "uid"), GSON.toJson(obj("cmd", "updateYuepu", "index", index)));
        return ok("已翻页", "sent", sent);
    }

    /** The teacher ends the lesson: it becomes finished, gets its recording, and the student is told. */
    public synchronized JsonObject teacherFinish(long orderId) {
        JsonObject lesson = find(lessons, "orderId", orderId);
        if (lesson == null) return fail("课程不存在");
        if (l(lesson, "status") != 1 && l(lesson, "status") != 2) return fail("当前课程状态不能结束");
        finish(lesson);
        int sent = push.apply("u:" + l(lesson, "uid"), GSON.toJson(obj("cmd", "finish")));
        return ok("课程已结束", "sent", sent);
    }

    void finish(JsonObject lesson) {
        put(lesson, "status", 3);
        put(lesson, "videoUrl", base + "video/" + l(lesson, "orderId") + ".mp4");
        message(l(lesson, "uid"), 1, "课程已结束", "您的" + lessonText(lesson) + "已结束，快去评价老师吧", l(lesson, "orderId"));
    }

    /** When the classroom socket of a user id last sent a heartbeat, or null. */
    public synchronized String lastHeartbeat(String userId) {
        return heartbeats.get(userId);
    }

    // ---- JSON and date helpers ----

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.remove(k);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object e : (List<?>) v) a.add((JsonElement) e);
            o.add(k, a);
        } else o.addProperty(k, v.toString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    static JsonObject ok(String msg, Object... kv) {
        JsonObject o = obj("code", 200, "msg", msg);
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject fail(String msg, Object... kv) {
        JsonObject o = obj("code", 500, "msg", msg);
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    /** A call that needs a logged-in member, made without one; the payload the screen reads is still there. */
    static JsonObject needLogin(Object... kv) {
        JsonObject o = obj("code", 401, "msg", "请先登录");
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    /** One page (1-based, PAGE_SIZE rows) in the shape of the app's PageEntity. */
    static JsonObject page(List<JsonObject> all, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, all.size()), to = Math.min(from + PAGE_SIZE, all.size());
        int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        return obj("list", new ArrayList<>(all.subList(from, to)), "pageNum", page, "pageSize", PAGE_SIZE, "total", all.size(), "pages", pages,
                "isFirstPage", page == 1, "isLastPage", page >= pages, "lastPage", page >= pages, "hasNextPage", page < pages);
    }

    static String fmt(Date d) {
        return new SimpleDateFormat(DATE_FORMAT).format(d);
    }

    static Date parse(String s) {
        try {
            return new SimpleDateFormat(DATE_FORMAT).parse(s);
        } catch (ParseException e) {
            throw new Fail(500, "日期格式错误");
        }
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d) + " 00:00:00";
    }

    static Date daysAgo(int days) {
        return new Date(System.currentTimeMillis() - days * 86400000L);
    }

    /** A business failure: answered as {code, msg}. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
