/*
 * Drives the app through broadcast push messages and an in-app update, using Robolectric and the
 * shared AppTest fixture's `store` data and helpers. Each push builds an intent with a JSON extra,
 * broadcasts it and idles the main looper so the receiver has run before the test checks which
 * activity was started. The update test raises the version record in `store.version` so
 * MainActivity offers it. It then accepts the offer and checks the install intent, the downloaded
 * bytes and the last notification. A finally block writes back the seeded values so later tests
 * see the original record.
 */
package com.fs.qpl.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.shangke.ShangkeDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushUpdateTest extends AppTest {

    @Test
    public void openedNotificationShowsItsLesson() {
        // Types 1 to 3 pick lessons at indices 5, 10 and 15; for example, type 2 sends msgtype "2"
        // with the orderId of store.lessons.get(10) as msgData.
        for (int type = 1; type <= 3; type++) {
            JsonObject lesson = store.lessons.get(type * 5);
            push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                    "{\"msgtype\":\"" + type + "\",\"msgData\":\"" + lesson.get("orderId").getAsLong() + "\"}");
            // peek leaves the intent in the started-activity queue, so it is inspected here
            // without being consumed.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // Exact equality means FLAG_ACTIVITY_NEW_TASK is the only flag set on the launch from
            // the receiver.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
            ShangkeDetailsActivity details = next(ShangkeDetailsActivity.class);
            TextView teacher = details.findViewById(R.id.tv_teacher_name);
            // The teacher name arrives after an asynchronous load, so the test waits for non-empty
            // text before comparing.
            idleUntil(() -> teacher.getText().length() > 0);
            assertEquals(lesson.get("teacherNickName").getAsString(), teacher.getText().toString());
            assertEquals(lesson.get("courseName").getAsString() + "在线陪练", text(details, R.id.tv_course_name));
        }
    }

    @Test
    public void badPushPayloadsStartNothing() {
        // Unknown msgtype 4, a non-numeric msgData, a missing msgData, a JSON array, non-JSON text
        // and a null extra must each be ignored.
        String[] bad = {"{\"msgtype\":\"4\",\"msgData\":\"10001\"}", "{\"msgtype\":\"1\",\"msgData\":\"abc\"}",
                "{\"msgtype\":\"1\"}", "[1]", "not json", null};
        for (String extra : bad) {
            push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra);
        }
        // A valid payload on the RECEIVED action must not navigate either; only the OPENED action
        // above does.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"msgtype\":\"1\",\"msgData\":\"10001\"}");
        // One null check covers all seven broadcasts, because any start would still be queued
        // here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // With the seeded version record, 1.5 s of idling must pass without an update dialog.
        idle(1500);
        assertNull(dialog());

        // The copy keeps the seeded note and url for the assertions below and for the restore in
        // finally.
        JsonObject seed = store.version.deepCopy();
        try {
            store.version.addProperty("versionCode", 2);
            store.version.addProperty("versionName", "1.1.0");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idleUntil(() -> dialog() != null);
            AlertDialog offer = (AlertDialog) dialog();
            // The title is built from versionName with a "v" prefix: "1.1.0" gives "v1.1.0".
            assertEquals("发现新版本 v1.1.0", shadowOf(offer).getTitle().toString());
            assertEquals(seed.get("note").getAsString(), shadowOf(offer).getMessage().toString());
            click(offer.getButton(DialogInterface.BUTTON_POSITIVE));

            Application app = RuntimeEnvironment.getApplication();
            // The download runs off the main thread, so the test waits until the install intent is
            // started.
            idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(main.getExternalCacheDir(), "qinpeilian_user.apk");
            // Fetching the same url directly proves the saved APK matches the served bytes
            // exactly.
            try (InputStream served = new URL(seed.get("url").getAsString()).openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
            }
            List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                    .getAllNotifications();
            // Only the most recent notification is checked, since progress notifications may be
            // posted before it.
            assertEquals("下载完成", shown.get(shown.size() - 1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        } finally {
            // add replaces any existing value, so every key the seed held is put back to its
            // original value.
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                store.version.add(e.getKey(), e.getValue());
            }
        }
    }

    private static void push(String action, String extra) {
        // The category, package and extra key address the app's push receiver; a null extra is
        // passed through unchanged.
        Intent intent = new Intent(action).addCategory("com.fs.qpl").setPackage("com.fs.qpl")
                .putExtra("cn.jpush.android.EXTRA", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling runs the receiver and anything it posts before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
