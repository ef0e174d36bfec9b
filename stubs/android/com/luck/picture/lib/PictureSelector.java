// Stand-in for PictureSelector: starts a pick, reads its result (copied, cropped, compressed), and previews images full-screen.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Files go to getExternalCacheDir()/picture (getCacheDir()/picture when there is none). On
 * Android 7+ the camera gets its output file through the FileProvider with authority
 * {@code <package>.fileProvider}, which the app's manifest must declare with paths covering those
 * folders. A result is read once: every picked image is copied into that folder (getPath()), cut
 * to the centre at cropWH when crop is on, and, when compress is on, re-encoded as JPEG if larger
 * than minimumCompressSize KB (getCompressPath(), isCompressed() true; a smaller one keeps its file).
 */
public final class PictureSelector {

    private static final int MAX_COMPRESSED_SIDE = 1280;
    private static Context appContext;
    private static int fileSeq;

    private final WeakReference<Activity> mActivity;
    private int mThemeStyle;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        mThemeStyle = themeStyleId;
        return this;
    }

    Activity getActivity() {
        return mActivity.get();
    }

    // ---- result ----

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Unlike the library, which returns the list stored in the result intent, this stub
        // rebuilds it from the shared configuration: for a camera pick it ignores the intent and
        // uses only a non-empty cameraFile, and for a gallery pick it copies each URI into the
        // cache folder, up to maxSelectNum.
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        List<LocalMedia> result = new ArrayList<>();
        List<File> picked = new ArrayList<>();
        if (config.camera) {
            if (config.cameraFile != null && config.cameraFile.length() > 0) {
                picked.add(config.cameraFile);
            }
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (int i = 0; i < uris.size() && picked.size() < config.maxSelectNum; i++) {
                File copy = copy(uris.get(i));
                if (copy != null) {
                    picked.add(copy);
                }
            }
        }
        for (File file : picked) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            File source = file;
            // The library opens a crop screen where the user sets the frame; this stub cuts the
            // centre at cropWidth:cropHeight with no screen.
            if (config.enableCrop && config.cropWidth > 0 && config.cropHeight > 0) {
                File cut = crop(file, config.cropWidth, config.cropHeight);
                if (cut != null) {
                    source = cut;
                }
            }
            if (config.isCompress) {
                // The library uses its own compressor here; this stub re-encodes the file as JPEG
                // at quality 60, after a power-of-two reduction that keeps both sides at least
                // 1280.
                media.setCompressPath(compress(source, config.minimumCompressSize).getAbsolutePath());
                media.setCompressed(true);
            }
            result.add(media);
        }
        return result;
    }

    private static File copy(Uri uri) {
        String type = appContext.getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File target = newFile(appContext, "SRC", ext == null ? "jpg" : ext);
        try {
            InputStream in = appContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
            return target;
        } catch (IOException | SecurityException e) {
            target.delete();
            return null;
        }
    }

    /** The centre of the image at the width:height ratio, scaled down to width x height. */
    private static File crop(File file, int width, int height) {
        Bitmap bitmap = decode(file, Math.max(width, height));
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cutW = w;
        int cutH = (int) ((long) w * height / width);
        if (cutH > h) {
            cutH = h;
            cutW = (int) ((long) h * width / height);
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (w - cutW) / 2, (h - cutH) / 2, Math.max(1, cutW), Math.max(1, cutH));
        if (cutW > width) {
            cut = Bitmap.createScaledBitmap(cut, width, height, true);
        }
        return write(cut, "CROP", 90);
    }

    private static File compress(File file, int minimumCompressSizeKb) {
        if (file.length() <= minimumCompressSizeKb * 1024L) {
            return file;
        }
        Bitmap bitmap = decode(file, MAX_COMPRESSED_SIDE);
        File out = bitmap == null ? null : write(bitmap, "CMP", 60);
        return out == null ? file : out;
    }

    /** Decodes with the largest power-of-two reduction that keeps both sides at least minSide. */
    private static Bitmap decode(File file, int minSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= minSide && options.outHeight / (sample * 2) >= minSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private static File write(Bitmap bitmap, String prefix, int quality) {
        File target = newFile(appContext, prefix, "jpg");
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
            return target;
        } catch (IOException e) {
            target.delete();
            return null;
        }
    }

    static synchronized File newFile(Context context, String prefix, String ext) {
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, "picture");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + "_" + (fileSeq++) + "." + ext);
    }

    static Uri uriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }

    // ---- preview ----

    /** A full-screen pager of the images (local paths or URLs), opened at position; a tap closes it. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // The library starts its own preview activity; this stub shows a full-screen Dialog over
        // the current activity instead.
        final Activity activity = mActivity.get();
        if (activity == null || medias == null || medias.isEmpty()) {
            return;
        }
        final List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        // In this stub, themeStyle only themes this preview dialog; in the library it styles the
        // picker screens.
        Context context = mThemeStyle != 0 ? new ContextThemeWrapper(activity, mThemeStyle) : activity;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(close);
                Glide.with(activity).load(paths.get(position)).into(image);
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText((position + 1) + "/" + paths.size());
            }
        });
        int start = Math.max(0, Math.min(position, paths.size() - 1));
        pager.setCurrentItem(start, false);
        title.setText((start + 1) + "/" + paths.size());

        dialog.setContentView(root);
        dialog.show();
    }
}
