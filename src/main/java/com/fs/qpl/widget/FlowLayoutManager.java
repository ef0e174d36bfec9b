/*
 * Places every item on each layout pass: all views are scrapped, then each position is fetched,
 * measured and placed in rows, with no recycling while scrolling. The pass records contentHeight.
 * scrollVerticallyBy shifts all children by the clamped delta and tracks scrollOffset, which the
 * next layout pass reapplies within the new bounds.
 */
package com.fs.qpl.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right and starts a new line when the next one does not fit. With
 * autoMeasure a wrap_content RecyclerView takes the height of all lines; otherwise the lines
 * scroll vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean autoMeasure;
    private int scrollOffset;
    private int contentHeight;

    public FlowLayoutManager(Context context, boolean isAutoMeasure) {
        this.autoMeasure = isAutoMeasure;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // In a pre-layout pass or with an empty adapter, scrolling is reset and no view is added.
        if (getItemCount() == 0 || state.isPreLayout()) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // The x > left test lets the first item of a row stay even when it is wider than the
            // row, so no empty row is added. With left 0, right 300 and widths 120, 120, 120, the
            // third item would end at 360, so it starts a new row at x 0.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight + getPaddingBottom();
        // Keeps the old scroll position after a relayout, clamped to the new content: content 900,
        // height 600 and offset 500 give offset 300. With autoMeasure the offset stays 0.
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int offset = Math.min(scrollOffset, maxOffset);
        scrollOffset = 0;
        if (offset > 0 && !autoMeasure) {
            offsetChildrenVertical(-offset);
            scrollOffset = offset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return !autoMeasure;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        // Clamps between 0 and maxOffset and returns the distance actually moved, so RecyclerView
        // sees the edges: offset 280, dy 50 and max 300 consume 20.
        int target = Math.max(0, Math.min(scrollOffset + dy, maxOffset));
        int consumed = target - scrollOffset;
        offsetChildrenVertical(-consumed);
        scrollOffset = target;
        return consumed;
    }
}
