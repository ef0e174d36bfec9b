// Stand-in for the LiteAV TXBeautyManager (plain stand-in for a device/media service): the beauty filter settings.
package com.tencent.liteav.beauty;

/** Keeps the chosen style and levels; the stand-in's camera preview is shown unfiltered. */
public class TXBeautyManager {

    public static final int TXBeautyStyleNature = 1;

    private int mBeautyStyle;
    private float mBeautyLevel;
    private float mWhitenessLevel;

    public void setBeautyStyle(int beautyStyle) {
        mBeautyStyle = beautyStyle;
    }

    public void setBeautyLevel(float beautyLevel) {
        mBeautyLevel = beautyLevel;
    }

    public void setWhitenessLevel(float whitenessLevel) {
        mWhitenessLevel = whitenessLevel;
    }
}
