package com.fs.qpl.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fs.qpl.app.Constants;
import com.fs.qpl.ui.LoginActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * Login state of the session stored under Constants.SPName, the login entry, and the app version.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    /**
     * The session token, or null when no one is logged in.
     */
    public static String getToken(Context context) {
        return context.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE).getString("token", null);
    }

    public static boolean isLogin(Context context) {
        return context.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE).getBoolean("isLogin", false);
    }

    /**
     * Opens the login screen (SMS code login; password login is reached from there).
     */
    public static void doUserLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The version name, shown as "v" + name.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Full years from the birthday to today.
     */
    public static int getAge(Date birthday) throws Exception {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
