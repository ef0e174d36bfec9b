/*
 * Tests the classroom: entering it from a lesson's details, following the teacher's page changes,
 * ending the lesson, and asking for permissions, plus the separate video-call entrance. room reads
 * the private mParams field of the shared TRTCCloud instance to get the joined room id. answer
 * replays a permission-request result, granting every requested permission except CAMERA when
 * camera is false. The tests change server state through store.teacherPage and store.teacherFinish
 * and idle until the UI follows.
 */
package com.fs.qpl.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.fs.qpl.R;
import com.fs.qpl.ui.RTCActivity;
import com.fs.qpl.ui.RTCEntranceActivity;
import com.fs.qpl.ui.VideoPlayActivity;
import com.fs.qpl.ui.mine.VersionActivity;
import com.fs.qpl.ui.shangke.ShangkeActivity;
import com.fs.qpl.ui.shangke.ShangkeDetailsActivity;
import com.google.gson.JsonObject;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

public class ClassroomTest extends LessonSteps {

    /**
     * Granting these four in advance lets the room open without asking; the second test leaves
     * them ungranted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The room the TRTC stand-in has joined, 0 when none. */
    private static long room() throws Exception {
        // The field is private, so reflection is used; it is read from the same shared instance
        // the app uses.
        Field params = TRTCCloud.class.getDeclaredField("mParams");
        params.setAccessible(true);
        Object joined = params.get(TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication()));
        return joined == null ? 0 : ((TRTCCloudDef.TRTCParams) joined).roomId;
    }

    private static void answer(ShangkeActivity room, boolean camera) {
        PermissionsRequest asked = shadowOf(room).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // Only CAMERA can be refused; for example, with camera false a request for CAMERA and
            // RECORD_AUDIO yields DENIED, GRANTED.
            boolean granted = camera || !asked.requestedPermissions[i].equals(Manifest.permission.CAMERA);
            results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (granted) {
                // Granted permissions are also recorded on the application shadow, so later
                // permission checks by the app agree with the result delivered.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions[i]);
            }
        }
        // The result is delivered directly with the request's own code, as the system would after
        // the dialog.
        room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    @Test
    public void classroomFollowsTheTeacherUntilTheLessonEnds() throws Exception {
        JsonObject lesson = lesson("13900120004");
        // Score 201 is attached so the room has pages to show; three are expected below.
        attach(id(lesson), 201);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ShangkeDetailsActivity details = details(id(lesson));
        click(details.findViewById(R.id.ll_shangke));
        started(ShangkeActivity.class);
        ShangkeActivity room = next(ShangkeActivity.class);
        assertEquals(Arrays.asList("切分音陪练", "王思雨老师"), Arrays.asList(text(room, R.id.tv_title), text(room, R.id.tv_teacher_name)));
        ViewPager pages = room.findViewById(R.id.viewPager);
        RecyclerView dots = room.findViewById(R.id.rc_v);
        // The ViewPager and the dot indicator list must both reach three entries before the room
        // is checked.
        idleUntil(() -> pages.getAdapter().getCount() == 3 && dots.getChildCount() == 3);
        // The joined room id equals the lesson's orderId.
        assertEquals(id(lesson), room());
        // The member's heartbeat is stored under "u:" plus its uid; waiting for it shows the room
        // is reporting.
        idleUntil(() -> store.lastHeartbeat("u:" + lesson.get("uid").getAsLong()) != null);

        // The teacher moves to index 2, the third page; the room must follow and mark dot 2 while
        // hiding dot 0's marker.
        store.teacherPage(id(lesson), 2);
        idleUntil(() -> pages.getCurrentItem() == 2 && dots.getChildAt(2).findViewById(R.id.ll_select).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dots.getChildAt(0).findViewById(R.id.ll_select).getVisibility());

        // Finishing the lesson on the server makes the room show a dialog; confirming it closes
        // the room.
        store.teacherFinish(id(lesson));
        idleUntil(() -> dialog() instanceof android.app.AlertDialog);
        confirm("课程已结束");
        assertTrue(room.isFinishing());
        // Back on details, the finished lesson offers review and playback, and playback loads the
        // lesson's videoUrl.
        idleUntil(() -> actions(details).equals(Arrays.asList("评价老师", "观看回放")));
        click(details.findViewById(R.id.ll_video));
        VideoPlayActivity video = next(VideoPlayActivity.class);
        assertEquals(lesson.get("videoUrl").getAsString(), shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void firstEntryAsksForPermissionsThenJoinsAsTheMember() throws Exception {
        JsonObject lesson = lesson("13900120005");
        attach(id(lesson), 201);
        ShangkeDetailsActivity details = details(id(lesson));
        click(details.findViewById(R.id.ll_shangke));
        started(ShangkeActivity.class);
        // Built from the queued intent so this first instance can be destroyed before the second
        // entry.
        ActivityController<ShangkeActivity> denied = Robolectric.buildActivity(ShangkeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Camera is refused, so switching video shows the permission tip.
        answer(denied.get(), false);
        click(denied.get().findViewById(R.id.ll_change_video));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rtc_permisson_error_tip), toast());
        // A "sent" count of 0 shows the page change reached no member while permissions were
        // refused.
        assertEquals(0, store.teacherPage(id(lesson), 1).get("sent").getAsInt());
        click(denied.get().findViewById(R.id.ll_back));
        denied.destroy();

        click(details.findViewById(R.id.ll_shangke));
        started(ShangkeActivity.class);
        ShangkeActivity room = next(ShangkeActivity.class);
        // All permissions are granted this time, so the room joins and the same page change
        // reaches one member.
        answer(room, true);
        ViewPager pages = room.findViewById(R.id.viewPager);
        idleUntil(() -> pages.getAdapter().getCount() == 3);
        assertEquals(id(lesson), room());
        idleUntil(() -> store.lastHeartbeat("u:" + lesson.get("uid").getAsLong()) != null);
        assertEquals(1, store.teacherPage(id(lesson), 1).get("sent").getAsInt());
        idleUntil(() -> pages.getCurrentItem() == 1);
        store.teacherFinish(id(lesson));
        idleUntil(() -> dialog() instanceof android.app.AlertDialog);
        confirm("课程已结束");
        assertTrue(room.isFinishing());
    }

    @Test
    public void videoCallTestNeedsRoomAndUser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        VersionActivity version = open(VersionActivity.class, intent(VersionActivity.class));
        click(version.findViewById(R.id.rl_version));
        RTCEntranceActivity entrance = next(RTCEntranceActivity.class);
        // Room id is checked before user name: an empty form gives the room prompt, and a room
        // alone gives the user prompt.
        click(entrance.findViewById(R.id.btn_enter));
        assertEquals("请输入房间号", toast());
        type(entrance, R.id.et_room_id, "8088");
        click(entrance.findViewById(R.id.btn_enter));
        assertEquals("请输入用户名", toast());
        type(entrance, R.id.et_user_id, "tester");
        click(entrance.findViewById(R.id.btn_enter));
        RTCActivity call = next(RTCActivity.class);
        // The call joins the typed room number 8088.
        assertEquals(8088, room());
        click(call.findViewById(R.id.trtc_ic_back));
        assertTrue(call.isFinishing());
    }
}
