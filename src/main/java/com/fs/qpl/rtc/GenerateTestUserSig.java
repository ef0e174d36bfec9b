package com.fs.qpl.rtc;

/**
 * Makes the user signature the video room asks for when a user enters it. The room here is the
 * TRTC stand-in, which accepts any signature, so this computes a plain, unsigned value from the
 * user id and an expiry time; there is no key.
 */
public class GenerateTestUserSig {

    /**
     * The room's app id; ShangkeActivity passes it in the room parameters.
     */
    public static final int SDKAPPID = 0;

    /**
     * Validity of a signature in seconds (7 days).
     */
    public static final int EXPIRETIME = 604800;

    public static String genTestUserSig(String userId) {
        long expire = System.currentTimeMillis() / 1000 + EXPIRETIME;
        return userId + ":" + SDKAPPID + ":" + expire;
    }
}
