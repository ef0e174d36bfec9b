/*
 * Tests the settings, logout, agreement-link, bound-phone, version and about screens reached from
 * MainActivity. The private helpers reach into MainActivity's view tree. tab taps a child of the
 * tab strip. mine finds a view in the fragment tagged "mine". upcoming waits for the "activity"
 * fragment's two child lists and returns the one whose type is 1. assertLinks and assertPage check
 * that each agreement link opens H5Activity with the right title and loads server.url + "h5/" +
 * page. prefs reads the preferences file named by Constants.SPName so the login state can be
 * checked directly.
 */
package com.fs.qpl.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.ui.ForgetPwdActivity;
import com.fs.qpl.ui.ForgetPwdSetActivity;
import com.fs.qpl.ui.LoginActivity;
import com.fs.qpl.ui.LoginPwdActivity;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.RTCEntranceActivity;
import com.fs.qpl.ui.mine.AboutActivity;
import com.fs.qpl.ui.mine.BindMobileActivity;
import com.fs.qpl.ui.mine.H5Activity;
import com.fs.qpl.ui.mine.SettingActivity;
import com.fs.qpl.ui.mine.VersionActivity;
import com.fs.qpl.ui.shangke.ShangkeListFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppTest {

    @Test
    public void settingsShowCacheSizeAndVersionAndClearTheCache() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 of the tab strip is the mine tab in these tests; index 3 is the lessons tab.
        tab(main, 4);
        click(mine(main, R.id.ll_set));
        // Without a session the settings entry leads to LoginActivity rather than settings.
        next(LoginActivity.class);
        login("13900090014");
        File junk = new File(main.getCacheDir(), "junk.bin");
        // Writes 3 * 1024 = 3072 bytes, which the settings page must format as "3.00KB".
        Files.write(junk.toPath(), new byte[3 * 1024]);
        click(mine(main, R.id.ll_set));
        SettingActivity settings = next(SettingActivity.class);
        assertEquals("系统设置", text(settings, R.id.tv_title));
        assertEquals("3.00KB", text(settings, R.id.tv_clean));
        assertEquals("v1.0.0", text(settings, R.id.tv_version));
        click(settings.findViewById(R.id.rl_clean));
        assertEquals("清除数据完成", toast());
        // After clearing, the size label reads "0K" and the file written above is gone.
        assertEquals("0K", text(settings, R.id.tv_clean));
        assertFalse(junk.exists());
    }

    @Test
    public void logoutAsksFirstThenClearsSessionAndLessons() {
        // login returns the member record; its nickName is what the mine tab should show.
        String name = login("13900090012").get("nickName").getAsString();
        buyPackage(1);
        // One package plus one booking with teacher 106 gives the upcoming list exactly one row to
        // see vanish at logout.
        book(106);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 3);
        RecyclerView lessons = upcoming(main);
        idleUntil(() -> lessons.getAdapter().getItemCount() == 1);
        tab(main, 4);
        TextView nickname = (TextView) mine(main, R.id.tv_nickname);
        idleUntil(() -> name.equals(nickname.getText().toString()));
        click(mine(main, R.id.ll_set));
        SettingActivity settings = next(SettingActivity.class);

        click(settings.findViewById(R.id.ll_logout));
        AlertDialog ask = (AlertDialog) dialog();
        assertEquals("确定退出吗", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Cancelling the dialog must leave the session: isLogin stays true.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(prefs().getBoolean("isLogin", false));
        click(settings.findViewById(R.id.ll_logout));
        // Confirming finishes settings, empties every preference, resets the nickname placeholder
        // and empties the already-open lesson list.
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(settings.isFinishing());
        assertTrue(prefs().getAll().isEmpty());
        assertEquals("请登录", nickname.getText().toString());
        assertEquals(0, lessons.getAdapter().getItemCount());
    }

    @Test
    public void agreementLinksOnTheLoginScreensOpenServerPages() {
        assertLinks(open(LoginActivity.class, intent(LoginActivity.class)));
        assertLinks(open(LoginPwdActivity.class, intent(LoginPwdActivity.class)));
        assertLinks(open(ForgetPwdActivity.class, intent(ForgetPwdActivity.class)));
        // ForgetPwdSetActivity is opened with the mobile and code extras it expects from the
        // previous step.
        assertLinks(open(ForgetPwdSetActivity.class, intent(ForgetPwdSetActivity.class)
                .putExtra("mobile", "13900090016").putExtra("code", "1234")));
    }

    @Test
    public void bindMobileShowsTheMaskedPhoneWhenLoggedIn() {
        // Before any login the page reports that no phone is bound.
        assertEquals("未绑定手机号", text(open(BindMobileActivity.class, intent(BindMobileActivity.class)), R.id.tv_mobile));
        login("13900090013");
        BindMobileActivity bind = open(BindMobileActivity.class, intent(BindMobileActivity.class));
        assertEquals("绑定手机号", text(bind, R.id.tv_title));
        // The middle four digits are masked: 13900090013 becomes 139****0013.
        assertEquals("已绑定手机号139****0013", text(bind, R.id.tv_mobile));
    }

    @Test
    public void versionPageShowsVersionAndLinks() {
        SettingActivity settings = open(SettingActivity.class, intent(SettingActivity.class));
        click(settings.findViewById(R.id.rl_version));
        VersionActivity version = next(VersionActivity.class);
        assertEquals("软件版本", text(version, R.id.tv_title));
        assertEquals("v1.0.0", text(version, R.id.tv_version));
        assertLinks(version);
        click(version.findViewById(R.id.rl_version));
        // Tapping the version row on the version page launches RTCEntranceActivity; only the
        // started component is checked.
        assertEquals(RTCEntranceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutOpensWithoutLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 4);
        click(mine(main, R.id.ll_about));
        AboutActivity about = next(AboutActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertEquals("v1.0.0", text(about, R.id.tv_version));
        assertLinks(about);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
    }

    private static void tab(MainActivity main, int index) {
        // The tab strip's first child holds the tab views, so index selects a tab directly.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(index));
    }

    private static View mine(MainActivity main, int id) {
        // The fragment is found by its tag "mine"; this throws if MainActivity has not added it
        // yet.
        return main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(id);
    }

    private static RecyclerView upcoming(MainActivity main) {
        // Waits for both child lists, since they are added after the tab is first shown.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("activity")
                .getChildFragmentManager().getFragments().size() == 2);
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("activity").getChildFragmentManager().getFragments()) {
            // Each child is cast to ShangkeListFragment; the one with type 1 is the upcoming list,
            // and an AssertionError is thrown if neither matches.
            if (((ShangkeListFragment) f).type == 1) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        throw new AssertionError("no upcoming list");
    }

    private void assertLinks(Activity from) {
        assertPage(from, R.id.tv_userAgreement, "userAgreement", "用户协议");
        assertPage(from, R.id.tv_privacyPolicy, "privacyPolicy", "隐私政策");
    }

    private void assertPage(Activity from, int link, String page, String title) {
        click(from.findViewById(link));
        H5Activity h5 = next(H5Activity.class);
        assertEquals(title, text(h5, R.id.tv_title));
        // The WebView shadow records the last loaded URL, which must be the server's h5 path for
        // that page.
        assertEquals(server.url + "h5/" + page, shadowOf((WebView) h5.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
