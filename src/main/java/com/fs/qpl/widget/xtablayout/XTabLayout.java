/*
 * Switches a fixed-mode tab bar to scrollable before measuring when the tabs' natural widths would
 * not fit. The switch is one-way: nothing here sets MODE_FIXED back, so later shorter titles keep
 * the bar scrollable.
 */
package com.fs.qpl.widget.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The tab strip above a ViewPager: the design library's TabLayout (setupWithViewPager, getTabAt,
 * Tab.select). Tabs share the width evenly, unless their texts do not fit; then the strip scrolls.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width gives no size to compare against, so the check is skipped then.
        if (getTabMode() == MODE_FIXED && getChildCount() > 0
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Child 0 is taken as the strip holding the tab views; each tab is measured unbounded
            // to get its natural width.
            ViewGroup strip = (ViewGroup) getChildAt(0);
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int natural = 0;
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                tab.measure(unspecified, unspecified);
                natural += tab.getMeasuredWidth();
            }
            // Compares against the width minus padding: three tabs of 400 px in 1080 px with no
            // padding need 1200, so the bar switches to scrolling.
            if (natural > MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()) {
                setTabMode(MODE_SCROLLABLE);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
