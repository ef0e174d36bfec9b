// Stand-in for FlycoTabLayout's CustomTabEntity: a tab's title and its selected/unselected icon (drawable ids).
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
