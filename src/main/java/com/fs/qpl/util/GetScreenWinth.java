/*
 * Reads the display width from the context's resource display metrics, keeping no state of its
 * own.
 */
package com.fs.qpl.util;

import android.content.Context;

public final class GetScreenWinth {

    private GetScreenWinth() {
    }

    /**
     * Screen width in pixels.
     */
    public static int getWinth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
