/*
 * Drives the login and password screens end to end against the StubServer, as a user would. It
 * checks toasts, button states, saved preferences and the server's members. Failure paths are
 * forced by adding an API path to store.failing, which makes the server refuse that call; removing
 * the path restores normal answers. SMS codes are read back from the server's store, and wrong()
 * derives a code that is sure to differ. Each test uses a distinct mobile number.
 */
package com.fs.qpl.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.ui.ForgetPwdActivity;
import com.fs.qpl.ui.ForgetPwdSetActivity;
import com.fs.qpl.ui.LoginActivity;
import com.fs.qpl.ui.LoginOneKeyActivity;
import com.fs.qpl.ui.LoginPwdActivity;
import com.fs.qpl.ui.mine.BindPwdActivity;
import com.fs.qpl.ui.mine.ChangePwdActivity;
import com.fs.qpl.ui.mine.SettingActivity;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void smsLoginSendsCodeThenLogsIn() {
        String mobile = "13900090001";
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
        TextView code = login.findViewById(R.id.tv_code);
        // The first ten digits are refused with the invalid-number toast, and a later check
        // confirms that no code was issued for them.
        type(login, R.id.et_mobile, mobile.substring(0, 10));
        click(code);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_mobile, mobile);
        click(code);
        // A valid number starts a 60-second countdown on the code label, which stays disabled
        // until the countdown ends.
        assertEquals("60秒", code.getText().toString());
        assertFalse(code.isEnabled());
        idleUntil(() -> "验证码发送成功".equals(toast()));
        assertNull(store.smsCode(mobile.substring(0, 10)));

        String sms = store.smsCode(mobile);
        // A code that differs from the sent one is refused, and the screen stays open.
        type(login, R.id.et_code, wrong(sms));
        click(login.findViewById(R.id.btn_login));
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // Advances the looper's clock by the full 60 seconds, so the countdown ends at once and
        // the label shows the resend text, enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", code.getText().toString());
        assertTrue(code.isEnabled());

        type(login, R.id.et_code, sms);
        click(login.findViewById(R.id.btn_login));
        idleUntil(login::isFinishing);
        // A successful login stores isLogin, the phone, a nickname ending in the number's last
        // four digits, and a 32-character token in the preferences that CommonUtil reads.
        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean("isLogin", false));
        assertEquals(mobile, prefs.getString("phone", null));
        assertEquals("琴友0001", prefs.getString("nickName", null));
        assertEquals(32, prefs.getString("token", "").length());
        // The device's JPush registration ID must be sent along and stored on the member as regId.
        assertEquals(JPushInterface.getRegistrationID(login), store.memberByMobile(mobile).get("regId").getAsString());
    }

    @Test
    public void passwordLoginNeedsTheSetPassword() {
        String mobile = "13900090002";
        login(mobile);
        // Clears the saved session only; the member created by login stays on the server.
        prefs().edit().clear().commit();
        LoginActivity sms = open(LoginActivity.class, intent(LoginActivity.class));
        // The password-login link finishes the SMS screen and starts the password screen.
        click(sms.findViewById(R.id.tv_login_pwd));
        assertTrue(sms.isFinishing());
        LoginPwdActivity first = next(LoginPwdActivity.class);
        EditText password = first.findViewById(R.id.et_password);
        // Each tap on the eye icon flips the input type between visible text and masked password.
        click(first.findViewById(R.id.iv_pwd));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(first.findViewById(R.id.iv_pwd));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        // A member created by SMS login has no password yet, so the server refuses this login with
        // its own message.
        assertEquals("尚未设置密码，请用验证码登录", pwdLogin(first, mobile, "piano2024"));
        // With the call refused, the network-error toast appears and the progress dialog is closed
        // again.
        store.failing.add("app/user/loginByPwd");
        assertEquals("网络异常，请稍后再试", pwdLogin(first, mobile, "piano2024"));
        assertFalse(dialog().isShowing());
        store.failing.remove("app/user/loginByPwd");

        // Sets a password through the forgotten-password flow. A wrong password is then refused
        // without saving a session, and the right one logs in.
        reset(open(ForgetPwdActivity.class, intent(ForgetPwdActivity.class)), mobile, true, "piano2024");
        assertEquals("密码错误", pwdLogin(mobile, "piano2025"));
        assertFalse(prefs().getBoolean("isLogin", false));
        assertNull(pwdLogin(mobile, "piano2024"));
        assertTrue(prefs().getBoolean("isLogin", false));
        assertEquals(mobile, prefs().getString("phone", null));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        String mobile = "13900090003";
        login(mobile);
        LoginPwdActivity pwd = open(LoginPwdActivity.class, intent(LoginPwdActivity.class));
        click(pwd.findViewById(R.id.tv_login_forget));
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        assertEquals("修改密码", text(forget, R.id.tv_title));
        // An unregistered number is refused only at the second step: its set screen still opens
        // and closes with the not-registered toast, and no member is created.
        assertEquals("该手机号未注册", reset(forget, "13900090004", true, "violin2024"));
        assertNull(store.memberByMobile("13900090004"));

        // A wrong code is likewise refused at the second step, and the member's password stays
        // unset.
        assertEquals("验证码错误", reset(open(ForgetPwdActivity.class, intent(ForgetPwdActivity.class)), mobile, false, "violin2024"));
        assertNull(store.memberByMobile(mobile).get("password"));
        store.failing.add("app/user/forgetPwd");
        // Opens the second step directly with mobile and code extras while forgetPwd is refused.
        ForgetPwdSetActivity failed = open(ForgetPwdSetActivity.class,
                intent(ForgetPwdSetActivity.class).putExtra("mobile", mobile).putExtra("code", store.smsCode(mobile)));
        type(failed, R.id.et_password, "violin2024");
        ShadowToast.reset();
        click(failed.findViewById(R.id.btn_ok));
        idleUntil(() -> toast() != null);
        assertEquals("网络异常，请稍后再试", toast());
        // After the failure the dialog is gone and the screen stays open for another try.
        assertFalse(dialog().isShowing() || failed.isFinishing());
        store.failing.remove("app/user/forgetPwd");
        // A fresh run with the right code succeeds, and the new password then logs in.
        assertEquals("密码修改成功，请重新登录",
                reset(open(ForgetPwdActivity.class, intent(ForgetPwdActivity.class)), mobile, true, "violin2024"));
        assertNull(pwdLogin(mobile, "violin2024"));
    }

    @Test
    public void changePasswordBySmsToTheStoredPhone() {
        String mobile = "13900090011";
        // Before any login no phone is stored, so the label shows only the prompt with no number
        // after it.
        assertEquals("为保证账号安全，需短信验证", text(open(ChangePwdActivity.class, intent(ChangePwdActivity.class)), R.id.tv_mobile));
        login(mobile);
        SettingActivity settings = open(SettingActivity.class, intent(SettingActivity.class));
        click(settings.findViewById(R.id.rl_pwd));
        ChangePwdActivity change = next(ChangePwdActivity.class);
        // After login the stored phone follows the prompt, masked as the first three digits, four
        // stars and the last four.
        assertEquals("为保证账号安全，需短信验证139****0011", text(change, R.id.tv_mobile));
        ShadowToast.reset();
        click(change.findViewById(R.id.tv_code));
        idleUntil(() -> "验证码发送成功".equals(toast()));
        String code = store.smsCode(mobile);
        // A three-character code keeps submit disabled; the full code enables it, and submitting
        // opens the bind-password screen.
        type(change, R.id.et_code, code.substring(0, 3));
        assertFalse(change.findViewById(R.id.btn_submit).isEnabled());
        type(change, R.id.et_code, code);
        click(change.findViewById(R.id.btn_submit));

        BindPwdActivity bind = next(BindPwdActivity.class);
        type(bind, R.id.et_password, "cello20240");
        // setPwd is refused once, so the network toast shows and the dialog closes. The retry
        // finishes the screen with the success toast, and the new password then logs in.
        store.failing.add("app/user/setPwd");
        ShadowToast.reset();
        click(bind.findViewById(R.id.btn_submit));
        idleUntil(() -> "网络异常，请稍后再试".equals(toast()));
        assertFalse(dialog().isShowing());
        store.failing.remove("app/user/setPwd");
        ShadowToast.reset();
        click(bind.findViewById(R.id.btn_submit));
        idleUntil(bind::isFinishing);
        assertEquals("密码设置成功", toast());
        assertNull(pwdLogin(mobile, "cello20240"));
    }

    @Test
    public void oneKeyScreenLogsInBySmsOrOpensPasswordLogin() {
        String mobile = "13900090005";
        LoginOneKeyActivity first = open(LoginOneKeyActivity.class, intent(LoginOneKeyActivity.class));
        // The one-key screen's password link finishes it and opens the password screen. A fresh
        // one-key screen then logs in by SMS code, like the main screen does.
        click(first.findViewById(R.id.tv_login_pwd));
        assertTrue(first.isFinishing());
        next(LoginPwdActivity.class);

        LoginOneKeyActivity oneKey = open(LoginOneKeyActivity.class, intent(LoginOneKeyActivity.class));
        type(oneKey, R.id.et_mobile, mobile);
        click(oneKey.findViewById(R.id.tv_code));
        idleUntil(() -> "验证码发送成功".equals(toast()));
        type(oneKey, R.id.et_code, store.smsCode(mobile));
        click(oneKey.findViewById(R.id.btn_login));
        idleUntil(oneKey::isFinishing);
        assertTrue(prefs().getBoolean("isLogin", false));
        assertEquals(mobile, prefs().getString("phone", null));
    }

    @Test
    public void loginButtonNeedsElevenCharMobileAndFourCharCode() {
        // Enabling needs both an 11-character mobile and a 4-character code: codes of 3 or 5
        // characters and a 10-character mobile each disable the button.
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
        View button = login.findViewById(R.id.btn_login);
        type(login, R.id.et_mobile, "13900090006");
        type(login, R.id.et_code, "123");
        assertFalse(button.isEnabled());
        type(login, R.id.et_code, "1234");
        assertTrue(button.isEnabled());
        type(login, R.id.et_mobile, "1390009000");
        assertFalse(button.isEnabled());
        type(login, R.id.et_mobile, "13900090006");
        assertTrue(button.isEnabled());
        type(login, R.id.et_code, "12345");
        assertFalse(button.isEnabled());
    }

    @Test
    public void passwordLoginNeedsEightToTwentyChars() {
        // Passwords of 8 and 20 characters enable submit and 7 and 21 do not, so both bounds are
        // inclusive.
        LoginPwdActivity login = open(LoginPwdActivity.class, intent(LoginPwdActivity.class));
        View button = login.findViewById(R.id.btn_submit);
        type(login, R.id.et_mobile, "13900090007");
        type(login, R.id.et_password, "1234567");
        assertFalse(button.isEnabled());
        type(login, R.id.et_password, "12345678");
        assertTrue(button.isEnabled());
        type(login, R.id.et_password, "12345678901234567890");
        assertTrue(button.isEnabled());
        type(login, R.id.et_password, "123456789012345678901");
        assertFalse(button.isEnabled());
        // The mobile typed last decides by the same rule.
        type(login, R.id.et_mobile, "1390009000");
        type(login, R.id.et_password, "1234567");
        type(login, R.id.et_mobile, "13900090007");
        assertFalse(button.isEnabled());
        type(login, R.id.et_mobile, "1390009000");
        type(login, R.id.et_password, "12345678");
        type(login, R.id.et_mobile, "13900090007");
        assertTrue(button.isEnabled());
    }

    @Test
    public void codeButtonNeedsElevenCharMobile() {
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, intent(ForgetPwdActivity.class));
        // An empty mobile and a 12-digit one are each refused on both the SMS login and
        // forgotten-password screens. No countdown starts, since the labels stay enabled.
        for (String bad : new String[] {"", "139000900081"}) {
            type(login, R.id.et_mobile, bad);
            type(forget, R.id.et_mobile, bad);
            for (TextView code : new TextView[] {login.findViewById(R.id.tv_code), forget.findViewById(R.id.tv_code)}) {
                ShadowToast.reset();
                click(code);
                assertEquals("请输入正确的手机号", toast());
                assertTrue(code.isEnabled());
            }
        }
        // Gives any stray request time to reach the server before checking that no code was made
        // for the 12-digit number.
        idle(300);
        assertNull(store.smsCode("139000900081"));
    }

    /**
     * The same preferences file that CommonUtil.getToken and isLogin read.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
    }

    private static String wrong(String code) {
        // Any code other than the real one: 0000, or 1111 when the real code is 0000.
        return code.equals("0000") ? "1111" : "0000";
    }

    /** Both steps of the forgotten-password screens; answers the toast of the second. */
    private String reset(ForgetPwdActivity forget, String mobile, boolean rightCode, String password) {
        type(forget, R.id.et_mobile, mobile);
        ShadowToast.reset();
        click(forget.findViewById(R.id.tv_code));
        idleUntil(() -> "验证码发送成功".equals(toast()));
        String code = store.smsCode(mobile);
        // When rightCode is false, wrong(code) is submitted so the refusal happens at the second
        // step.
        type(forget, R.id.et_code, rightCode ? code : wrong(code));
        click(forget.findViewById(R.id.btn_next));
        ForgetPwdSetActivity set = next(ForgetPwdSetActivity.class);
        assertEquals("设置新密码", text(set, R.id.tv_title));
        type(set, R.id.et_password, password);
        ShadowToast.reset();
        click(set.findViewById(R.id.btn_ok));
        // Waits for the set screen to finish, so refusals must close it too; a screen that stayed
        // open would fail at the 20-second idleUntil limit.
        idleUntil(set::isFinishing);
        return toast();
    }

    /** Answers the toast of a failed password login, null when it logged in. */
    private static String pwdLogin(LoginPwdActivity login, String mobile, String password) {
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, password);
        ShadowToast.reset();
        click(login.findViewById(R.id.btn_submit));
        // The toast was reset just before, so a login that finishes without toasting returns null,
        // and any toast marks a failure.
        idleUntil(() -> login.isFinishing() || toast() != null);
        return toast();
    }

    private static String pwdLogin(String mobile, String password) {
        // Opens a fresh password screen for each attempt, since a successful login finishes the
        // one it used.
        return pwdLogin(open(LoginPwdActivity.class, intent(LoginPwdActivity.class)), mobile, password);
    }
}
