// Stand-in for SmartRefreshLayout's ClassicsFooter: a spinner and a text for pull, release, loading and no-more-data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private final ProgressBar mProgress;
    private final TextView mTitle;
    private boolean mNoMoreData;
    private RefreshState mState = RefreshState.None;

    /**
     * Only a Context constructor exists in this stub, so the footer cannot be declared in XML,
     * unlike the library's ClassicsFooter, which also takes an AttributeSet.
     */
    public ClassicsFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = size / 2;
        addView(mProgress, lp);
        mTitle = new TextView(context);
        mTitle.setTextSize(16);
        mTitle.setTextColor(Color.parseColor("#666666"));
        mTitle.setText(REFRESH_FOOTER_PULLING);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mState = newState;
        update();
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        update();
        return true;
    }

    /**
     * This stub shows no arrow and no finished or failed text after a load ends; the library's
     * ClassicsFooter shows a finish text before it closes.
     */
    private void update() {
        boolean loading = mState == RefreshState.Loading && !mNoMoreData;
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        if (mNoMoreData) {
            mTitle.setText(REFRESH_FOOTER_NOTHING);
        } else if (loading) {
            mTitle.setText(REFRESH_FOOTER_LOADING);
        } else if (mState == RefreshState.ReleaseToLoad) {
            mTitle.setText(REFRESH_FOOTER_RELEASE);
        } else {
            mTitle.setText(REFRESH_FOOTER_PULLING);
        }
    }
}
