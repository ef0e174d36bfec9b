package com.fs.qpl.util;

public final class Utils {

    private Utils() {
    }

    /**
     * True for null, "" and text made only of spaces.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
