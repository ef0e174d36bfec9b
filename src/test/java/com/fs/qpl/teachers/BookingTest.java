/*
 * Drives the teacher pages: the 约课 tab's row of booked teachers and the full list behind it, a
 * teacher's details with certificate and review tabs, review paging after a failed page,
 * following, and booking a lesson slot. Tests set up state through `login`, `buyPackage`, `book`
 * and by adding records to `store` or naming endpoints in `store.failing`, then compare screen
 * text with values worked out from the same store. The touch helpers build MotionEvent sequences
 * by hand for pull-down, pull-up and a calendar swipe. `idleUntil` waits on a condition, and
 * `idle` is used where there is nothing to wait on.
 */
package com.fs.qpl.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.event.YuekeEvent;
import com.fs.qpl.stubserver.Store;
import com.fs.qpl.ui.LoginActivity;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.home.TeacherDetailsActivity;
import com.fs.qpl.ui.home.TeacherInfoFragment;
import com.fs.qpl.ui.home.TeacherListActivity;
import com.fs.qpl.ui.home.TeacherPingFragment;
import com.fs.qpl.ui.home.YuekeActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BookingTest extends AppTest {

    /**
     * The non-empty name label shows that the teacher's data has loaded into the screen.
     */
    private TeacherDetailsActivity details(long tid, long instrumentId) {
        TeacherDetailsActivity details = open(TeacherDetailsActivity.class,
                intent(TeacherDetailsActivity.class).putExtra("tid", tid).putExtra("instrumentId", instrumentId));
        idleUntil(() -> text(details, R.id.tv_name).length() > 0);
        return details;
    }

    /**
     * `get()` throws NoSuchElementException if no fragment of that class is attached yet, and
     * `getView()` is null before its view exists.
     */
    private static View fragmentView(TeacherDetailsActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    /**
     * Reads only the rows laid out as children, not every adapter item, so rows off screen are
     * left out.
     */
    private static List<String> column(RecyclerView rows, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(text(rows.getChildAt(i), id));
        }
        return out;
    }

    @Test
    public void myTeachersRowAndListShowWhomIBookedNewestFirst() {
        String mobile = "13900100011";
        login(mobile);
        buyPackage(1);
        book(102);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the third tab; the "yueke" fragment is looked up only after the click has
        // added it.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2));
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("yueke") != null);
        View yueke = main.getSupportFragmentManager().findFragmentByTag("yueke").getView();
        RecyclerView row = yueke.findViewById(R.id.rv_teacher_history);
        idleUntil(() -> row.getChildCount() == 1);
        assertEquals(View.VISIBLE, yueke.findViewById(R.id.ll_history_teacher).getVisibility());

        // A second later (booking times count seconds); logging in again posts the YuekeEvent.
        idle(1100);
        book(106);
        login(mobile);
        idleUntil(() -> row.getChildCount() == 2);
        // Newest booking first: teacher 106, booked later, comes before 102.
        assertEquals(Arrays.asList("赵国栋", "李明轩"), column(row, R.id.tv_teacher_name));
        click(row.getChildAt(0).findViewById(R.id.tv_yuke));
        TeacherDetailsActivity fromRow = next(TeacherDetailsActivity.class);
        // A row opens details with only the teacher id; no instrument extra is passed.
        assertEquals(106, fromRow.getIntent().getLongExtra("tid", 0));
        assertFalse(fromRow.getIntent().hasExtra("instrumentId"));

        click(yueke.findViewById(R.id.ll_teachers));
        TeacherListActivity all = next(TeacherListActivity.class);
        RecyclerView rows = all.findViewById(R.id.rv_list);
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("全部授课老师", text(all, R.id.tv_title));
        assertEquals(Arrays.asList("赵国栋", "李明轩"), column(rows, R.id.tv_teacher_name));
        click(rows.getChildAt(1));
        assertEquals(102, next(TeacherDetailsActivity.class).getIntent().getLongExtra("tid", 0));

        // A reload that fails shows no teacher the row no longer holds; the tab leaves the bus when destroyed.
        store.failing.add("app/yueke/getHistoryTeacherList");
        EventBus.getDefault().post(new YuekeEvent());
        idle(300);
        assertEquals(row.getAdapter().getItemCount(), row.getChildCount());
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("yueke");
        // `commitNow` removes the fragment right away, so the registration check runs after the
        // fragment is destroyed.
        main.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(tab));
    }

    @Test
    public void profileShowsTeacherCertificatesAndReviews() {
        TeacherDetailsActivity details = details(101, 1);
        JsonObject teacher = store.teachers.get(0);
        // The expected fan count is the teacher's stored base plus one for each follow record of
        // teacher 101.
        long fans = teacher.get("fans").getAsLong()
                + store.follows.stream().filter(f -> f.get("tid").getAsLong() == 101).count();
        assertEquals("王思雨", text(details, R.id.tv_name));
        assertEquals(fans + " 粉丝", text(details, R.id.tv_fans));
        assertEquals("中央音乐学院", text(details, R.id.tv_edu));
        assertEquals(Arrays.asList("钢琴", "电子琴"), texts(details.findViewById(R.id.rv_instrument)));

        RecyclerView certs = fragmentView(details, TeacherInfoFragment.class).findViewById(R.id.rv);
        idleUntil(() -> certs.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < certs.getChildCount(); i++) {
            shown.addAll(texts(certs.getChildAt(i)));
        }
        // Each certificate row gives a heading and then its text, read in row order.
        assertEquals(Arrays.asList("毕业院校", "中央音乐学院 钢琴表演专业", "教师证书", "高级中学音乐教师资格证",
                "乐器证书", "中国音乐家协会钢琴演奏十级"), shown);

        // Child 0 of the tab layout is the strip of tabs; child 1 is the reviews tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) details.findViewById(R.id.xTablayout)).getChildAt(0);
        click(tabs.getChildAt(1));
        RecyclerView pings = fragmentView(details, TeacherPingFragment.class).findViewById(R.id.rv);
        idleUntil(() -> pings.getChildCount() > 1);
        List<JsonObject> reviews = store.pings.stream()
                .filter(p -> p.get("tid").getAsLong() == 101).collect(Collectors.toList());
        // pingTime has the fixed-width form yyyy-MM-dd HH:mm:ss, so comparing strings in reverse
        // gives newest first.
        reviews.sort((a, b) -> b.get("pingTime").getAsString().compareTo(a.get("pingTime").getAsString()));
        for (int i = 0; i < 2; i++) {
            JsonObject p = reviews.get(i);
            View review = pings.getChildAt(i);
            String time = p.get("pingTime").getAsString();
            assertEquals(p.get("memberNickName").getAsString(), text(review, R.id.tv_member_name));
            assertEquals(p.get("content").getAsString(), text(review, R.id.tv_content));
            // The time shows only month and day; for example "2020-01-10 10:00:00" becomes
            // "01月10日".
            assertEquals(time.substring(5, 7) + "月" + time.substring(8, 10) + "日", text(review, R.id.tv_time));
            assertEquals(Arrays.asList(p.get("pingTags").getAsString().split(",")), texts(review.findViewById(R.id.rv_tag)));
            boolean replied = p.has("replyContent");
            // The reply line is visible exactly when the review has replyContent.
            assertEquals(replied, review.findViewById(R.id.tv_reply).getVisibility() == View.VISIBLE);
            if (replied) {
                assertEquals("王思雨老师:" + p.get("replyContent").getAsString(), text(review, R.id.tv_reply));
            }
        }

        // A newer review without tags takes the first row on a pull-down: the row shows no tags.
        JsonObject tagless = reviews.get(0).deepCopy();
        tagless.addProperty("pingTags", "");
        // Stamping it with the current time makes it the newest review, so it has to take row 0.
        tagless.addProperty("pingTime", new SimpleDateFormat(Store.DATE_FORMAT).format(new Date()));
        store.pings.add(tagless);
        View layout = fragmentView(details, TeacherPingFragment.class).findViewById(R.id.sr_layout);
        long t = SystemClock.uptimeMillis();
        // A press at y=50 and fifteen moves of 40px (70 to 630) before the release at 650 drag far
        // enough to start a refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 70; y <= 650; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 650, 0));
        // The reload must bring in every review of teacher 101 plus the tagless one; the short
        // idle then lets the new rows lay out.
        idleUntil(() -> pings.getAdapter().getItemCount() == reviews.size() + 1);
        idle(100);
        assertEquals(tagless.get("content").getAsString(), text(pings.getChildAt(0), R.id.tv_content));
        // An empty tag string must show no tags, although "".split(",") would give one empty
        // entry.
        assertEquals(new ArrayList<String>(), texts(pings.getChildAt(0).findViewById(R.id.rv_tag)));
    }

    @Test
    public void reviewsPageThatFailedLoadsOnTheNextPull() {
        // Eleven more reviews of 张浩然 make a second page.
        JsonObject one = store.pings.stream().filter(p -> p.get("tid").getAsLong() == 104).findFirst().get();
        List<JsonObject> more = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            JsonObject p = one.deepCopy();
            // The copies get distinct times on consecutive days.
            p.addProperty("pingTime", "2020-01-" + (10 + i) + " 10:00:00");
            more.add(p);
        }
        store.pings.addAll(more);
        try {
            TeacherDetailsActivity details = details(104, 5);
            click(((ViewGroup) ((ViewGroup) details.findViewById(R.id.xTablayout)).getChildAt(0)).getChildAt(1));
            View tab = fragmentView(details, TeacherPingFragment.class);
            RecyclerView pings = tab.findViewById(R.id.rv);
            // With teacher 104's single review and the eleven copies there are 12 reviews: 10 on
            // the first page and 2 on the second.
            idleUntil(() -> pings.getAdapter().getItemCount() == 10);
            loadMoreAfterAFailure("app/yueke/getTeacherPings", () -> pullUp(tab.findViewById(R.id.sr_layout)));
            idleUntil(() -> pings.getAdapter().getItemCount() == 12);
        } finally {
            // The copies are removed even if an assertion fails, so they do not stay in `store`
            // after this test.
            store.pings.removeAll(more);
        }
    }

    private static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        // Drags upward from y=400 through eight moves (380 down to 100) and releases, then idles
        // 700ms so the next page can arrive.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 100; y -= 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        idle(700);
    }

    @Test
    public void followNeedsLoginThenFollowsAndUnfollows() {
        // Without a login, tapping follow opens the login screen instead.
        click(details(103, 6).findViewById(R.id.ll_follow));
        next(LoginActivity.class);

        login("13900100012");
        TeacherDetailsActivity details = details(103, 6);
        // The count is read from the label's text before its first space.
        long fans = Long.parseLong(text(details, R.id.tv_fans).split(" ")[0]);
        assertEquals("关注", text(details, R.id.tv_follow));
        // Clearing the last toast means the wait below can match only a toast raised by this tap.
        ShadowToast.reset();
        click(details.findViewById(R.id.ll_follow));
        idleUntil(() -> "关注成功".equals(toast()));
        assertEquals("已关注", text(details, R.id.tv_follow));

        // A freshly opened details screen must show the new follow in both the fan count and the
        // button.
        TeacherDetailsActivity again = details(103, 6);
        assertEquals((fans + 1) + " 粉丝", text(again, R.id.tv_fans));
        assertEquals("已关注", text(again, R.id.tv_follow));
        click(again.findViewById(R.id.ll_follow));
        idleUntil(() -> "取消关注成功".equals(toast()));
        assertEquals("关注", text(again, R.id.tv_follow));
    }

    @Test
    public void bookingTakesAChosenSlotOnAnotherDay() {
        JsonObject member = login("13900100013");
        JsonObject order = buyPackage(1);
        click(details(102, 3).findViewById(R.id.btn_yueke));
        YuekeActivity yueke = next(YuekeActivity.class);
        assertEquals(3, yueke.getIntent().getLongExtra("instrumentId", 0));
        RecyclerView slots = yueke.findViewById(R.id.rv_list);
        idleUntil(() -> slots.getChildCount() > 0);
        ShadowToast.reset();
        // Booking with no slot chosen is refused at once.
        click(yueke.findViewById(R.id.btn_yueke));
        assertEquals("请选择课程", toast());

        // A slot tapped today is not booked once another day's slots are shown.
        click(slots.getChildAt(0).findViewById(R.id.rl_body));
        String day = LocalDate.now().plusWeeks(1).toString();
        // A one-element array lets the anonymous observer set a flag that the lambda below reads.
        boolean[] reloaded = {false};
        slots.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // One swipe moves the calendar a week, so the shown day becomes today plus one week.
        fling(yueke.findViewById(R.id.emuiCalendar));
        idleUntil(() -> reloaded[0] && text(yueke, R.id.tv_result).endsWith(day));
        List<String> free = new ArrayList<>();
        // Free slots are the store's lessons for teacher 102 and instrument 3 with status 0 on
        // that day, in store order, which is the order the list has to show.
        for (JsonObject o : store.lessons) {
            if (o.get("tid").getAsLong() == 102 && o.get("instrumentId").getAsLong() == 3 && o.get("status").getAsInt() == 0
                    && o.get("courseDate").getAsString().startsWith(day)) {
                free.add(o.get("courseTimeArea").getAsString());
            }
        }
        idleUntil(() -> free.equals(column(slots, R.id.tv_time)));
        ShadowToast.reset();
        // The slot tapped before the week changed is no longer chosen, so booking is refused
        // again.
        click(yueke.findViewById(R.id.btn_yueke));
        assertEquals("请选择课程", toast());

        click(slots.getChildAt(0).findViewById(R.id.rl_body));
        ShadowToast.reset();
        click(yueke.findViewById(R.id.btn_yueke));
        idleUntil(yueke::isFinishing);
        assertEquals("约课成功", toast());
        JsonObject booked = null;
        // If several lessons share teacher, day and time, the last one found is the one checked.
        for (JsonObject o : store.lessons) {
            if (o.get("tid").getAsLong() == 102 && o.get("courseDate").getAsString().startsWith(day)
                    && o.get("courseTimeArea").getAsString().equals(free.get(0))) {
                booked = o;
            }
        }
        assertEquals(1, booked.get("status").getAsInt());
        assertEquals(member.get("uid").getAsLong(), booked.get("uid").getAsLong());
        // The order returned by `buyPackage` is read again after booking, and one use must now be
        // counted on it.
        assertEquals(1, order.get("useNumber").getAsInt());
    }

    /** Swipes the folded calendar one week on. */
    private static void fling(View calendar) {
        View grid = ((ViewGroup) calendar).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A leftward drag from x=300 to x=20 within 30ms, with timestamps 10ms apart so the
        // movement has a speed, sent to the calendar's first child.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 20, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 20, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 20, 20, 0));
    }

    @Test
    public void bookingWithoutAPaidPackageShowsTheRefusalAndStays() {
        login("13900100014");
        YuekeActivity yueke = open(YuekeActivity.class,
                intent(YuekeActivity.class).putExtra("tid", 106L).putExtra("instrumentId", 0L));
        RecyclerView slots = yueke.findViewById(R.id.rv_list);
        idleUntil(() -> slots.getChildCount() > 0);
        click(slots.getChildAt(0).findViewById(R.id.rl_body));
        ShadowToast.reset();
        click(yueke.findViewById(R.id.btn_yueke));
        idleUntil(() -> toast() != null);
        assertEquals("您还没有可用的课程套餐，请先购买", toast());
        // After 200ms more the screen must still be open, since a refused booking does not close
        // it.
        idle(200);
        assertFalse(yueke.isFinishing());
    }
}
