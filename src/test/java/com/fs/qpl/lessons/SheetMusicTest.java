/*
 * Robolectric tests that drive the lesson sheet-music screens against the test store. They choose
 * scores from the instrument-tabbed library and attach them to a lesson, upload album photos under
 * a name, and page through the photo viewer. Each test acts on views and waits with idleUntil for
 * asynchronous loads. It then checks both the screen and the records now in store.orderYuepus.
 * Paths put in store.failing keep failing until removed, so each add must be paired with its
 * removal before later steps need that endpoint.
 */
package com.fs.qpl.lessons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fs.qpl.R;
import com.fs.qpl.ui.shangke.ShangkeDetailsActivity;
import com.fs.qpl.ui.shangke.ShangkeYuepuActivity;
import com.fs.qpl.ui.shangke.ShangkeYuepuPhotoActivity;
import com.fs.qpl.ui.shangke.ShangkeYuepuSelectActivity;
import com.fs.qpl.ui.shangke.ShangkeYuepuUploadActivity;
import com.fs.qpl.ui.shangke.YuePuListFragment;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class SheetMusicTest extends LessonSteps {

    /**
     * Returns the view of the library's YuePuListFragment whose instrumentId matches, or null
     * while that page's fragment does not exist yet; callers therefore wait for a non-null result
     * before reading its list.
     */
    private static View tab(ShangkeYuepuActivity library, long instrumentId) {
        for (Fragment f : library.getSupportFragmentManager().getFragments()) {
            if (f instanceof YuePuListFragment && ((YuePuListFragment) f).instrumentId == instrumentId) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Collects the yuepuItemTitle of every orderYuepus record whose orderId matches, in store
     * order, so assertions compare the ordered titles attached to one lesson.
     */
    private List<String> sheetsOf(long orderId) {
        List<String> out = new ArrayList<>();
        for (JsonObject y : store.orderYuepus) {
            if (y.get("orderId").getAsLong() == orderId) {
                out.add(y.get("yuepuItemTitle").getAsString());
            }
        }
        return out;
    }

    @Test
    public void libraryScoresAreAddedPreviewedAndRemoved() throws Exception {
        JsonObject lesson = lesson("13900120006");
        // With the instrument request failing, the first library opening runs a search with no
        // instruments loaded. Removing the path right after lets the library opened from the
        // details screen load its tabs normally.
        store.failing.add("app/instrument/getInstrument");
        ShangkeYuepuActivity offline = open(ShangkeYuepuActivity.class, intent(ShangkeYuepuActivity.class).putExtra("orderId", id(lesson)));
        ((EditText) offline.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        store.failing.remove("app/instrument/getInstrument");
        ShangkeDetailsActivity details = details(id(lesson));
        click(details.findViewById(R.id.tv_upload));
        ShangkeYuepuActivity library = next(ShangkeYuepuActivity.class);
        TabLayout tabs = library.findViewById(R.id.xTablayout);
        // The tab count must reach the number of stored instruments and the page for instrumentId
        // 1 must exist before its list is read; either can lag the other.
        idleUntil(() -> tabs.getTabCount() == store.instruments.size() && tab(library, 1) != null);
        assertEquals(Arrays.asList("钢琴", "小提琴"), Arrays.asList(tabs.getTabAt(0).getText(), tabs.getTabAt(2).getText()));
        RecyclerView piano = rv(tab(library, 1));
        idleUntil(() -> piano.getChildCount() == 2);
        type(library, R.id.et_search, "车尔尼");
        ((EditText) library.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching for 车尔尼 narrows the piano list from its 2 rows to 1.
        idleUntil(() -> piano.getChildCount() == 1);
        assertEquals(Arrays.asList("车尔尼钢琴初步教程 Op.599", "车尔尼", "上海音乐出版社"), texts(piano.getChildAt(0)));

        click(library.findViewById(R.id.il_open));
        // The category menu opens as a popup window whose content view is itself the category
        // RecyclerView, with 4 rows once loaded.
        RecyclerView cates = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        idleUntil(() -> cates.getChildCount() == 4);
        assertEquals("弦乐器", text(cates.getChildAt(1), R.id.tv_cate_name));
        // Tapping the first instrument under the second category, 弦乐器, moves the pager to page 2,
        // the 小提琴 tab, whose fragment has instrumentId 3.
        click(((RecyclerView) cates.getChildAt(1).findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_instrument));
        assertEquals(2, ((ViewPager) library.findViewById(R.id.page)).getCurrentItem());
        idleUntil(() -> tab(library, 3) != null && rv(tab(library, 3)).getChildCount() == 1);
        click(rv(tab(library, 3)).getChildAt(0).findViewById(R.id.ll_content));

        ShangkeYuepuSelectActivity score = next(ShangkeYuepuSelectActivity.class);
        assertEquals(Arrays.asList("乐谱详情", "铃木小提琴教程 第一册"), Arrays.asList(text(score, R.id.tv_title), text(score, R.id.tv_yuepu_name)));
        RecyclerView items = score.findViewById(R.id.rv);
        idleUntil(() -> items.getChildCount() == 2);
        // Adding with nothing checked only shows 请选择乐谱 and keeps the screen open.
        click(score.findViewById(R.id.btn_add));
        assertEquals("请选择乐谱", toast());
        for (int i = 0; i < 2; i++) {
            click(items.getChildAt(i).findViewById(R.id.cb_checked));
        }
        click(score.findViewById(R.id.btn_add));
        // After both boxes are checked, the add finishes the select screen. The store and the
        // details list then hold the two items in row order.
        idleUntil(score::isFinishing);
        assertEquals("添加成功", toast());
        assertEquals(Arrays.asList("小星星变奏曲", "快乐的农夫"), sheetsOf(id(lesson)));
        RecyclerView sheets = details.findViewById(R.id.rv_yuepu);
        idleUntil(() -> sheets.getChildCount() == 2);
        assertEquals(Arrays.asList("快乐的农夫", "删除"), texts(sheets.getChildAt(1)));

        click(sheets.getChildAt(0).findViewById(R.id.tv_name));
        // Tapping a sheet's name opens a preview dialog whose page counter reads 1/2.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("1/2"));
        dialog().dismiss();
        click(sheets.getChildAt(0).findViewById(R.id.tv_del));
        confirm("确定删除吗");
        // Waits on the adapter's item count dropping to 1 after the delete is confirmed, then
        // checks that the store and the list kept only the second sheet.
        idleUntil(() -> sheets.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        assertEquals(Arrays.asList("快乐的农夫"), sheetsOf(id(lesson)));
        assertEquals("快乐的农夫", text(sheets.getChildAt(0), R.id.tv_name));
    }

    /**
     * Writes a blank side×side ARGB PNG into the app cache. The dimensions are part of the PNG
     * header, so different sides give different bytes, and uploaded files can be matched to their
     * source by content.
     */
    private static File png(int side) throws Exception {
        File file = File.createTempFile("sheet", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the add tile, then 从手机相册选择, and answers the storage permission dialog if it is asked. */
    private static void album(ShangkeYuepuUploadActivity upload, boolean allow) {
        RecyclerView tiles = upload.findViewById(R.id.rv_publish_img);
        // The add tile is always the last child of the tile list, after any photo tiles.
        click(tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.iv_item_publish_img));
        // The chooser dialog's content root has one child holding the menu entries, and entry 1 is
        // the album choice.
        ViewGroup menu = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("从手机相册选择", texts(menu).get(1));
        click(menu.getChildAt(1));
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (allow) {
            // Granting through the shadow application before answering makes the permission check
            // see the grant as well as the callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        }
        // A request is answered only when an RxPermissions fragment is attached to the activity.
        // If none is found, nothing is delivered.
        android.app.Fragment asked = upload.getFragmentManager().findFragmentByTag("RxPermissions");
        if (asked != null) {
            asked.onRequestPermissionsResult(42, new String[] {storage},
                    new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        }
    }

    /** The size of one of the upload screen's lists: urls (uploaded) or uploads (still to go). */
    private static int size(ShangkeYuepuUploadActivity upload, String list) {
        try {
            // Reads the named private list field by reflection. A missing field becomes an
            // AssertionError, so the test fails at this call.
            Field urls = ShangkeYuepuUploadActivity.class.getDeclaredField(list);
            urls.setAccessible(true);
            return ((List<?>) urls.get(upload)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void ownPhotosAreUploadedAndAddedUnderAName() throws Exception {
        JsonObject lesson = lesson("13900120007");
        ShangkeYuepuActivity library = open(ShangkeYuepuActivity.class, intent(ShangkeYuepuActivity.class).putExtra("orderId", id(lesson)));
        click(library.findViewById(R.id.ll_upload));
        ShangkeYuepuUploadActivity upload = next(ShangkeYuepuUploadActivity.class);
        assertEquals("拍照上传", text(upload, R.id.tv_title));
        View submit = upload.findViewById(R.id.btn_apply);
        click(submit);
        assertEquals("请上传乐谱", toast());
        // Submitting with no photos first gives 请上传乐谱; denying storage gives 拒绝.
        album(upload, false);
        assertEquals("拒绝", toast());
        // While uploadOSS fails, the one picked photo of side 7 does not upload. The wait expects
        // the pending uploads list to be empty and two tiles: that photo's tile and the add tile.
        store.failing.add("app/uploadOSS");
        album(upload, true);
        IntentForResult failed = shadowOf(upload).getNextStartedActivityForResult();
        Intent lost = new Intent().setData(Uri.fromFile(png(7)));
        shadowOf(upload).receiveResult(failed.intent, Activity.RESULT_OK, lost);
        RecyclerView tiles = upload.findViewById(R.id.rv_publish_img);
        idleUntil(() -> size(upload, "uploads") == 0 && tiles.getChildCount() == 2);
        store.failing.remove("app/uploadOSS");
        album(upload, true);
        IntentForResult asked = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        List<File> photos = Arrays.asList(png(8), png(9), png(10));
        // A ClipData with three items stands for a multi-select result from the ACTION_GET_CONTENT
        // picker.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photos.get(0)));
        clip.addItem(new ClipData.Item(Uri.fromFile(photos.get(1))));
        clip.addItem(new ClipData.Item(Uri.fromFile(photos.get(2))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(upload).receiveResult(asked.intent, Activity.RESULT_OK, picked);
        // Five tiles means the failed side-7 tile, the three new photos and the add tile; only the
        // three new ones have URLs.
        idleUntil(() -> size(upload, "urls") == 3 && tiles.getChildCount() == 5);

        // Deleting tile 0 drops the side-7 photo, leaving [8, 9, 10, add]. Deleting tile 1 of that
        // removes side 9, so the saved URLs belong to sides 8 and 10, which is photos.get(i * 2).
        click(tiles.getChildAt(0).findViewById(R.id.iv_item_publish_delete));
        idleUntil(() -> tiles.getChildCount() == 4);
        click(tiles.getChildAt(1).findViewById(R.id.iv_item_publish_delete));
        idleUntil(() -> tiles.getChildCount() == 3);
        click(submit);
        // A submit with photos but no name only toasts 请输入乐谱名称.
        assertEquals("请输入乐谱名称", toast());
        type(upload, R.id.et_content, "音阶练习");
        click(submit);
        idleUntil(upload::isFinishing);
        assertEquals("添加成功", toast());
        JsonObject sheet = store.orderYuepus.get(store.orderYuepus.size() - 1);
        assertEquals(Arrays.asList("音阶练习"), sheetsOf(id(lesson)));
        // The record's photos field holds the URLs comma-joined. Each one is fetched and compared
        // byte for byte with its source PNG.
        String[] urls = sheet.get("photos").getAsString().split(",");
        assertEquals(2, urls.length);
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(urls[i]).openStream()) {
                assertArrayEquals(Files.readAllBytes(photos.get(i * 2).toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void photoScreenPagesThroughItsPhotos() {
        // Without a photos extra the pager has no pages.
        ShangkeYuepuPhotoActivity none = open(ShangkeYuepuPhotoActivity.class, intent(ShangkeYuepuPhotoActivity.class));
        assertEquals(0, ((ViewPager) none.findViewById(R.id.viewPager)).getAdapter().getCount());
        ShangkeYuepuPhotoActivity photos = open(ShangkeYuepuPhotoActivity.class, intent(ShangkeYuepuPhotoActivity.class)
                .putExtra("photos", store.base + "img/sheet2011-1.png," + store.base + "img/sheet2011-2.png"));
        assertEquals("乐谱", text(photos, R.id.tv_title));
        ViewPager pager = photos.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // The short idle lets the page change settle; both pages then stay attached as pager
        // children.
        idle(50);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getChildCount());
    }
}
