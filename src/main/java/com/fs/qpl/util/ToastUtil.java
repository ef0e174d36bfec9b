package com.fs.qpl.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Shows msg briefly. A null context (a fragment already detached) shows nothing.
     */
    public static void toast(Context ctx, String msg) {
        if (ctx == null) {
            return;
        }
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
