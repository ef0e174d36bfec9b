/*
 * Tests for the message centre, its per-type lists and the message details page. Messages are JSON
 * records in store.msgs: a record with a uid belongs to that member, and one without is a
 * broadcast. msgType 1 is the lesson list (课程消息), 2 the offers list and 3 the system list (系统消息).
 * Member messages are added by deep-copying the first stored message and overriding msgId, uid and
 * msgType. The latest and hhmm helpers derive expected titles and times from the store instead of
 * fixed strings.
 */
package com.fs.qpl.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.bean.MsgEntity;
import com.fs.qpl.ui.LoginActivity;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.mine.MsgActivity;
import com.fs.qpl.ui.mine.MsgDetailsActivity;
import com.fs.qpl.ui.mine.MsgListActivity;
import com.fs.qpl.ui.shangke.ShangkeDetailsActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessageTest extends AppTest {

    @Test
    public void messageCentreNeedsLoginAndPreviewsEachKind() {
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        // Child 4 of the bottom tab strip opens the fragment tagged "mine".
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(4));
        View mine = main.getSupportFragmentManager().findFragmentByTag("mine").getView();
        click(mine.findViewById(R.id.iv_msg));
        // Before login, the message icon starts LoginActivity instead of the centre.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        long uid = login("13900110010").get("uid").getAsLong();
        // deepCopy keeps the edits below off the template record already in the store.
        JsonObject own = store.msgs.get(0).deepCopy();
        // Offsetting by uid keeps this msgId distinct for each member the test logs in as.
        own.addProperty("msgId", 900000000L + uid);
        own.addProperty("uid", uid);
        own.addProperty("msgType", 1);
        own.addProperty("title", "您已预约钢琴陪练课");
        // A lesson message of this member, as booking writes one (its own test books lessons).
        store.msgs.add(own);
        click(mine.findViewById(R.id.iv_msg));
        MsgActivity msg = next(MsgActivity.class);
        // The system section showing its newest broadcast title marks the end of loading.
        idleUntil(() -> text(msg, R.id.tv_msgtype3_title).equals("系统维护通知"));
        assertEquals("消息", text(msg, R.id.tv_title));
        // The lesson section shows the member's own message, while the offer and system sections
        // show the newest broadcast's time as HH:mm.
        assertEquals(Arrays.asList("您已预约钢琴陪练课", hhmm(own), "春季陪练课程限时优惠", hhmm(latest(2)), hhmm(latest(3))),
                Arrays.asList(text(msg, R.id.tv_msgtype1_title), text(msg, R.id.tv_msgtype1_time),
                        text(msg, R.id.tv_msgtype2_title), text(msg, R.id.tv_msgtype2_time), text(msg, R.id.tv_msgtype3_time)));

        List<Integer> types = new ArrayList<>();
        // Each section row starts MsgListActivity; the msgType extras must come out as 1, 2, 3 in
        // this order.
        for (int id : new int[] {R.id.ll_msg_order, R.id.ll_msg_hd, R.id.ll_msg_sys}) {
            click(msg.findViewById(id));
            Intent list = started();
            assertEquals(MsgListActivity.class.getName(), list.getComponent().getClassName());
            types.add(list.getIntExtra("msgType", 0));
        }
        assertEquals(Arrays.asList(1, 2, 3), types);
    }

    @Test
    public void messageListsOfEachKind() {
        long uid = login("13900110011").get("uid").getAsLong();
        MsgListActivity empty = list(1);
        // A newly logged-in member has no lesson messages, so the empty view shows.
        idleUntil(() -> empty.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals("课程消息", text(empty, R.id.tv_title));
        // Buying a package and booking twice produces two lesson rows, newest first. Row 0 opens
        // the second booking and row 1 the first.
        buyPackage(1);
        long first = book(106).get("orderId").getAsLong();
        long second = book(106).get("orderId").getAsLong();

        MsgListActivity lessons = list(1);
        RecyclerView rows = lessons.findViewById(R.id.rv_list);
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("约课成功", text(rows.getChildAt(0), R.id.tv_msg_title));
        click(rows.getChildAt(1));
        Intent lesson = started();
        assertEquals(ShangkeDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(first, lesson.getLongExtra("orderId", 0));
        click(rows.getChildAt(0));
        assertEquals(second, started().getLongExtra("orderId", 0));

        MsgListActivity offers = list(2);
        RecyclerView offerRows = offers.findViewById(R.id.rv_list);
        idleUntil(() -> offerRows.getChildCount() == 2);
        assertEquals(Arrays.asList("春季陪练课程限时优惠", hhmm(latest(2)), "购买任意套餐享八五折"), texts(offerRows.getChildAt(0)));
        click(offerRows.getChildAt(1));
        Intent offer = started();
        assertEquals(MsgDetailsActivity.class.getName(), offer.getComponent().getClassName());
        // The details screen gets the whole MsgEntity as a serializable extra, not just an id.
        assertEquals("邀请好友得课时", ((MsgEntity) offer.getSerializableExtra("item")).getTitle());

        MsgActivity centre = open(MsgActivity.class, intent(MsgActivity.class));
        // Waits until the centre replaces its 暂无消息 placeholder, so its system title can be
        // compared with the list's first row.
        idleUntil(() -> !text(centre, R.id.tv_msgtype3_title).equals("暂无消息"));
        MsgListActivity system = list(3);
        RecyclerView systemRows = system.findViewById(R.id.rv_list);
        idleUntil(() -> systemRows.getChildCount() > 0);
        assertEquals("系统消息", text(system, R.id.tv_title));
        assertEquals(text(centre, R.id.tv_msgtype3_title), text(systemRows.getChildAt(0), R.id.tv_msg_title));

        // Twelve lesson messages: a load-more that fails is asked for again.
        for (int i = 0; i < 10; i++) {
            JsonObject own = store.msgs.get(0).deepCopy();
            own.addProperty("msgId", 910000000L + uid * 10 + i);
            own.addProperty("uid", uid);
            own.addProperty("msgType", 1);
            store.msgs.add(own);
        }
        MsgListActivity more = list(1);
        RecyclerView moreRows = more.findViewById(R.id.rv_list);
        idleUntil(() -> rows(more, R.id.rv_list) == 10);
        loadMoreAfterAFailure("app/msg/getMsgList", () -> scrollToEnd(moreRows));
        idleUntil(() -> rows(more, R.id.rv_list) == 12);
    }

    @Test
    public void messageDetailsShowTheBodyTheServerGives() {
        // The system list holds broadcasts, so this test needs no login.
        MsgListActivity system = list(3);
        RecyclerView rows = system.findViewById(R.id.rv_list);
        idleUntil(() -> rows.getChildCount() == 2);
        JsonObject msg = latest(3);
        String body = msg.get("content").getAsString();
        // The newest system message's content is swapped so the WebView data proves the body came
        // from the server response. The original is put back before the remaining checks, leaving
        // the record as it was.
        msg.addProperty("content", "<p>维护延长至早上6:00</p>");
        click(rows.getChildAt(0));
        MsgDetailsActivity details = next(MsgDetailsActivity.class);
        WebView web = details.findViewById(R.id.web_view);
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.equals("<p>维护延长至早上6:00</p>"));
        msg.addProperty("content", body);
        // The details time is the first 16 characters of createTime, to the minute.
        assertEquals(Arrays.asList("消息详情", "系统维护通知", msg.get("createTime").getAsString().substring(0, 16)),
                Arrays.asList(text(details, R.id.tv_title), text(details, R.id.tv_notice_title), text(details, R.id.tv_time)));
    }

    private static MsgListActivity list(int msgType) {
        return open(MsgListActivity.class, intent(MsgListActivity.class).putExtra("msgType", msgType));
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The newest broadcast message of a type. */
    private JsonObject latest(int type) {
        JsonObject newest = null;
        for (JsonObject m : store.msgs) {
            if (m.get("msgType").getAsInt() == type && !m.has("uid")
                    && (newest == null || m.get("createTime").getAsString().compareTo(newest.get("createTime").getAsString()) > 0)) {
                newest = m;
            }
        }
        return newest;
    }

    /**
     * For a createTime laid out as yyyy-MM-dd HH:mm:ss, characters 11 to 15 are the HH:mm shown in
     * list rows.
     */
    private static String hhmm(JsonObject msg) {
        return msg.get("createTime").getAsString().substring(11, 16);
    }
}
