/*
 * Tests the lesson lists, the details page's actions for each lesson status, and the review form
 * against the test server in `store`. It uses LessonSteps for booking, opening details, reading
 * action labels, finding the two lists and confirming dialogs. Endpoint names added to
 * store.failing make those requests fail so error paths can be checked. A test that adds them
 * removes them before its success path. Two tests also check that destroyed screens are
 * unregistered from EventBus.
 */
package com.fs.qpl.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fs.qpl.R;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.mine.SettingActivity;
import com.fs.qpl.ui.shangke.ShangkeDetailsActivity;
import com.fs.qpl.ui.shangke.ShangkePingActivity;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LessonTest extends LessonSteps {

    @Test
    public void listsFollowBookingCancellingAndLogout() throws Exception {
        login("13900120001");
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        View[] lists = lessonLists(main);
        RecyclerView upcoming = rv(lists[0]), done = rv(lists[1]);
        // Before any booking, the upcoming list shows its empty view.
        idleUntil(() -> lists[0].findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        JsonObject order = buyPackage(1);
        JsonObject first = book(101), second = book(101);
        idleUntil(() -> upcoming.getChildCount() == 2);
        // A row reads the course name plus suffix, the status, then minutes, four spaces, the
        // month-day from day, a space and the time area, then the teacher and the send-score
        // button.
        assertEquals(Arrays.asList(first.get("courseName").getAsString() + "陪练", "待上课",
                first.get("courseTime").getAsInt() + "分钟    " + day(first, "M月d日") + " " + first.get("courseTimeArea").getAsString(),
                "王思雨", "发送曲谱"), texts(upcoming.getChildAt(0)));
        assertTrue(texts(upcoming.getChildAt(1)).get(2).endsWith(second.get("courseTimeArea").getAsString()));

        click(upcoming.getChildAt(1).findViewById(R.id.rl_content));
        ShangkeDetailsActivity details = next(ShangkeDetailsActivity.class);
        idleUntil(() -> actions(details).size() > 0);
        click(details.findViewById(R.id.rl_cancel));
        confirm("确定取消吗");
        idleUntil(details::isFinishing);
        assertEquals("取消成功，课时已返还", toast());
        // The store updates the same record book returned, so the cancelled status -1 is visible
        // here.
        assertEquals(-1, second.get("status").getAsInt());
        // Two bookings used two lessons and the cancellation returned one, leaving useNumber at 1.
        assertEquals(1, order.get("useNumber").getAsInt());
        idleUntil(() -> upcoming.getChildCount() == 1);

        View tabs = main.getSupportFragmentManager().findFragmentByTag("activity").getView().findViewById(R.id.xTablayout);
        // The second tab of the lessons fragment's own tab strip opens the finished list, where
        // the cancelled lesson now appears.
        click(((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(1));
        idleUntil(() -> done.getChildCount() == 1);
        assertTrue(texts(done.getChildAt(0)).contains("已取消"));
        click(done.getChildAt(0).findViewById(R.id.rl_content));
        ShangkeDetailsActivity cancelled = next(ShangkeDetailsActivity.class);
        idleUntil(() -> text(cancelled, R.id.tv_course_name).length() > 0);
        // A cancelled lesson offers no actions.
        assertEquals(Collections.emptyList(), actions(cancelled));

        SettingActivity setting = open(SettingActivity.class, intent(SettingActivity.class));
        click(setting.findViewById(R.id.ll_logout));
        confirm("确定退出吗");
        // Logging out from a separate settings screen still empties both lists of the open
        // MainActivity.
        idleUntil(() -> upcoming.getAdapter().getItemCount() == 0 && done.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, lists[1].findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void finishedListLoadsAFailedPageAgain() {
        JsonObject me = login("13900120008");
        // Locking store keeps the eleven additions atomic with respect to other code that
        // synchronises on it.
        synchronized (store) {
            // Each copy gets a distinct orderId from 9000000 to 9000010, this member's uid and
            // status 4, which places it in the finished list.
            for (int i = 0; i < 11; i++) {
                JsonObject done = store.lessons.get(0).deepCopy();
                done.addProperty("orderId", 9000000 + i);
                done.addProperty("uid", me.get("uid").getAsLong());
                done.addProperty("status", 4);
                store.lessons.add(done);
            }
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        View[] lists = lessonLists(main.get());
        List<android.support.v4.app.Fragment> pages = main.get().getSupportFragmentManager().findFragmentByTag("activity")
                .getChildFragmentManager().getFragments();
        RecyclerView done = rv(lists[1]);
        // The first load shows 10 of the 11 lessons, so the last one needs a second page.
        idleUntil(() -> done.getAdapter().getItemCount() == 10);
        loadMoreAfterAFailure("app/shangke/getOrderList", () -> scrollToEnd(done));
        // After the failed page request and a later scroll to the end, the list reaches 10 + 1 =
        // 11 rows.
        idleUntil(() -> done.getAdapter().getItemCount() == 11);
        main.destroy();
        // Destroying the activity must unregister the finished-list fragment from EventBus.
        assertFalse(EventBus.getDefault().isRegistered(pages.get(1)));
    }

    @Test
    public void detailsShowTheActionsEachStatusAllows() throws Exception {
        JsonObject lesson = lesson("13900120002");
        // With details and entry failing, the page loads no data and shows the network error
        // toast.
        store.failing.add("app/shangke/getOrderDetails");
        store.failing.add("app/shangke/doShange");
        ActivityController<ShangkeDetailsActivity> offline = Robolectric.buildActivity(ShangkeDetailsActivity.class,
                intent(ShangkeDetailsActivity.class).putExtra("orderId", id(lesson))).setup();
        idleUntil(() -> "网络异常，请稍后再试".equals(toast()));
        for (int id : new int[] {R.id.rl_edit, R.id.rl_ping, R.id.rl_cancel}) {
            click(offline.get().findViewById(id));
        }
        // Of the three taps, the cancel tap's toast is the last, and it refuses because no data
        // has loaded.
        assertEquals("不能取消", toast());
        click(offline.get().findViewById(R.id.ll_shangke));
        idleUntil(() -> "网络异常，请稍后再试".equals(toast()));
        // The progress dialog from the failed entry must be dismissed, not left showing.
        assertFalse(dialog().isShowing());
        offline.destroy();
        assertFalse(EventBus.getDefault().isRegistered(offline.get()));
        store.failing.clear();
        ShangkeDetailsActivity details = details(id(lesson));
        assertEquals(lesson.get("courseName").getAsString() + "在线陪练", text(details, R.id.tv_course_name));
        // The date uses the Chinese locale for the weekday, then a space and the time area.
        assertEquals(day(lesson, "M月d日 EEE") + " " + lesson.get("courseTimeArea").getAsString(), text(details, R.id.tv_date));
        assertEquals(lesson.get("courseTime").getAsInt() + "分钟", text(details, R.id.tv_time));
        assertEquals("王思雨", text(details, R.id.tv_teacher_name));
        // A booked lesson offers cancel, add score and enter classroom.
        assertEquals(Arrays.asList("取消课程", "添加乐谱", "进入教室"), actions(details));
        click(details.findViewById(R.id.tv_sg_gz));
        Intent rules = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(store.base + "h5/shangkeAgreement", rules.getStringExtra("url"));
        assertEquals("上课规则", rules.getStringExtra("title"));

        // Each status change is checked on a freshly opened details page: after a start only entry
        // remains, and after finishing review and playback appear.
        store.teacherStart(id(lesson));
        assertEquals(Arrays.asList("进入教室"), actions(details(id(lesson))));
        store.teacherFinish(id(lesson));
        assertEquals(Arrays.asList("评价老师", "观看回放"), actions(details(id(lesson))));
    }

    @Test
    public void reviewChecksItsFieldsThenIsSaved() throws Exception {
        JsonObject lesson = lesson("13900120003");
        store.teacherFinish(id(lesson));
        ShangkeDetailsActivity details = details(id(lesson));
        click(details.findViewById(R.id.rl_ping));
        ShangkePingActivity ping = next(ShangkePingActivity.class);
        assertEquals(Arrays.asList("点评老师", "王思雨"), Arrays.asList(text(ping, R.id.tv_title), text(ping, R.id.tv_teacher_name)));
        RecyclerView tags = ping.findViewById(R.id.rv_tag);
        idleUntil(() -> tags.getChildCount() > 2);
        View submit = ping.findViewById(R.id.tv_submit);
        // Submit validates in order: star rating, then content, then tags, with one toast per
        // missing field.
        click(submit);
        assertEquals("请选择星级", toast());
        // Tapping the star at index 3 rates 4, as the saved pingStar shows.
        click(((RecyclerView) ping.findViewById(R.id.rv_star)).getChildAt(3).findViewById(R.id.iv_star));
        click(submit);
        assertEquals("请输入评价内容", toast());
        type(ping, R.id.et_content, "节奏讲得很清楚");
        // The counter reports the character count of the typed text, 7 here.
        assertEquals("已写7个字", text(ping, R.id.tv_count));
        click(submit);
        assertEquals("请选择评价标签", toast());
        click(tags.getChildAt(0).findViewById(R.id.tv_tags));
        // Short idles let each tag tap settle; tags 0 and 2 are saved joined by a comma.
        idle(50);
        click(tags.getChildAt(2).findViewById(R.id.tv_tags));
        idle(50);
        // A failed submit shows the network toast and dismisses its progress dialog without
        // leaving the page.
        store.failing.add("app/shangke/ping");
        click(submit);
        idleUntil(() -> "网络异常，请稍后再试".equals(toast()));
        assertFalse(dialog().isShowing());
        store.failing.remove("app/shangke/ping");
        click(submit);
        idleUntil(ping::isFinishing);
        assertEquals("评价成功", toast());
        // The last stored review must carry this lesson's id, the 4 stars, both tags and the text.
        JsonObject review = store.pings.get(store.pings.size() - 1);
        assertEquals(Arrays.asList(id(lesson), 4L, "耐心细致,专业度高", "节奏讲得很清楚"), Arrays.asList(review.get("orderId").getAsLong(),
                review.get("pingStar").getAsLong(), review.get("pingTags").getAsString(), review.get("content").getAsString()));
        // Once reviewed, only playback remains, and the finished list labels the lesson as
        // reviewed.
        idleUntil(() -> actions(details).equals(Arrays.asList("观看回放")));
        RecyclerView done = rv(lessonLists(open(MainActivity.class, intent(MainActivity.class)))[1]);
        idleUntil(() -> done.getChildCount() == 1);
        assertTrue(texts(done.getChildAt(0)).contains("已评价"));
    }
}
