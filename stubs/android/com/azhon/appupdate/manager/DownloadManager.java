// Stand-in for AppUpdate's DownloadManager: downloads the APK from the given URL into the app's cache, with a notification, then opens the installer.
package com.azhon.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The file goes to getExternalCacheDir() (getCacheDir() when there is none). On Android 7+ the
 * installer gets it through the FileProvider with authority {@code <package>.fileProvider}, which
 * the app's manifest must declare with paths covering those two folders.
 */
public class DownloadManager {

    private static final String TAG = "AppUpdate.DownloadManager";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;

    private static DownloadManager manager;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl = "";
    private String apkName = "";
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context;
        this.smallIcon = context.getApplicationInfo().icon;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            Context app = context.getApplicationContext();
            manager = new DownloadManager(app != null ? app : context);
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration != null ? configuration : new UpdateConfiguration();
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public void download() {
        final UpdateConfiguration config = configuration;
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(apkName)) {
            log(config, "apkUrl and apkName must be set", null);
            return;
        }
        if (downloading) {
            log(config, "a download is already running", null);
            return;
        }
        downloading = true;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName);
        final String url = apkUrl;
        final int icon = smallIcon;
        // The download runs on a plain thread started here, whereas AppUpdate runs its downloads
        // in its own download service.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, apk, config, icon);
                } catch (IOException | RuntimeException e) {
                    apk.delete();
                    downloading = false;
                    log(config, "download failed: " + url, e);
                    showNotification(config, icon, "下载失败", e.getMessage(), -1, null, false);
                    return;
                }
                downloading = false;
                try {
                    finished(apk, config, icon);
                } catch (RuntimeException e) {
                    log(config, "cannot hand " + apk + " to the installer", e);
                }
            }
        }, "AppUpdate").start();
    }

    private void fetch(String url, File apk, UpdateConfiguration config, int icon) throws IOException {
        showNotification(config, icon, "开始下载", "可稍后查看下载进度", 0, null, true);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            long total = connection.getContentLength();
            long done = 0;
            int lastPercent = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        showNotification(config, icon, "正在下载新版本", percent + "%", percent, null, true);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void finished(File apk, UpdateConfiguration config, int icon) {
        final Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apk);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        showNotification(config, icon, "下载完成", "点击进行安装", -1,
                PendingIntent.getActivity(context, 0, install, flags | PendingIntent.FLAG_UPDATE_CURRENT), false);
        if (config.isJumpInstallPage()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        context.startActivity(install);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "no installer found", e);
                    }
                }
            });
        }
    }

    /** progress < 0 shows no bar; ongoing notifications cannot be swiped away. */
    private void showNotification(UpdateConfiguration config, int icon, String title, String text, int progress,
                                  PendingIntent contentIntent, boolean ongoing) {
        if (!config.isShowNotification()) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
        if (progress >= 0) {
            builder.setProgress(100, progress, false);
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        nm.notify(NOTIFY_ID, builder.build());
    }

    private static void log(UpdateConfiguration config, String message, Throwable e) {
        if (config.isEnableLog()) {
            Log.e(TAG, message, e);
        }
    }
}
