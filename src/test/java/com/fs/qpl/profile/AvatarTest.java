/*
 * Tests changing the avatar from the profile screen. The header opens a three-item menu. With
 * storage permission denied, the first choice only shows a refusal toast. Once permission is
 * granted, the first choice starts image capture and the second starts a gallery pick for images.
 * A 400×300 red PNG returned by the pick is cropped, uploaded and saved as the member's `headImg`,
 * which the test reads back to check the size. Finally the upload is made to fail and the test
 * checks the error path.
 */
package com.fs.qpl.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.ui.mine.UserInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Runs in the graphics mode of the start, where the picker's crop decodes real pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest extends AppTest {

    /**
     * Opens the menu and checks its three entries every time, then taps by index: 0 for the photo,
     * 1 for the gallery, 2 for cancel. The entries are children of the first view inside the
     * dialog's content.
     */
    private static void choose(UserInfoActivity activity, int item) {
        click(activity.findViewById(R.id.rl_head));
        ViewGroup menu = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("[拍摄照片, 从手机相册选择, 取消]", texts(menu).toString());
        click(menu.getChildAt(item));
    }

    @Test
    public void storageDeniedRefusesThenGalleryPhotoIsCroppedAndSaved() throws Exception {
        String mobile = "13900130021";
        login(mobile);
        UserInfoActivity activity = open(UserInfoActivity.class, intent(UserInfoActivity.class));
        choose(activity, 0);
        // Robolectric surfaces a permission request as an activity started for result. Answering
        // it with the names and results extras below is how the activity receives the denial.
        IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.intent.getAction());
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        assertEquals("拒绝", toast());
        // A denial must start nothing else.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Granting on the application shadow lets later permission checks pass without another
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(activity, 0);
        // The capture intent is only checked and consumed, never answered.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        choose(activity, 1);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // A 400×300 source becomes the 200×200 result checked below, so the crop outputs a fixed
        // square whatever the aspect ratio.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "red.png");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(file);
        // Returning the file Uri starts the crop and upload. Success is signalled only by the
        // toast.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idleUntil(() -> "修改成功".equals(toast()));

        String url = store.memberByMobile(mobile).get("headImg").getAsString();
        assertTrue(url, url.startsWith(store.base + "upload/"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // `inJustDecodeBounds` reads the width and height without decoding the pixels.
        size.inJustDecodeBounds = true;
        try (InputStream in = new URL(url).openStream()) {
            BitmapFactory.decodeStream(in, null, size);
        }
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);

        // With the upload failing, the same picture gives a network-error toast and the progress
        // dialog is closed.
        store.failing.add("app/uploadOSS");
        choose(activity, 1);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(uri));
        idleUntil(() -> "网络异常，请稍后再试".equals(toast()));
        assertFalse(dialog().isShowing());
    }
}
