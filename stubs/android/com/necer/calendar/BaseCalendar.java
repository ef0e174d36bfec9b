// Stand-in for NCalendar's BaseCalendar: the date grid (one week row, or a six-row month) with single selection.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Draws the month of the selected date as six rows starting on Sunday. While folded only the row
 * of the selected date shows; {@link #setProgress} slides between that row (0) and the month (1).
 * A tap selects a date; a horizontal fling pages by one week (folded) or one month (open).
 */
public class BaseCalendar extends View {

    interface OnDateSelectedListener {
        void onDateSelected(LocalDate date);
    }

    /**
     * Colours, row height and text size are fixed in this stub; NCalendar takes them from the
     * view's XML attributes.
     */
    private static final int ROWS = 6;
    private static final int ACCENT = 0xFF4A90E2;
    private static final int TEXT = 0xFF333333;
    private static final int TEXT_OTHER_MONTH = 0xFFBBBBBB;

    private final float mRowHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;

    private LocalDate mSelected = LocalDate.now();
    private float mProgress = 1f;
    private boolean mTouchable = true;
    OnDateSelectedListener mOnDateSelectedListener;

    /**
     * NCalendar's BaseCalendar is a ViewPager of pages; this stub is one View that redraws a
     * single month and changes page on a fling with no slide animation.
     */
    public BaseCalendar(Context context) {
        super(context);
        mRowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        mCirclePaint.setColor(ACCENT);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return mTouchable;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!mTouchable) {
                    return false;
                }
                int col = clamp((int) (e.getX() / (getWidth() / 7f)), 6);
                int row = clamp((int) ((e.getY() - rowOffset()) / mRowHeight), ROWS - 1);
                select(firstCell().plusDays(row * 7 + col));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!mTouchable || e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                page(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    LocalDate getSelectedDate() {
        return mSelected;
    }

    float getProgress() {
        return mProgress;
    }

    void setProgress(float progress) {
        mProgress = progress;
        requestLayout();
        invalidate();
    }

    void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    int heightFor(float progress) {
        return Math.round(mRowHeight * (1 + (ROWS - 1) * progress));
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }

    private LocalDate firstCell() {
        LocalDate first = mSelected.withDayOfMonth(1);
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    private float rowOffset() {
        int selectedRow = Days.daysBetween(firstCell(), mSelected).getDays() / 7;
        return -selectedRow * mRowHeight * (1 - mProgress);
    }

    private void page(int direction) {
        if (mProgress == 0f) {
            select(mSelected.plusWeeks(direction));
        } else {
            LocalDate month = mSelected.withDayOfMonth(1).plusMonths(direction);
            LocalDate today = LocalDate.now();
            boolean todaysMonth = today.getYear() == month.getYear() && today.getMonthOfYear() == month.getMonthOfYear();
            select(todaysMonth ? today : month);
        }
    }

    private void select(LocalDate date) {
        if (date.equals(mSelected)) {
            return;
        }
        mSelected = date;
        requestLayout();
        invalidate();
        if (mOnDateSelectedListener != null) {
            mOnDateSelectedListener.onDateSelected(date);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), heightFor(mProgress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float offset = rowOffset();
        float radius = Math.min(cellWidth, mRowHeight) * 0.38f;
        float textShift = (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        LocalDate first = firstCell();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < ROWS * 7; i++) {
            float cx = cellWidth * (i % 7 + 0.5f);
            float cy = offset + mRowHeight * (i / 7 + 0.5f);
            if (cy + mRowHeight / 2 <= 0 || cy - mRowHeight / 2 >= getHeight()) {
                continue;
            }
            LocalDate date = first.plusDays(i);
            if (date.equals(mSelected)) {
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
                mTextPaint.setColor(0xFFFFFFFF);
            } else if (date.equals(today)) {
                mTextPaint.setColor(ACCENT);
            } else if (mProgress > 0f && date.getMonthOfYear() != mSelected.getMonthOfYear()) {
                mTextPaint.setColor(TEXT_OTHER_MONTH);
            } else {
                mTextPaint.setColor(TEXT);
            }
            canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - textShift, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
