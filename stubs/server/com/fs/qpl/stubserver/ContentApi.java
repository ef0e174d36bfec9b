// Stand-in for the app's server: content (base config, ads, dictionary, top teachers and notice, articles, instruments, course times, version, trial lessons).
package com.fs.qpl.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.fs.qpl.stubserver.Store.*;

class ContentApi {
    static void register(Store s, Map<String, StubServer.Api> m) {
        m.put("app/config/getBaseConfig", r -> ok("操作成功", "config", s.config.deepCopy()));
        m.put("app/index/getCourseTimes", r -> ok("操作成功", "list", s.courseTimes));
        m.put("app/ad/getAdList", r -> {
            Long position = r.lng("positionId");
            return ok("操作成功", "ads", where(s.ads, a -> position == null || l(a, "positionId") == position));
        });
        m.put("app/config/getHomeDict", r -> ok("操作成功", "dicts", s.dicts));
        m.put("app/index/getTopTeacher", r -> {
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject t : s.teachers) {
                JsonObject o = s.teacherOut(t);
                String first = s(t, "instrumentIds").split(",")[0];
                put(o, "instrumentId", Long.parseLong(first));
                put(o, "courseName", s(s.instrument(Long.parseLong(first)), "instrumentName"));
                top.add(o);
            }
            top.sort((a, b) -> a.get("star").getAsInt() != b.get("star").getAsInt() ? b.get("star").getAsInt() - a.get("star").getAsInt()
                    : Long.compare(l(b, "fans"), l(a, "fans")));
            return ok("操作成功", "teachers", new ArrayList<>(top.subList(0, Math.min(5, top.size()))));
        });
        m.put("app/msg/getTopNotice", r -> {
            JsonObject top = null;
            for (JsonObject n : s.notices)
                if (l(n, "top") == 1 && (top == null || s(n, "createTime").compareTo(s(top, "createTime")) > 0)) top = n;
            return top == null ? fail("暂无公告") : ok("操作成功", "notice", top);
        });
        m.put("app/article/getArticleList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.articles) list.add(copy(a, "content"));
            list.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
            return ok("操作成功", "articles", page(list, r.page()));
        });
        m.put("app/article/getArticle", r -> {
            JsonObject a = find(s.articles, "articleId", r.lng("articleId"));
            if (a == null) return fail("文章不存在");
            put(a, "views", l(a, "views") + 1);
            return ok("操作成功", "article", a);
        });
        m.put("app/instrument/getInstrumentCate", r -> ok("操作成功", "cates", s.cates));
        m.put("app/instrument/getInstrument", r -> ok("操作成功", "instrument", s.instruments));
        m.put("app/version/getVersion", r -> ok("操作成功", "version", s.version.deepCopy()));
        m.put("app/index/doTiyan", r -> {
            String age = r.need("age", "请选择年龄"), study = r.need("study", "请选择学习时长");
            String time = r.need("yuyueTime", "请选择上课时间"), instrument = r.need("instrumentName", "请选择乐器");
            if (find(s.instruments, "instrumentName", instrument) == null) return fail("暂不支持该乐器");
            JsonObject member = s.memberOrNull(r);
            Long uid = member == null ? null : l(member, "uid");
            s.tiyans.add(obj("tiyanId", s.id(), "uid", uid, "age", age, "study", study, "yuyueTime", time, "instrumentName", instrument, "createTime", fmt(new Date())));
            return ok("预约成功，老师会尽快与您联系");
        });
    }
}
