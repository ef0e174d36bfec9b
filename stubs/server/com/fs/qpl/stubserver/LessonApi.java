// Stand-in for the app's server: booking, lessons, sheet music, reviews, messages, course records and the teacher's side.
package com.fs.qpl.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.fs.qpl.stubserver.Store.*;

class LessonApi {
    static void register(Store s, Map<String, StubServer.Api> m) {
        m.put("app/yueke/yueke", r -> {
            JsonObject me = s.me(r);
            JsonObject slot = find(s.lessons, "orderId", r.lng("orderId"));
            if (slot == null) return fail("请选择课程");
            if (l(slot, "status") != 0) return fail("该时段已被预约，请选择其他时间");
            s.expireOrders();
            JsonObject pack = null;
            for (JsonObject o : s.packageOrders)
                if (l(o, "uid") == l(me, "uid") && l(o, "status") == 1 && l(o, "number") > l(o, "useNumber")
                        && (pack == null || s(o, "endTime").compareTo(s(pack, "endTime")) < 0)) pack = o;
            if (pack == null) {
                boolean bought = !where(s.packageOrders, o -> l(o, "uid") == l(me, "uid") && l(o, "status") == 1).isEmpty();
                return fail(bought ? "剩余课时不足，请购买套餐" : "您还没有可用的课程套餐，请先购买");
            }
            put(pack, "useNumber", l(pack, "useNumber") + 1);
            put(slot, "status", 1);
            put(slot, "uid", l(me, "uid"));
            put(slot, "packageOrderId", l(pack, "orderId"));
            put(slot, "bookTime", fmt(new Date()));
            s.record(l(me, "uid"), "预约课程：" + s.lessonText(slot), l(slot, "courseTime"), -1);
            s.message(l(me, "uid"), 1, "约课成功", "您已成功预约" + s.lessonText(slot) + "，请准时上课", l(slot, "orderId"));
            return ok("约课成功");
        });
        m.put("app/shangke/getOrderList", r -> {
            JsonObject me = s.memberOrNull(r);
            if (me == null) return needLogin("orders", page(new ArrayList<>(), 1));
            long type = r.lng("type", 1);
            List<JsonObject> list = where(s.lessons, o -> l(o, "uid") == l(me, "uid")
                    && (type == 1 ? l(o, "status") == 1 || l(o, "status") == 2 : l(o, "status") >= 3 || l(o, "status") == -1));
            list.sort((a, b) -> type == 1 ? key(a).compareTo(key(b)) : key(b).compareTo(key(a)));
            return ok("操作成功", "orders", page(list, r.page()));
        });
        m.put("app/shangke/getOrderDetails", r -> {
            JsonObject o = find(s.lessons, "orderId", r.lng("orderId"));
            if (o == null) return fail("课程不存在");
            return ok("操作成功", "order", o, "teacher", s.teacherOut(s.teacher(l(o, "tid"))), "pings", find(s.pings, "orderId", l(o, "orderId")));
        });
        m.put("app/shangke/getOrderYuepu", r -> {
            long id = r.lng("orderId", 0);
            return ok("操作成功", "yuepus", where(s.orderYuepus, y -> l(y, "orderId") == id));
        });
        m.put("app/shangke/cancelShange", r -> {
            JsonObject o = myLesson(s, r);
            if (l(o, "status") != 1) return fail("当前课程不能取消");
            put(o, "status", -1);
            JsonObject pack = find(s.packageOrders, "orderId", l(o, "packageOrderId"));
            if (pack != null) put(pack, "useNumber", l(pack, "useNumber") - 1);
            s.addSlot(s.teacher(l(o, "tid")), s.instrument(l(o, "instrumentId")), s(o, "courseDate"), (int) l(o, "week"), s(o, "courseTimeArea"));
            s.record(l(o, "uid"), "取消课程：" + s.lessonText(o), l(o, "courseTime"), 1);
            s.message(l(o, "uid"), 1, "课程已取消", "您已取消" + s.lessonText(o) + "，课时已返还", l(o, "orderId"));
            return ok("取消成功，课时已返还");
        });
        m.put("app/shangke/doShange", r -> {
            JsonObject o = myLesson(s, r);
            if (l(o, "status") != 1 && l(o, "status") != 2) return fail(l(o, "status") >= 3 ? "课程已结束" : "当前课程不能上课");
            put(o, "status", 2);
            return ok("进入教室");
        });
        m.put("app/shangke/finishShange", r -> {
            JsonObject o = myLesson(s, r);
            if (l(o, "status") != 2) return fail("课程未在上课中");
            s.finish(o);
            return ok("课程已结束");
        });
        m.put("app/shangke/getPingTags", r -> ok("操作成功", "tags", s.pingTags));
        m.put("app/shangke/ping", r -> {
            JsonObject o = myLesson(s, r), me = s.me(r);
            long star = r.lng("star", 0);
            if (star < 1 || star > 5) return fail("请选择星级");
            String content = r.need("content", "请输入评价内容"), tags = r.need("tags", "请选择评价标签");
            if (l(o, "status") == 4) return fail("该课程已评价");
            if (l(o, "status") != 3) return fail("课程结束后才能评价");
            JsonObject t = s.teacher(l(o, "tid"));
            s.pings.add(obj("pingId", s.id(), "orderId", l(o, "orderId"), "tid", l(t, "tid"), "uid", l(me, "uid"), "content", content, "pingTags", tags,
                    "pingStar", star, "pingTime", fmt(new Date()), "isAnonymous", 0, "memberNickName", s(me, "nickName"), "memberHeadImg", s(me, "headImg"),
                    "teacherNickName", s(t, "nickName"), "teacherHeadImg", s(t, "headImg")));
            put(o, "status", 4);
            s.updateStar(l(t, "tid"));
            s.message(l(me, "uid"), 1, "评价成功", "感谢您对" + s.lessonText(o) + "的评价", l(o, "orderId"));
            return ok("评价成功");
        });
        m.put("app/shangke/getYuepuList", r -> {
            String name = r.str("yuepuName");
            long ins = r.lng("instrumentId", 0);
            return ok("操作成功", "yuepus", page(where(s.yuepus, y -> (ins == 0 || l(y, "instrumentId") == ins)
                    && (name == null || s(y, "yuepuName").contains(name))), r.page()));
        });
        m.put("app/shangke/getYuepuItemList", r -> {
            String name = r.str("yuepuItemName");
            long id = r.lng("yuepuId", 0);
            return ok("操作成功", "yuepuItems", where(s.yuepuItems, i -> l(i, "yuepuId") == id && (name == null || s(i, "title").contains(name))));
        });
        m.put("app/shangke/addYusepus", r -> {
            JsonObject o = editableLesson(s, r);
            String ids = r.need("yuepuItemIds", "请选择乐谱");
            int added = 0;
            for (String id : ids.split(",")) {
                JsonObject item = find(s.yuepuItems, "itemId", id.trim());
                if (item == null || l(item, "yuepuId") != r.lng("yuepuId", l(item, "yuepuId"))) return fail("乐谱不存在");
                if (!where(s.orderYuepus, y -> l(y, "orderId") == l(o, "orderId") && l(y, "yuepuItemId") == l(item, "itemId")).isEmpty()) continue;
                s.orderYuepus.add(obj("orderYuepuId", s.id(), "orderId", l(o, "orderId"), "yuepuId", l(item, "yuepuId"), "yuepuItemId", l(item, "itemId"),
                        "yuepuItemTitle", s(item, "title"), "photos", s(item, "photos"), "type", 1));
                added++;
            }
            return ok(added > 0 ? "添加成功" : "乐谱已添加过");
        });
        m.put("app/shangke/addYuepu", r -> {
            JsonObject o = editableLesson(s, r);
            String photos = r.need("photos", "请上传乐谱"), title = r.need("title", "请输入乐谱名称");
            s.orderYuepus.add(obj("orderYuepuId", s.id(), "orderId", l(o, "orderId"), "yuepuId", r.lng("yuepuId", 0), "yuepuItemId", r.lng("yuepuItemId", 0),
                    "yuepuItemTitle", title, "photos", photos, "type", r.lng("type", 2)));
            return ok("添加成功");
        });
        m.put("app/shangke/delYuepu", r -> {
            JsonObject o = editableLesson(s, r);
            JsonObject y = find(s.orderYuepus, "orderYuepuId", r.lng("orderYuepuId"));
            if (y == null || l(y, "orderId") != l(o, "orderId")) return fail("乐谱不存在");
            s.orderYuepus.remove(y);
            return ok("删除成功");
        });
        m.put("app/msg/getTopMsgList", r -> {
            JsonObject me = s.memberOrNull(r);
            List<JsonObject> top = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                List<JsonObject> list = msgs(s, me, type);
                if (!list.isEmpty()) top.add(list.get(0));
            }
            return ok("操作成功", "msgs", top);
        });
        m.put("app/msg/getMsgList", r -> {
            JsonObject me = s.memberOrNull(r);
            int type = (int) r.lng("msgType", 1);
            if (type == 1 && me == null) return needLogin("msgs", page(new ArrayList<>(), 1));
            return ok("操作成功", "msgs", page(msgs(s, me, type), r.page()));
        });
        m.put("app/msg/getMsg", r -> {
            JsonObject msg = find(s.msgs, "msgId", r.lng("msgId"));
            return msg == null ? fail("消息不存在") : ok("操作成功", "data", msg);
        });
        m.put("app/user/getMyCourseRecord", r -> {
            JsonObject me = s.memberOrNull(r);
            if (me == null) return needLogin("records", page(new ArrayList<>(), 1));
            List<JsonObject> list = where(s.records, c -> l(c, "uid") == l(me, "uid"));
            java.util.Collections.reverse(list);
            return ok("操作成功", "records", page(list, r.page()));
        });
        // The teacher's side (another app): plain calls that reach the student through the classroom socket.
        m.put("teacher/start", r -> s.teacherStart(r.lng("orderId", 0)));
        m.put("teacher/page", r -> s.teacherPage(r.lng("orderId", 0), (int) r.lng("index", 0)));
        m.put("teacher/finish", r -> s.teacherFinish(r.lng("orderId", 0)));
    }

    static String key(JsonObject o) {
        return s(o, "courseDate") + s(o, "courseTimeArea");
    }

    /** Messages a member sees of one type, newest first: type 1 are the member's own, types 2 and 3 broadcast (the app asks for them without a token). */
    static List<JsonObject> msgs(Store s, JsonObject me, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = s.msgs.size() - 1; i >= 0; i--) {
            JsonObject msg = s.msgs.get(i);
            boolean mine = me != null && l(msg, "uid") == l(me, "uid");
            if (l(msg, "msgType") == type && (type == 1 ? mine : !msg.has("uid"))) list.add(msg);
        }
        list.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return list;
    }

    static JsonObject myLesson(Store s, Req r) {
        JsonObject me = s.me(r);
        JsonObject o = find(s.lessons, "orderId", r.lng("orderId"));
        if (o == null || l(o, "uid") != l(me, "uid")) throw new Fail(500, "课程不存在");
        return o;
    }

    static JsonObject editableLesson(Store s, Req r) {
        JsonObject o = myLesson(s, r);
        if (l(o, "status") != 1) throw new Fail(500, "课程已开始或已结束，不能修改乐谱");
        return o;
    }
}
