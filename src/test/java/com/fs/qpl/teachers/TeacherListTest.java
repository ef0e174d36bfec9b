/*
 * Drives the 约课 tab of MainActivity under Robolectric and checks it against the data in store. It
 * lists the teachers, applies the popup filter, refreshes by a simulated pull-down, opens a
 * teacher's details, and runs searches in SearchActivity along with their history. Each test
 * starts with openTab, which sets the yueke and list fields that the other helpers read. reload
 * watches the list's adapter around a step, so that filter and the pull-down return only after the
 * list has been refilled. column scrolls the list to read every row, not just the rows on screen.
 */
package com.fs.qpl.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.SearchActivity;
import com.fs.qpl.ui.home.TeacherDetailsActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TeacherListTest extends AppTest {

    /**
     * The tab's fragment view and its teacher list; both are set by openTab and are null before it
     * runs.
     */
    private View yueke;
    private RecyclerView list;

    /** Starts the app and taps the 约课 tab; answers once its teacher list has arrived. */
    private MainActivity openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third child of the tab strip inside tab_layout is the tab that is tapped.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2));
        // The fragment is added after the click, not during it, so looking up its view any earlier
        // would find nothing.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("yueke") != null);
        yueke = main.getSupportFragmentManager().findFragmentByTag("yueke").getView();
        list = yueke.findViewById(R.id.rv_list);
        // Rows appear only after the teacher answer has been bound to the adapter.
        idleUntil(() -> list.getChildCount() > 0);
        // The filter's chips arrive in answers of their own, beside the list.
        idle(500);
        return main;
    }

    /** Runs a step, then waits until the teacher list has been refilled. */
    private void reload(Runnable step) {
        // This is a one-element array so the anonymous observer can set a flag that the lambda
        // passed to idleUntil can read.
        boolean[] changed = {false};
        // Only onChanged is overridden, and AdapterDataObserver's range callbacks do nothing by
        // default. So only a whole-set change counts as a refill here.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        };
        // The observer is registered before the step runs, so a change that the step causes at
        // once is not missed.
        list.getAdapter().registerAdapterDataObserver(observer);
        step.run();
        idleUntil(() -> changed[0]);
        // Removing the observer keeps an earlier reload's flag from firing again on later changes.
        list.getAdapter().unregisterAdapterDataObserver(observer);
        idle(50);
    }

    /** Opens the filter, checks an instrument and a time area, and closes it. */
    private void filter(String instrument, String area) {
        click(yueke.findViewById(R.id.ll_selectTeacher));
        // The filter opens as a PopupWindow, and Robolectric's shadow application keeps the last
        // one shown, so its content view can be read here.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView instruments = pop.findViewById(R.id.rv_instrument);
        RecyclerView times = pop.findViewById(R.id.rv_course_time);
        // The instrument grid holds one chip more than store.instruments; the second test taps a
        // 不限 chip in this grid. The wait ends only when both grids are fully bound.
        idleUntil(() -> instruments.getChildCount() == store.instruments.size() + 1
                && times.getChildCount() == store.courseTimes.size());
        click(chip(instruments, instrument));
        click(chip(times, area));
        // Closing the popup is what reloads the list, so it runs inside reload and returns after
        // the refill.
        reload(() -> click(pop.findViewById(R.id.tv_close)));
    }

    /**
     * Only children that are currently laid out are searched, so a chip off screen ends in the
     * AssertionError. The rl_body child is returned because it is the view that gets clicked.
     */
    private static View chip(RecyclerView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i), R.id.tv_tag_name).equals(text)) {
                return grid.getChildAt(i).findViewById(R.id.rl_body);
            }
        }
        throw new AssertionError("no chip " + text);
    }

    /** One text of every row, scrolling the list to reach each. */
    private static List<String> column(RecyclerView rows, int id) {
        List<String> out = new ArrayList<>();
        // The loop runs over the adapter count rather than the child count, because RecyclerView
        // keeps only visible rows as children. Scrolling to each position first gives
        // findViewHolderForAdapterPosition a bound holder to read.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle(20);
            out.add(text(rows.findViewHolderForAdapterPosition(i).itemView, id));
        }
        // Scrolling back to the top makes getChildAt(0) the first row again, which later
        // assertions rely on.
        rows.scrollToPosition(0);
        idle(20);
        return out;
    }

    private List<String> allTeachers() {
        // The expected names, as nickName values in store.teachers order.
        return store.teachers.stream().map(t -> t.get("nickName").getAsString()).collect(Collectors.toList());
    }

    /**
     * Every event shares one down time and one event time. Moves go from y=70 to y=630 in steps of
     * 40 (15 events), and the release comes at 650, for a drag of 600 px from the press at 50.
     */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 70; y <= 650; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 650, 0));
    }

    @Test
    public void teachersAreListedFilteredRefreshedAndOpened() {
        openTab();
        assertEquals(allTeachers(), column(list, R.id.tv_name));
        JsonObject first = store.teachers.get(0);
        View row = list.getChildAt(0);
        // The star value is shown with ".0" appended; for example, star "4" is shown as "4.0".
        assertEquals(first.get("star").getAsString() + ".0", text(row, R.id.tv_fen));
        // teacherAge 5 would be shown as "教龄5年".
        assertEquals("教龄" + first.get("teacherAge").getAsString() + "年", text(row, R.id.tv_age));
        assertEquals(first.get("eduName").getAsString(), text(row, R.id.tv_edu));
        // A teacher without a school shows the 暂无院校 placeholder. That row is found by its position
        // in store order.
        assertEquals("暂无院校", column(list, R.id.tv_edu).get(allTeachers().indexOf("刘子涵")));

        filter("钢琴", "18:00-22:00");
        assertEquals(Arrays.asList("王思雨"), column(list, R.id.tv_name));
        assertEquals("钢琴在线陪练", text(list.getChildAt(0), R.id.tv_course_name));

        // A pull-down on sr_layout reloads the list without the filter, so every teacher is listed
        // again.
        reload(() -> pullDown(yueke.findViewById(R.id.sr_layout)));
        assertEquals(allTeachers(), column(list, R.id.tv_name));

        // The second row opens the details screen with that teacher's tid. instrumentId is the
        // first entry of the comma-separated instrumentIds; for example, "3,7" gives 3.
        click(list.getChildAt(1));
        TeacherDetailsActivity details = next(TeacherDetailsActivity.class);
        JsonObject second = store.teachers.get(1);
        assertEquals(second.get("tid").getAsLong(), details.getIntent().getLongExtra("tid", 0));
        assertEquals(Long.parseLong(second.get("instrumentIds").getAsString().split(",")[0]),
                details.getIntent().getLongExtra("instrumentId", 0));
    }

    @Test
    public void anyInstrumentAfterAnInstrumentDropsTheInstrumentFilter() {
        openTab();
        filter("小提琴", "12:00-18:00");
        assertEquals(Arrays.asList("李明轩"), column(list, R.id.tv_name));

        // Picking 不限 after an instrument must list teachers of more than one course, not only
        // those from the earlier instrument filter.
        filter("不限", "18:00-22:00");
        List<String> names = column(list, R.id.tv_name);
        Set<String> courses = new HashSet<>(column(list, R.id.tv_course_name));
        assertTrue(names + " has only violin teachers", names.contains("王思雨") && names.contains("赵国栋"));
        assertTrue(courses.size() > 1);
    }

    @Test
    public void searchFindsTeachersByNameAndKeepsTheHistory() {
        // Before the home tab has stored the server's settings (a first start whose request
        // failed), search opens without hot terms.
        assertEquals(0, rows(open(SearchActivity.class, intent(SearchActivity.class)), R.id.rv_hot));
        MainActivity main = openTab();
        click(yueke.findViewById(R.id.ll_search));
        SearchActivity search = next(SearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.rv);
        // The hot terms are the comma-separated hotSearch value from the stored config, in the
        // same order.
        assertEquals(Arrays.asList(store.config.get("hotSearch").getAsString().split(",")),
                texts(search.findViewById(R.id.rv_hot)));

        ShadowToast.reset();
        // An empty box shows a toast instead of searching, and it is not added to the history.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());
        box.setText("王");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> results.getChildCount() > 0);
        assertEquals(Arrays.asList("王思雨"), column(results, R.id.tv_name));
        box.setText("周杰");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match shows rl_empty and leaves the result list with no rows.
        idleUntil(() -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(search, R.id.rv));
        click(search.findViewById(R.id.tv_cancel));
        assertTrue(search.isFinishing());

        click(yueke.findViewById(R.id.ll_search));
        SearchActivity again = next(SearchActivity.class);
        RecyclerView history = again.findViewById(R.id.rv_history);
        // The history lists the newest term first: the term searched last comes before the earlier
        // one.
        assertEquals(Arrays.asList("周杰", "王"), texts(history));
        // Tapping a history entry runs that term's search again.
        click(history.getChildAt(1).findViewById(R.id.tv_name));
        RecyclerView found = again.findViewById(R.id.rv);
        idleUntil(() -> found.getChildCount() > 0);
        assertEquals(Arrays.asList("王思雨"), column(found, R.id.tv_name));
        click(found.getChildAt(0));
        assertEquals(101, next(TeacherDetailsActivity.class).getIntent().getLongExtra("tid", 0));

        ShadowToast.reset();
        // Clearing the history empties the list on screen and also the stored keyword value in the
        // "search" preferences.
        click(again.findViewById(R.id.iv_clear));
        assertEquals("清除搜索历史成功", toast());
        assertEquals(0, rows(again, R.id.rv_history));
        assertEquals("", main.getSharedPreferences("search", 0).getString(SearchActivity.KEY_SEARCH_HISTORY_KEYWORD, ""));
    }
}
