// Stand-in for SmartRefreshHeader's MaterialHeader: a white disc with the Material progress arc that follows the pull and spins while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ImageView mCircle;
    private final CircularProgressDrawable mProgress;
    private final int mDiameter;

    /**
     * Only a Context constructor exists in this stub, so the header cannot be declared in XML,
     * unlike the library's MaterialHeader, which also takes an AttributeSet.
     */
    public MaterialHeader(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mDiameter = (int) (40 * density + 0.5f);
        mProgress = new CircularProgressDrawable(context);
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        mProgress.setColorSchemeColors(0xff0099cc, 0xffff4444, 0xff669900, 0xffaa66cc, 0xffff8800);
        mProgress.setArrowEnabled(true);
        ShapeDrawable disc = new ShapeDrawable(new OvalShape());
        disc.getPaint().setColor(Color.WHITE);
        mCircle = new ImageView(context);
        mCircle.setBackground(disc);
        mCircle.setImageDrawable(mProgress);
        mCircle.setScaleType(ImageView.ScaleType.CENTER);
        if (Build.VERSION.SDK_INT >= 21) {
            mCircle.setElevation(4 * density);
        }
        mCircle.setVisibility(GONE);
        addView(mCircle, new LayoutParams(mDiameter, mDiameter, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        mCircle.setVisibility(offset > 0 ? VISIBLE : GONE);
        // Centred in the header once pulled its full height; above it while pulled less.
        mCircle.setTranslationY(Math.min(offset, height) - (height + mDiameter) / 2f);
        if (isDragging) {
            float p = Math.min(1f, percent);
            mProgress.setStartEndTrim(0f, 0.8f * p);
            mProgress.setArrowScale(p);
            mProgress.setProgressRotation(0.5f * percent);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            mProgress.setArrowEnabled(false);
            mProgress.start();
        } else if (oldState == RefreshState.Refreshing) {
            mProgress.stop();
            mProgress.setArrowEnabled(true);
        }
    }
}
