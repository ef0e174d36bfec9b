/*
 * Exercises the profile screen end to end: each test logs in with its own mobile number, opens the
 * profile screen from the main activity's fifth tab, edits one field through the app's real dialog
 * or editor screen, and then checks the label on screen, the member record in `store`, and in some
 * tests the profile tab. `userInfo` has to run first in every test, because it sets `main` and
 * `mobile`, which `tab` and `stored` read. The dialog helpers work as a chain: `opened` waits for
 * the dialog a tap brings up, `wheels` pulls the pickers out of its layout, `spin` turns one so
 * the app's listener fires, and `tap` presses a button or menu row by its exact text.
 */
package com.fs.qpl.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.mine.ChangeNickNameActivity;
import com.fs.qpl.ui.mine.UserInfoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class UserInfoTest extends AppTest {

    /**
     * Set only by `userInfo`; `tab()` dereferences it, so calling `tab()` first throws
     * NullPointerException.
     */
    private MainActivity main;
    /**
     * Key for `stored`; each test uses a different number, so one test's edits are never checked
     * against another member's record.
     */
    private String mobile;

    /** Logs in, opens the 我的 tab (which caches the member) and taps 个人资料. */
    private UserInfoActivity userInfo(String mobile) {
        this.mobile = mobile;
        login(mobile);
        main = open(MainActivity.class, intent(MainActivity.class));
        // Child 0 of the tab layout holds the tab views, and index 4 picks the fifth of them.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(4));
        // Waiting for the "member" key, not a fixed delay, makes the next tap happen only once the
        // tab has written the member into the preferences.
        idleUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE)
                .contains("member"));
        click(tab().findViewById(R.id.ll_userinfo));
        UserInfoActivity activity = next(UserInfoActivity.class);
        // The title check fails early if the tap opened some other screen.
        assertEquals("个人资料", text(activity, R.id.tv_title));
        return activity;
    }

    private View tab() {
        return main.getSupportFragmentManager().findFragmentByTag("mine").getView();
    }

    private JsonElement stored(String key) {
        // Gson's `JsonObject.get` returns null for an absent key, which lets the birthday test
        // assert that nothing was saved.
        return store.memberByMobile(mobile).get(key);
    }

    /** Taps the row of a dialog (menu item, 确定, 取消) that shows this text. */
    private static void tap(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, so
        // the exact comparison below stops "确定" from hitting a longer row that contains it.
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (label.equals(((TextView) v).getText().toString())) {
                click(v);
                return;
            }
        }
        // A missing label fails the test and names the label, instead of doing nothing.
        throw new AssertionError("no " + label);
    }

    private static NumberPicker[] wheels(Dialog dialog) {
        // Assumes the dialog layout: the content root's first child holds the wheel row as its
        // second child, and every child of that row is a NumberPicker (anything else throws
        // ClassCastException).
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup row = (ViewGroup) root.getChildAt(1);
        NumberPicker[] wheels = new NumberPicker[row.getChildCount()];
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = (NumberPicker) row.getChildAt(i);
        }
        return wheels;
    }

    /** Turns a wheel to a value as a finger does: the wheel reports the change to its listener. */
    private static void spin(NumberPicker wheel, int value) {
        // The old value is read before `setValue`, because the listener is sent both values and
        // `setValue` alone does not call it, so wheels that depend on this one would never update.
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(wheel, old, value);
        }
    }

    private static Dialog opened(View row) {
        // The current dialog is saved before the click so a dialog left over from an earlier tap
        // is not taken for the new one.
        Dialog before = dialog();
        click(row);
        idleUntil(() -> dialog() != before);
        return dialog();
    }

    @Test
    public void nicknameChecksThenSavesAndShowsOnProfileTab() {
        UserInfoActivity info = userInfo("13900130011");
        assertEquals("琴友0011", text(info, R.id.tv_nickname));
        click(info.findViewById(R.id.rl_nickname));
        ChangeNickNameActivity edit = next(ChangeNickNameActivity.class);
        assertEquals("琴友0011", text(edit, R.id.et_nick_name));
        // An empty name is refused at once: the toast is checked with no idling.
        type(edit, R.id.et_nick_name, "");
        click(edit.findViewById(R.id.tv_submit));
        assertEquals("请输入昵称", toast());
        // This name has 17 characters, one more than the 16 allowed; that refusal only shows after
        // idling, and the editor stays open.
        type(edit, R.id.et_nick_name, "一二三四五六七八九十一二三四五六七");
        click(edit.findViewById(R.id.tv_submit));
        idleUntil(() -> "昵称不能超过16个字".equals(toast()));
        assertFalse(edit.isFinishing());
        type(edit, R.id.et_nick_name, "小提琴手阿明");
        click(edit.findViewById(R.id.tv_submit));
        // A valid name closes the editor, and the save has to reach the store and the profile tab.
        idleUntil(edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("小提琴手阿明", stored("nickName").getAsString());
        idleUntil(() -> "小提琴手阿明".equals(text(tab(), R.id.tv_nickname)));
        // One more simulated second lets pending main-looper work finish before the profile
        // screen's own label is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("小提琴手阿明", text(info, R.id.tv_nickname));
        // A separate instance is taken through its whole lifecycle, so the EventBus check sees the
        // state after `onDestroy`.
        ActivityController<UserInfoActivity> closed = Robolectric.buildActivity(UserInfoActivity.class, intent(UserInfoActivity.class)).setup();
        closed.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(closed.get()));
    }

    @Test
    public void sexMenuSavesIndex() {
        UserInfoActivity info = userInfo("13900130012");
        tap(opened(info.findViewById(R.id.rl_sex)), "女");
        // The label changes straight after the tap, but the saved index (女 = 1, 男 = 0) appears
        // only after idling.
        assertEquals("女", text(info, R.id.tv_sex));
        idleUntil(() -> stored("sex").getAsInt() == 1 && "修改成功".equals(toast()));
        tap(opened(info.findViewById(R.id.rl_sex)), "男");
        assertEquals("男", text(info, R.id.tv_sex));
        idleUntil(() -> stored("sex").getAsInt() == 0);
    }

    @Test
    public void birthdayRejectsFutureThenSavesLeapDayAndAge() {
        UserInfoActivity info = userInfo("13900130013");
        Dialog picker = opened(info.findViewById(R.id.rl_birthday));
        // A year three years ahead makes any date chosen on the wheels fall after today.
        spin(wheels(picker)[0], LocalDate.now().getYear() + 3);
        tap(picker, "确定");
        idleUntil(() -> "生日不能晚于今天".equals(toast()));
        // The refused date must leave the record without a birthday key at all.
        assertNull(stored("birthday"));

        picker = opened(info.findViewById(R.id.rl_birthday));
        NumberPicker[] ymd = wheels(picker);
        // Year, month and day are turned in that order; 29 is valid only for February of a leap
        // year such as 2012.
        spin(ymd[0], 2012);
        spin(ymd[1], 2);
        spin(ymd[2], 29);
        tap(picker, "确定");
        assertEquals("2012-02-29", text(info, R.id.tv_birthday));
        idleUntil(() -> stored("birthday") != null);
        // The screen shows the bare date, while the record stores it with a midnight time
        // appended.
        assertEquals("2012-02-29 00:00:00", stored("birthday").getAsString());
        // Period counts whole years, so on any day before the yearly anniversary the count is one
        // lower; the tab's age label has to match that count.
        String age = Period.between(LocalDate.of(2012, 2, 29), LocalDate.now()).getYears() + "岁";
        idleUntil(() -> age.equals(text(tab(), R.id.tv_age)));
    }

    @Test
    public void locationUsesDistrictForMunicipalitiesElseCity() {
        UserInfoActivity info = userInfo("13900130014");
        Dialog picker = opened(info.findViewById(R.id.rl_location));
        NumberPicker[] wheels = wheels(picker);
        // The province wheel is found by its displayed name, so the test does not depend on where
        // a province sits in the list.
        spin(wheels[0], Arrays.asList(wheels[0].getDisplayedValues()).indexOf("上海市"));
        // For a municipality the middle wheel is left alone and the third (district) wheel's entry
        // 1 goes into the label.
        spin(wheels[2], 1);
        tap(picker, "确定");
        assertEquals("上海市-徐汇区", text(info, R.id.tv_location));
        idleUntil(() -> stored("location") != null);
        assertEquals("上海市-徐汇区", stored("location").getAsString());

        picker = opened(info.findViewById(R.id.rl_location));
        wheels = wheels(picker);
        spin(wheels[0], Arrays.asList(wheels[0].getDisplayedValues()).indexOf("广东省"));
        // For a province the city (entry 1) goes into the label, although the district wheel is
        // also turned to entry 2.
        spin(wheels[1], 1);
        spin(wheels[2], 2);
        tap(picker, "确定");
        assertEquals("广东省-深圳市", text(info, R.id.tv_location));
        idleUntil(() -> "广东省-深圳市".equals(stored("location").getAsString()));
    }

    @Test
    public void instrumentPickerListsEachOnceAndSavesChoice() {
        UserInfoActivity info = userInfo("13900130015");
        List<String> names = new ArrayList<>();
        // Expected names come in store order, one per instrument.
        for (JsonObject i : store.instruments) {
            names.add(i.get("instrumentName").getAsString());
        }
        Dialog picker = opened(info.findViewById(R.id.rl_instrument));
        assertEquals(names, Arrays.asList(wheels(picker)[0].getDisplayedValues()));
        // Cancelling and reopening must show the same list again, not a list with the names added
        // a second time.
        tap(picker, "取消");
        picker = opened(info.findViewById(R.id.rl_instrument));
        assertEquals(names, Arrays.asList(wheels(picker)[0].getDisplayedValues()));
        // Entry 2 is the third instrument; its id has to be saved, and its name has to appear on
        // the tab and be visible there.
        spin(wheels(picker)[0], 2);
        tap(picker, "确定");
        assertEquals(names.get(2), text(info, R.id.tv_instrument));
        long id = store.instruments.get(2).get("instrumentId").getAsLong();
        idleUntil(() -> stored("instrumentId") != null && stored("instrumentId").getAsLong() == id);
        idleUntil(() -> names.get(2).equals(text(tab(), R.id.tv_instrument)));
        assertEquals(View.VISIBLE, tab().findViewById(R.id.tv_instrument).getVisibility());
    }
}
