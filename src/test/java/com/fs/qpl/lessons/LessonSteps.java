package com.fs.qpl.lessons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.bean.YuepuEntity;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.shangke.ShangkeDetailsActivity;
import com.fs.qpl.ui.shangke.ShangkeYuepuSelectActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Steps the lesson tests share: a booked lesson, its details page, attached sheet music. */
abstract class LessonSteps extends AppTest {

    /** A new member with a paid package and one lesson booked with teacher 101. */
    protected JsonObject lesson(String mobile) {
        login(mobile);
        buyPackage(1);
        return book(101);
    }

    protected static long id(JsonObject lesson) {
        return lesson.get("orderId").getAsLong();
    }

    protected static String day(JsonObject lesson, String pattern) throws Exception {
        return new SimpleDateFormat(pattern, java.util.Locale.CHINA)
                .format(new SimpleDateFormat("yyyy-MM-dd").parse(lesson.get("courseDate").getAsString()));
    }

    protected static ShangkeDetailsActivity details(long orderId) {
        ShangkeDetailsActivity details = open(ShangkeDetailsActivity.class,
                intent(ShangkeDetailsActivity.class).putExtra("orderId", orderId));
        idleUntil(() -> text(details, R.id.tv_course_name).length() > 0);
        return details;
    }

    /** The labels of the actions the details page shows. */
    protected static List<String> actions(Activity details) {
        List<String> out = new ArrayList<>();
        for (int id : new int[] {R.id.rl_cancel, R.id.ll_upload, R.id.rl_ping, R.id.ll_shangke, R.id.ll_video}) {
            out.addAll(texts(details.findViewById(id)));
        }
        return out;
    }

    /** Waits until the app has started an activity of that type (after a network answer). */
    protected static void started(Class<?> type) {
        idleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName());
        });
    }

    protected static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) dialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Adds every item of a library score to the lesson on the score's page, as 添加乐谱 does. */
    protected void attach(long orderId, long yuepuId) {
        JsonObject yuepu = null;
        for (JsonObject y : store.yuepus) {
            yuepu = y.get("yuepuId").getAsLong() == yuepuId ? y : yuepu;
        }
        ShangkeYuepuSelectActivity select = open(ShangkeYuepuSelectActivity.class, intent(ShangkeYuepuSelectActivity.class)
                .putExtra("yuepu", new Gson().fromJson(yuepu, YuepuEntity.class)).putExtra("orderId", orderId));
        idleUntil(() -> rows(select, R.id.rv) > 0);
        click(select.findViewById(R.id.cb_checked));
        click(select.findViewById(R.id.btn_add));
        idleUntil(select::isFinishing);
    }

    /** The two lists of the 上课 tab (待上课, 已完成), opened by tapping the tab. */
    protected static View[] lessonLists(MainActivity main) {
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(3));
        List<android.support.v4.app.Fragment> lists = main.getSupportFragmentManager().findFragmentByTag("activity")
                .getChildFragmentManager().getFragments();
        return new View[] {lists.get(0).getView(), lists.get(1).getView()};
    }

    protected static RecyclerView rv(View list) {
        return list.findViewById(R.id.rv);
    }
}
