// Stand-in for the app's server: teachers (list with filters, history, details, certificates, reviews, follows, free slots).
package com.fs.qpl.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.fs.qpl.stubserver.Store.*;

class TeacherApi {
    static void register(Store s, Map<String, StubServer.Api> m) {
        m.put("app/yueke/getTeacherList", r -> {
            String date = r.str("courseDate"), area = r.str("courseTimeArea"), name = r.str("teacherName");
            long ins = r.lng("instrumentId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : s.teachers) {
                if (name != null && !s(t, "nickName").contains(name)) continue;
                if (ins != 0 && !("," + s(t, "instrumentIds") + ",").contains("," + ins + ",")) continue;
                long course = ins != 0 ? ins : Long.parseLong(s(t, "instrumentIds").split(",")[0]);
                if (date != null || area != null) {
                    JsonObject slot = null;
                    for (JsonObject o : s.lessons)
                        if (l(o, "tid") == l(t, "tid") && l(o, "status") == 0 && (ins == 0 || l(o, "instrumentId") == ins)
                                && (date == null || s(o, "courseDate").startsWith(date)) && (area == null || inArea(s(o, "courseTimeArea"), area))) {
                            slot = o;
                            break;
                        }
                    if (slot == null) continue;
                    course = l(slot, "instrumentId");
                }
                list.add(listed(s, t, course));
            }
            return ok("操作成功", "teachers", page(list, r.page()));
        });
        m.put("app/yueke/getHistoryTeacherList", r -> {
            JsonObject me = s.memberOrNull(r);
            List<JsonObject> list = new ArrayList<>();
            List<Long> seen = new ArrayList<>();
            List<JsonObject> mine = where(s.lessons, o -> me != null && l(o, "uid") == l(me, "uid"));
            mine.sort((a, b) -> String.valueOf(s(b, "bookTime")).compareTo(String.valueOf(s(a, "bookTime"))));
            for (JsonObject o : mine)
                if (!seen.contains(l(o, "tid"))) {
                    seen.add(l(o, "tid"));
                    list.add(listed(s, s.teacher(l(o, "tid")), l(o, "instrumentId")));
                }
            return ok("操作成功", "teachers", page(list, r.page()));
        });
        m.put("app/yueke/getTeacherDetails", r -> {
            JsonObject t = s.teacher(r.lng("tid"));
            if (t == null) return fail("老师不存在", "instruments", new ArrayList<>(), "isFollow", 0);
            List<JsonObject> instruments = new ArrayList<>();
            for (String id : s(t, "instrumentIds").split(",")) instruments.add(s.instrument(Long.parseLong(id)));
            JsonObject me = s.memberOrNull(r);
            return ok("操作成功", "teacher", s.teacherOut(t), "instruments", instruments, "isFollow", me != null && follow(s, me, t) != null ? 1 : 0);
        });
        m.put("app/yueke/getTeacherCert", r -> {
            long tid = r.lng("tid", 0);
            return ok("操作成功", "cert", where(s.certs, c -> l(c, "tid") == tid));
        });
        m.put("app/yueke/getTeacherPings", r -> {
            long tid = r.lng("tid", 0);
            List<JsonObject> list = where(s.pings, p -> l(p, "tid") == tid);
            list.sort((a, b) -> s(b, "pingTime").compareTo(s(a, "pingTime")));
            return ok("操作成功", "pings", page(list, r.page()));
        });
        m.put("app/yueke/follow", r -> {
            JsonObject me = s.me(r), t = s.teacher(r.lng("tid"));
            if (t == null) return fail("老师不存在");
            JsonObject f = follow(s, me, t);
            if (f != null) {
                s.follows.remove(f);
                return ok("取消关注成功");
            }
            s.follows.add(obj("followId", s.id(), "uid", l(me, "uid"), "tid", l(t, "tid"), "createTime", fmt(new Date())));
            return ok("关注成功");
        });
        m.put("app/user/getMyFollows", r -> {
            JsonObject me = s.memberOrNull(r);
            if (me == null) return needLogin("follows", page(new ArrayList<>(), 1));
            List<JsonObject> list = new ArrayList<>();
            for (int i = s.follows.size() - 1; i >= 0; i--) {
                JsonObject f = s.follows.get(i), t = s.teacher(l(f, "tid"));
                if (l(f, "uid") == l(me, "uid"))
                    list.add(obj("followId", l(f, "followId"), "tid", l(t, "tid"), "teacherHeadImg", s(t, "headImg"), "teacherNickName", s(t, "nickName"),
                            "teacherEdu", s(t, "eduName"), "createTime", s(f, "createTime")));
            }
            return ok("操作成功", "follows", page(list, r.page()));
        });
        m.put("app/yueke/getTeacherCourse", r -> {
            long tid = r.lng("tid", 0), ins = r.lng("instrumentId", 0);
            String date = r.str("courseDate");
            List<JsonObject> list = where(s.lessons, o -> l(o, "tid") == tid && l(o, "status") == 0
                    && (ins == 0 || l(o, "instrumentId") == ins) && (date == null || s(o, "courseDate").startsWith(date)));
            list.sort((a, b) -> (s(a, "courseDate") + s(a, "courseTimeArea")).compareTo(s(b, "courseDate") + s(b, "courseTimeArea")));
            return ok("操作成功", "courses", list);
        });
    }

    /** A slot "09:00-09:30" lies in a time area "08:00-12:00" when it starts inside it. */
    static boolean inArea(String slot, String area) {
        try {
            String[] a = area.split("-");
            int start = minutes(slot.split("-")[0]);
            return start >= minutes(a[0]) && start < minutes(a[1]);
        } catch (RuntimeException e) {
            return slot.equals(area);
        }
    }

    static JsonObject listed(Store s, JsonObject t, long instrumentId) {
        JsonObject o = s.teacherOut(t);
        put(o, "instrumentId", instrumentId);
        put(o, "courseName", s(s.instrument(instrumentId), "instrumentName"));
        return o;
    }

    static JsonObject follow(Store s, JsonObject me, JsonObject t) {
        for (JsonObject f : s.follows) if (l(f, "uid") == l(me, "uid") && l(f, "tid") == l(t, "tid")) return f;
        return null;
    }
}
