/*
 * Checks the home tab and the screens it opens: the pinned notice, the article list and detail,
 * the instrument grid, trial-lesson booking, the lesson-steps page, and which tab is shown after
 * the activity is recreated. `home()` builds MainActivity, keeps the home fragment's view in
 * `home`, and waits until the notice, articles, teacher cards and saved base config are all
 * present. Expected values are worked out from `store` rather than written into the test, for
 * example the newest article by createTime and the latest pinned notice.
 */
package com.fs.qpl.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.adapter.TeacherCardItemAdapter;
import com.fs.qpl.app.Constants;
import com.fs.qpl.bean.TeacherEntity;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.home.ArticleDetailsActivity;
import com.fs.qpl.ui.home.ArticleListActivity;
import com.fs.qpl.ui.home.InstrumentActivity;
import com.fs.qpl.ui.home.NoticeDetailsActivity;
import com.fs.qpl.ui.home.ShangkeFlowActivity;
import com.fs.qpl.ui.home.TeacherDetailsActivity;
import com.fs.qpl.ui.home.TeacherListActivity;
import com.fs.qpl.ui.home.TiyanActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    /**
     * Set by `home()`; tests that read it must call `home()` first.
     */
    private View home;

    /** Starts the app as the launcher does and waits for the home tab to fill. */
    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        RecyclerView articles = home.findViewById(R.id.rv_article);
        ViewPager cards = home.findViewById(R.id.vp_teacher);
        // Waiting on all four together means a test can read any of them without waiting again.
        idleUntil(() -> text(home, R.id.tv_notice).length() > 0 && articles.getChildCount() > 0 && cards.getChildCount() > 0
                && main.getSharedPreferences(Constants.SYSCONFIG, Context.MODE_PRIVATE).contains("baseConfig"));
        return main;
    }

    private List<JsonObject> newestArticles() {
        List<JsonObject> list = new ArrayList<>(store.articles);
        // createTime strings are compared in reverse, so the newest article comes first.
        list.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return list;
    }

    private JsonObject topNotice() {
        // Picks the pinned notice (top == 1) with the latest createTime; `get()` throws if none is
        // pinned.
        return store.notices.stream().filter(n -> n.get("top").getAsInt() == 1)
                .max((a, b) -> s(a, "createTime").compareTo(s(b, "createTime"))).get();
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /**
     * Matches the tag name exactly among the rows laid out, and returns the row's clickable body
     * rather than the text view.
     */
    private static View chip(RecyclerView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i), R.id.tv_tag_name).equals(text)) {
                return grid.getChildAt(i).findViewById(R.id.rl_body);
            }
        }
        throw new AssertionError("no chip " + text);
    }

    @Test
    public void homeShowsNoticeArticlesAndTeacherCardsAndStoresTheConfig() {
        MainActivity main = home();
        assertEquals("[首页, 购课, 约课, 上课, 我的]", texts(main.findViewById(R.id.tab_layout)).toString());
        assertEquals(s(topNotice(), "noticeTitle"), text(home, R.id.tv_notice));

        RecyclerView articles = home.findViewById(R.id.rv_article);
        JsonObject newest = newestArticles().get(0);
        assertEquals(store.articles.size(), articles.getAdapter().getItemCount());
        // A row shows the title, then the "souce" value, three spaces, and the view count with
        // 次阅读.
        assertEquals(Arrays.asList(s(newest, "title"), s(newest, "souce") + "   " + s(newest, "views") + "次阅读"),
                texts(articles.getChildAt(0)));

        ViewPager cards = home.findViewById(R.id.vp_teacher);
        // The pager's adapter must hold exactly five teachers; the first card is checked against
        // that teacher's record.
        List<TeacherEntity> top = ((TeacherCardItemAdapter) cards.getAdapter()).mData;
        assertEquals(5, top.size());
        long tid = top.get(0).getTid();
        JsonObject teacher = store.teachers.stream().filter(t -> t.get("tid").getAsLong() == tid).findFirst().get();
        long fans = teacher.get("fans").getAsLong()
                + store.follows.stream().filter(f -> f.get("tid").getAsLong() == tid).count();
        View card = cards.getChildAt(0);
        assertEquals(s(teacher, "nickName"), text(card, R.id.tv_teacher_name));
        assertEquals(s(teacher, "teacherAge") + "年教龄", text(card, R.id.tv_age));
        assertEquals(s(teacher, "eduName"), text(card, R.id.tv_edu));
        assertEquals(String.valueOf(fans), text(card, R.id.tv_fans));

        String config = main.getSharedPreferences(Constants.SYSCONFIG, Context.MODE_PRIVATE).getString("baseConfig", "");
        // The saved config is parsed back and compared on one key with the store's config.
        assertEquals(s(store.config, "hotSearch"), s(JsonParser.parseString(config).getAsJsonObject(), "hotSearch"));

        click(card.findViewById(R.id.tv_enter));
        TeacherDetailsActivity details = next(TeacherDetailsActivity.class);
        assertEquals(tid, details.getIntent().getLongExtra("tid", 0));
        // The instrument passed on is the first id in the teacher's comma-separated list; "3,5"
        // would give 3.
        assertEquals(Long.parseLong(s(teacher, "instrumentIds").split(",")[0]),
                details.getIntent().getLongExtra("instrumentId", 0));
    }

    @Test
    public void moreListsTheArticlesAndOneOpensWithItsViewsCounted() {
        home();
        click(home.findViewById(R.id.tv_more));
        ArticleListActivity list = next(ArticleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        idleUntil(() -> rows.getChildCount() > 1);
        assertEquals("最新资讯", text(list, R.id.tv_title));
        assertEquals(store.articles.size(), rows(list, R.id.rv_list));
        // The second newest article matches the second row.
        JsonObject article = newestArticles().get(1);
        long views = article.get("views").getAsLong();
        assertEquals(s(article, "title"), text(rows.getChildAt(1), R.id.tv_article_title));

        click(rows.getChildAt(1).findViewById(R.id.ll_article));
        ArticleDetailsActivity details = next(ArticleDetailsActivity.class);
        WebView web = details.findViewById(R.id.web_view);
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(s(article, "content"), shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(s(article, "title"), text(details, R.id.tv_article_title));
        assertEquals(s(article, "souce") + "   " + s(article, "createTime").substring(0, 10), text(details, R.id.tv_souce));
        // Opening an article adds one view both on screen and in the store's record.
        assertEquals((views + 1) + "次阅读", text(details, R.id.tv_views));
        assertEquals(views + 1, article.get("views").getAsLong());
    }

    @Test
    public void noticeRowOpensThePinnedNotice() {
        home();
        click(home.findViewById(R.id.ll_notice));
        NoticeDetailsActivity notice = next(NoticeDetailsActivity.class);
        JsonObject top = topNotice();
        String time = s(top, "createTime");
        assertEquals("公告", text(notice, R.id.tv_title));
        assertEquals(s(top, "noticeTitle"), text(notice, R.id.tv_notice_title));
        // From a createTime of form yyyy-MM-dd HH:mm:ss, characters 5–10 give MM-dd and 11–16 give
        // HH:mm.
        assertEquals("发布时间 " + time.substring(5, 10) + " " + time.substring(11, 16),
                text(notice, R.id.tv_time));
        WebView web = notice.findViewById(R.id.web_view);
        assertEquals(s(top, "noticeContent"), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void instrumentsListEveryInstrumentAndOneOpensItsTeacherList() {
        home();
        click(home.findViewById(R.id.ll_instrument));
        InstrumentActivity instruments = next(InstrumentActivity.class);
        RecyclerView grid = instruments.findViewById(R.id.rv_icon);
        idleUntil(() -> grid.getChildCount() == store.instruments.size());
        assertEquals("全部乐器", text(instruments, R.id.tv_title));
        List<String> names = store.instruments.stream().map(i -> s(i, "instrumentName")).collect(Collectors.toList());
        assertEquals(names, texts(grid));

        // The third icon has to open the teacher list with that instrument's id and name.
        click(grid.getChildAt(2).findViewById(R.id.iv_icon));
        TeacherListActivity teachers = next(TeacherListActivity.class);
        assertEquals(store.instruments.get(2).get("instrumentId").getAsLong(),
                teachers.getIntent().getLongExtra("instrumentId", 0));
        assertEquals(names.get(2), teachers.getIntent().getStringExtra("instrumentName"));
    }

    @Test
    public void trialLessonIsBookedOnceEveryGroupIsChosen() {
        home();
        click(home.findViewById(R.id.ll_tiyan));
        TiyanActivity tiyan = next(TiyanActivity.class);
        RecyclerView instruments = tiyan.findViewById(R.id.rv_instrument);
        RecyclerView dates = tiyan.findViewById(R.id.rv_tiyan_date);
        RecyclerView times = tiyan.findViewById(R.id.rv_tiyan_time);
        idleUntil(() -> instruments.getChildCount() == store.instruments.size());
        assertEquals("预约体验课", text(tiyan, R.id.tv_title));

        click(chip(tiyan.findViewById(R.id.rv_ages), "16岁以上"));
        click(chip(tiyan.findViewById(R.id.rv_study), "0-3个月"));
        click(chip(times, "15:00"));
        click(chip(instruments, "钢琴"));
        // Age, study time, time slot and instrument are chosen, but with no date the submit button
        // stays disabled.
        assertFalse(tiyan.findViewById(R.id.btn_submit).isEnabled());
        // Today is full and the morning is closed: neither chip selects anything.
        click(dates.getChildAt(0).findViewById(R.id.rl_body));
        click(chip(times, "09:00"));
        idle(100);
        assertFalse(tiyan.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("", text(tiyan, R.id.tv_desc));

        LocalDate day = LocalDate.now().plusDays(1);
        // The label is the ISO date, 周 and a weekday character: getValue runs from 1 (Monday) to 7
        // (Sunday), so a Wednesday gives index 2, 三.
        String date = day + "周" + "一二三四五六天".charAt(day.getDayOfWeek().getValue() - 1);
        click(chip(dates, date));
        idle(100);
        assertTrue(tiyan.findViewById(R.id.btn_submit).isEnabled());
        // Every group now has a choice, so submit is enabled and the summary joins date, time and
        // instrument.
        assertEquals(date + "15:00钢琴陪练课", text(tiyan, R.id.tv_desc));

        // A failed request ends the wait and says so.
        store.failing.add("app/index/doTiyan");
        ShadowToast.reset();
        click(tiyan.findViewById(R.id.btn_submit));
        // The wait dialog is taken right after the tap, so the check below proves the failure
        // closed that same dialog.
        Dialog wait = dialog();
        idleUntil(() -> toast() != null);
        assertEquals("网络异常，请稍后再试", toast());
        assertFalse(wait.isShowing());
        // The failure is removed again so the next submit can succeed.
        store.failing.remove("app/index/doTiyan");

        ShadowToast.reset();
        click(tiyan.findViewById(R.id.btn_submit));
        idleUntil(() -> "预约成功，老师会尽快与您联系".equals(toast()));
        // The newest trial record is the last one in the list and must hold every choice.
        JsonObject booked = store.tiyans.get(store.tiyans.size() - 1);
        assertEquals("16岁以上", s(booked, "age"));
        assertEquals("0-3个月", s(booked, "study"));
        assertEquals(date + "15:00", s(booked, "yuyueTime"));
        assertEquals("钢琴", s(booked, "instrumentName"));
    }

    @Test
    public void lessonStepsOpenFromHome() {
        MainActivity main = home();
        click(home.findViewById(R.id.ll_flow));
        ShangkeFlowActivity flow = next(ShangkeFlowActivity.class);
        assertEquals("上课流程", text(flow, R.id.tv_title));
        List<String> shown = texts(flow.getWindow().getDecorView());
        // Checking the first step's title and the fifth step's description shows that text from
        // both ends of the page is displayed.
        assertTrue(shown.contains(main.getString(R.string.flow_step1_title)));
        assertTrue(shown.contains(main.getString(R.string.flow_step5_desc)));
    }

    @Test
    public void chosenTabAloneIsShownAfterARecreation() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Index 1 is the second tab, whose fragment uses the tag "shop".
        click(((ViewGroup) ((ViewGroup) main.get().findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        idleUntil(() -> main.get().getSupportFragmentManager().findFragmentByTag("shop") != null);
        main.recreate();
        idle(200);
        List<String> shown = new ArrayList<>();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // After recreation every restored fragment exists again, but only the chosen tab may
            // be visible.
            if (f.isVisible()) {
                shown.add(f.getTag());
            }
        }
        assertEquals(Arrays.asList("shop"), shown);
    }
}
