package com.fs.qpl.app;

/**
 * App-wide names and settings.
 */
public class Constants {
    /** SharedPreferences file of the login session (token, isLogin, member, ...). */
    public static final String SPName = "qpl_user";

    /** SharedPreferences file of the server's base configuration (key "baseConfig"). */
    public static final String SYSCONFIG = "qpl_sysconfig";

    /** BaseEntity.code of a successful call; an int, so == compares values. */
    public static final int SUCCESS_CODE = 200;

    /**
     * Address prefix of the classroom socket; the user id ("u:" + uid) is appended. Set with the
     * system property qpl.websocket.
     */
    public static final String WEBSOCKETURL = System.getProperty("qpl.websocket", "ws://127.0.0.1:8081/");

    /** Weekday labels indexed by CourseOrderEntity.week: 0 is Sunday, as Calendar.DAY_OF_WEEK - 1. */
    public static final String WEEKS = "周日,周一,周二,周三,周四,周五,周六";
}
