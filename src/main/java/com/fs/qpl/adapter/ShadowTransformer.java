package com.fs.qpl.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * While the pager scrolls, the card in front is raised (and, with scaling, enlarged) and the card
 * coming in takes over as the offset grows.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE_EXTRA = 0.1f;

    private ViewPager mViewPager;
    private CardAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
        int current = mViewPager.getCurrentItem();
        if (current < mAdapter.getCount()) {
            raise(mAdapter.getCardViewAt(current), 1f);
        }
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position >= mAdapter.getCount()) {
            return;
        }
        raise(mAdapter.getCardViewAt(position), 1 - positionOffset);
        if (position + 1 < mAdapter.getCount()) {
            raise(mAdapter.getCardViewAt(position + 1), positionOffset);
        }
    }

    /**
     * fraction 0 leaves the card at its base elevation and size, 1 gives the full lift.
     */
    private void raise(CardView card, float fraction) {
        if (card == null) {
            return;
        }
        float base = mAdapter.getBaseElevation();
        card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * fraction);
        float scale = mScalingEnabled ? 1 + SCALE_EXTRA * fraction : 1f;
        card.setScaleX(scale);
        card.setScaleY(scale);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
