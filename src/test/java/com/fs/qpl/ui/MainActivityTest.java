package com.fs.qpl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.stubserver.StubServer;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeTabFilledFromServer() throws Exception {
        StubServer server = StubServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView notice = activity.findViewById(R.id.tv_notice);
        long end = System.currentTimeMillis() + 20000;
        while (notice.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        List<String> tabs = new ArrayList<>();
        collectTexts(activity.findViewById(R.id.tab_layout), tabs);
        assertEquals("[首页, 购课, 约课, 上课, 我的]", tabs.toString());

        List<String> topNotices = new ArrayList<>();
        for (JsonObject n : server.store().notices) {
            if (n.get("top").getAsInt() == 1) {
                topNotices.add(n.get("noticeTitle").getAsString());
            }
        }
        assertTrue(notice.getText() + " is not a pinned notice", topNotices.contains(notice.getText().toString()));
        // The home tab keeps the base config that search and customer service read.
        assertTrue(activity.getSharedPreferences(Constants.SYSCONFIG, Context.MODE_PRIVATE).contains("baseConfig"));
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
