// Stand-in for NCalendar's EmuiCalendar: a date grid that folds to a week or opens to a month, with its XML child below it.
package com.necer.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.listener.OnCalendarScrollingListener;
import com.necer.listener.OnCalendarStateChangedListener;

import org.joda.time.LocalDate;

/**
 * The grid sits on top; the children from XML are laid out below it and get the remaining
 * height. The selection starts on today and is reported after the first layout, then on every
 * change. toMonth/toWeek animate the fold and report the new state when done.
 */
public class EmuiCalendar extends FrameLayout {

    private static final long DURATION = 240;

    /**
     * NCalendar's EmuiCalendar holds separate month and week calendars and folds when the child
     * view is dragged; this stub has one grid and folds only through toMonth, toWeek and
     * setCalendarState.
     */
    private final BaseCalendar mCalendar;
    private CalendarState mCalendarState = CalendarState.MONTH;
    private ValueAnimator mAnimator;
    private boolean mFirstLayout = true;

    private OnCalendarStateChangedListener mOnCalendarStateChangedListener;
    private OnCalendarChangedListener mOnCalendarChangedListener;
    private OnCalendarMultipleChangedListener mOnCalendarMultipleChangedListener;
    private OnCalendarScrollingListener mOnCalendarScrollingListener;

    public EmuiCalendar(Context context) {
        this(context, null);
    }

    public EmuiCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCalendar = new BaseCalendar(context);
        mCalendar.mOnDateSelectedListener = new BaseCalendar.OnDateSelectedListener() {
            @Override
            public void onDateSelected(LocalDate date) {
                notifyDate(date);
            }
        };
        addView(mCalendar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCalendarState(CalendarState calendarState) {
        mCalendarState = calendarState;
        stopAnimation();
    }

    public CalendarState getCalendarState() {
        return mCalendarState;
    }

    public void toMonth() {
        animateTo(CalendarState.MONTH);
    }

    public void toWeek() {
        animateTo(CalendarState.WEEK);
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        mOnCalendarStateChangedListener = listener;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mOnCalendarChangedListener = listener;
    }

    /**
     * This stub only stores this listener and never calls it, because it has no multiple
     * selection.
     */
    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        mOnCalendarMultipleChangedListener = listener;
    }

    public void setOnCalendarScrollingListener(OnCalendarScrollingListener listener) {
        mOnCalendarScrollingListener = listener;
    }

    private void animateTo(final CalendarState target) {
        if (mCalendarState == target || (mAnimator != null && mAnimator.isRunning())) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mCalendar.getProgress(), target == CalendarState.MONTH ? 1f : 0f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int oldHeight = mCalendar.heightFor(mCalendar.getProgress());
                float progress = (Float) animation.getAnimatedValue();
                mCalendar.setProgress(progress);
                int dy = mCalendar.heightFor(progress) - oldHeight;
                if (dy != 0 && mOnCalendarScrollingListener != null) {
                    // This stub reports the change in grid height only during an animated fold;
                    // NCalendar reports scrolling while the child view is being dragged.
                    mOnCalendarScrollingListener.onCalendarScrolling(dy);
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mCalendar.setTouchable(true);
                mCalendarState = target;
                if (mOnCalendarStateChangedListener != null) {
                    mOnCalendarStateChangedListener.onCalendarStateChange(target);
                }
            }
        });
        mCalendar.setTouchable(false);
        mAnimator.start();
    }

    /** Drops a running fold without reporting it and shows the current state. */
    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        mCalendar.setTouchable(true);
        mCalendar.setProgress(mCalendarState == CalendarState.WEEK ? 0f : 1f);
    }

    private void notifyDate(LocalDate date) {
        if (mOnCalendarChangedListener != null) {
            mOnCalendarChangedListener.onCalendarChange(mCalendar, date.getYear(), date.getMonthOfYear(), date);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        mCalendar.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int calendarHeight = mCalendar.getMeasuredHeight();
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mCalendar || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, calendarHeight);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int height = getPaddingTop() + calendarHeight + contentHeight + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int calendarBottom = getPaddingTop() + mCalendar.getMeasuredHeight();
        mCalendar.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + mCalendar.getMeasuredWidth(), calendarBottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mCalendar || child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childLeft = getPaddingLeft() + lp.leftMargin;
            int childTop = calendarBottom + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
        if (mFirstLayout) {
            mFirstLayout = false;
            post(new Runnable() {
                @Override
                public void run() {
                    notifyDate(mCalendar.getSelectedDate());
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
