/*
 * Tests the 我的 tab of `MainActivity` and the screens it opens. These cover the logged-out state,
 * member details and lesson counts after purchases and bookings, wiping the prefs on a rejected
 * token, the paged lesson ledger, the follows list, feedback, the customer-service dialog, and the
 * placeholder referral entries. `mine()` builds a new `MainActivity` on each call and stores it in
 * the `app` and `main` fields. A test that calls it twice therefore works with the second
 * activity. Data is set up through the `AppTest` helpers, and results are checked against the
 * shared `store` and `SharedPreferences`.
 */
package com.fs.qpl.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.ui.LoginActivity;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.home.TeacherDetailsActivity;
import com.fs.qpl.ui.mine.ContactActivity;
import com.fs.qpl.ui.mine.MyCourseRecordActivity;
import com.fs.qpl.ui.mine.MyFollowActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTest {

    /**
     * Replaced on every `mine()` call. The customer-service test reads the clipboard through the
     * `main` from its latest call.
     */
    private ActivityController<MainActivity> app;
    private MainActivity main;

    /** Starts the app and taps the 我的 tab; answers the tab's view. */
    private View mine() {
        app = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        main = app.get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        // Tab 4 is expected to show the fragment tagged "mine".
        click(tabs.getChildAt(4));
        View view = main.getSupportFragmentManager().findFragmentByTag("mine").getView();
        // The nickname is non-empty both for the logged-out prompt and for a member's name, so
        // this only waits for the first render.
        idleUntil(() -> text(view, R.id.tv_nickname).length() > 0);
        return view;
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Removes and returns the class name of the next started activity, or null when none is
     * queued.
     */
    private static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void profileTabShowsLoginStateThenMemberAndLessonCounts() {
        View tab = mine();
        idleUntil(() -> "请登录".equals(text(tab, R.id.tv_nickname)));
        assertEquals("0", text(tab, R.id.tv_number));
        click(tab.findViewById(R.id.iv_head));
        assertEquals(LoginActivity.class.getName(), started());
        click(tab.findViewById(R.id.ll_course));
        assertEquals(LoginActivity.class.getName(), started());

        login("13900130001");
        // Per the counts asserted below, this purchase adds 10 lessons and each `book` call uses
        // one, giving 10 total and 2 used.
        buyPackage(1);
        book(106);
        book(106);
        // A new activity is needed for the tab to load the member who logged in.
        View view = mine();
        // The lesson counts arrive after the nickname, so the test waits for the used count to
        // leave 0.
        idleUntil(() -> !"0".equals(text(view, R.id.tv_use_number)));
        assertEquals("琴友0001", text(view, R.id.tv_nickname));
        // The parent of `ll_course` holds both count columns, so one `texts` call reads the
        // numbers with their labels.
        View counts = (View) view.findViewById(R.id.ll_course).getParent();
        assertEquals("[10, 总课时, 2, 已上课时]", texts(counts).toString());
        assertEquals(View.GONE, view.findViewById(R.id.tv_instrument).getVisibility());
        // The member is cached in prefs as JSON. The "{}" default keeps the parse from failing
        // when nothing is cached.
        JsonObject cached = JsonParser.parseString(prefs(Constants.SPName).getString("member", "{}")).getAsJsonObject();
        assertEquals("13900130001", cached.get("mobile").getAsString());
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("mine");
        // Destroying the activity must unregister the fragment from EventBus.
        app.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }

    @Test
    public void rejectedTokenShowsLoginStateAndWipesPrefs() {
        login("13900130002");
        // A token the server rejects must drop the tab to the logged-out state and remove both
        // `isLogin` and the token.
        prefs(Constants.SPName).edit().putString("token", "expired").commit();
        View view = mine();
        idleUntil(() -> "请登录".equals(text(view, R.id.tv_nickname)));
        assertEquals("0岁", text(view, R.id.tv_age));
        assertFalse(prefs(Constants.SPName).getBoolean("isLogin", false));
        assertNull(prefs(Constants.SPName).getString("token", null));
    }

    @Test
    public void ledgerListsNewestFirstAndLoadsMoreOnScrolling() {
        login("13900130003");
        // This yields 11 ledger entries: one 10-lesson purchase, then ten 3-lesson ones. The first
        // page shows 10 rows, so paging brings in the 11th.
        buyPackage(1);
        for (int i = 0; i < 10; i++) {
            buyPackage(3);
        }
        click(mine().findViewById(R.id.ll_course));
        MyCourseRecordActivity activity = next(MyCourseRecordActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        idleUntil(() -> rows(activity, R.id.rv) == 10);
        JsonObject newest = store.records.get(store.records.size() - 1);
        // Newest first: row 0 matches the last record in the store, creation time included.
        assertEquals("[购买套餐：30分钟×3次, 30分钟课程, 3, " + newest.get("createTime").getAsString() + "]",
                texts(rv.getChildAt(0)).toString());
        loadMoreAfterAFailure("app/user/getMyCourseRecord", () -> scrollToEnd(rv));
        idleUntil(() -> rows(activity, R.id.rv) == 11);
        // Scrolling to position 10 and idling lets its view holder be bound before its texts are
        // read. The oldest entry is the first purchase, so only its first three texts are
        // compared.
        rv.scrollToPosition(10);
        idle(50);
        List<String> oldest = texts(rv.findViewHolderForAdapterPosition(10).itemView);
        assertEquals("[购买套餐：30分钟×10次, 30分钟课程, 10]", oldest.subList(0, 3).toString());
    }

    @Test
    public void followsListUnfollowsAndOpensTeacher() {
        JsonObject me = login("13900130004");
        for (long tid : new long[]{101, 105}) {
            TeacherDetailsActivity details = open(TeacherDetailsActivity.class,
                    intent(TeacherDetailsActivity.class).putExtra("tid", tid));
            // Waits for "关注", which shows the teacher is not followed yet, before tapping.
            // Otherwise the tap would toggle the wrong way.
            idleUntil(() -> "关注".equals(text(details, R.id.tv_follow)));
            click(details.findViewById(R.id.ll_follow));
            idleUntil(() -> "已关注".equals(text(details, R.id.tv_follow)));
        }
        click(mine().findViewById(R.id.ll_my_follow));
        MyFollowActivity activity = next(MyFollowActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        idleUntil(() -> rv.getChildCount() == 2);
        // After row 0 is unfollowed, the remaining follow is teacher 101, so row 0 is teacher 105.
        // The most recent follow is listed first.
        assertEquals("[刘子涵, 暂无院校, 取消关注]", texts(rv.getChildAt(0)).toString());
        assertEquals("[王思雨, 中央音乐学院, 取消关注]", texts(rv.getChildAt(1)).toString());

        ShadowToast.reset();
        click(rv.getChildAt(0).findViewById(R.id.tv_follow));
        idleUntil(() -> "取消关注成功".equals(toast()) && rows(activity, R.id.rv) == 1);
        List<Long> followed = new ArrayList<>();
        for (JsonObject f : store.follows) {
            if (f.get("uid").getAsLong() == me.get("uid").getAsLong()) {
                followed.add(f.get("tid").getAsLong());
            }
        }
        assertEquals("[101]", followed.toString());
        // Lets the list rebind after removal before tapping the row that remains.
        idle(50);
        click(rv.getChildAt(0).findViewById(R.id.iv_head));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeacherDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(101L, intent.getLongExtra("tid", 0));
        // No instrument id is sent, so the default 0 comes back.
        assertEquals(0L, intent.getLongExtra("instrumentId", 0));
    }

    @Test
    public void feedbackChecksFieldsCountsAndSends() {
        login("13900130005");
        click(mine().findViewById(R.id.ll_contact));
        ContactActivity activity = next(ContactActivity.class);
        // Content is validated before the mobile number. The counter shows the typed text's 9
        // characters out of a 200-character limit.
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("内容不能为空", toast());
        type(activity, R.id.et_content, "上课时画面偶尔卡顿");
        assertEquals("9/200", text(activity, R.id.tv_count));
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("手机号不能为空", toast());
        type(activity, R.id.et_mobile, "13900130005");
        // On failure the network-error toast appears and the loading dialog must close. Once the
        // failure is removed, the same tap finishes the activity and stores the content and
        // mobile.
        store.failing.add("app/user/feedback");
        click(activity.findViewById(R.id.tv_submit));
        idleUntil(() -> "网络异常，请稍后再试".equals(toast()));
        assertFalse(dialog().isShowing());
        store.failing.remove("app/user/feedback");
        click(activity.findViewById(R.id.tv_submit));
        idleUntil(activity::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", toast());
        JsonObject sent = store.feedbacks.get(store.feedbacks.size() - 1);
        assertEquals("上课时画面偶尔卡顿", sent.get("content").getAsString());
        assertEquals("13900130005", sent.get("mobile").getAsString());
    }

    @Test
    public void customerServiceShowsCopiesAndDials() {
        // With the config request failing, the dialog's WeChat field stays empty. A new tab is
        // then opened so the config loads and is cached under `baseConfig` before the dialog opens
        // again.
        store.failing.add("app/config/getBaseConfig");
        click(mine().findViewById(R.id.ll_service));
        // The dialog's root view is reached through a known child.
        assertEquals("", text(dialog().findViewById(R.id.rl_weixin).getRootView(), R.id.tv_weixin));
        dialog().dismiss();
        store.failing.remove("app/config/getBaseConfig");
        View tab = mine();
        idleUntil(() -> prefs(Constants.SYSCONFIG).contains("baseConfig"));
        click(tab.findViewById(R.id.ll_service));
        View view = dialog().findViewById(R.id.rl_weixin).getRootView();
        String weixin = store.config.get("weixin").getAsString();
        String phone = store.config.get("serviceMobile").getAsString();
        assertEquals(weixin, text(view, R.id.tv_weixin));
        assertEquals(phone, text(view, R.id.tv_mobile));

        // The phone entry opens the dialer with `tel:` plus the number rather than placing a call.
        click(view.findViewById(R.id.rl_tel));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());

        click(view.findViewById(R.id.rl_weixin));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(weixin, clip.getText().toString());
        AlertDialog ask = (AlertDialog) dialog();
        assertEquals("微信号已复制\n请前往微信搜索并关注:" + weixin, shadowOf(ask).getMessage().toString());
        // With activity checking on, starting an intent that nothing resolves fails. The positive
        // button's attempt to open WeChat therefore ends in the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", toast());
    }

    @Test
    public void referralEntriesToastComingSoon() {
        View tab = mine();
        // Toasts are reset before each tap so each entry's own toast is read. `started()`
        // returning null shows neither entry navigates.
        ShadowToast.reset();
        click(tab.findViewById(R.id.ll_my_tui));
        assertEquals("功能完善中，敬请期待", toast());
        ShadowToast.reset();
        click(tab.findViewById(R.id.ll_tui_list));
        assertEquals("功能完善中，敬请期待", toast());
        assertNull(started());
    }
}
