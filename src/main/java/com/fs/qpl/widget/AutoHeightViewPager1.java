/*
 * Sizes the pager's height to one page. Pages are kept in a sparse array by position, and
 * onMeasure measures the current page with unbounded height, then hands that height to ViewPager
 * as exact. currentPosition starts at 0, so page 0 decides until resetHeight is called; an
 * unregistered position falls back to the normal measure.
 */
package com.fs.qpl.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * A ViewPager as tall as the page shown. Each page registers its root view with
 * setViewForPosition; resetHeight switches to another page's height.
 */
public class AutoHeightViewPager1 extends ViewPager {

    private final SparseArray<View> views = new SparseArray<>();
    private int currentPosition;

    public AutoHeightViewPager1(Context context) {
        super(context);
    }

    public AutoHeightViewPager1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        views.put(position, view);
        if (position == currentPosition) {
            // Re-measures on a later message rather than inside the caller, and only when the
            // registered page is the one sizing the pager.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    public void resetHeight(int position) {
        currentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = views.get(currentPosition);
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
