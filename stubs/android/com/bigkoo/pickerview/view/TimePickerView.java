// Stand-in for Android-PickerView's TimePickerView: year/month/day wheels (1900-2100, starting on today) in a bottom dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener mListener;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        mListener = listener;
        mYear = addWheel();
        mMonth = addWheel();
        mDay = addWheel();
        setLabels(mYear, START_YEAR, labels(START_YEAR, END_YEAR, "年"));
        setLabels(mMonth, 1, labels(1, 12, "月"));
        Calendar today = Calendar.getInstance();
        mYear.setValue(today.get(Calendar.YEAR));
        mMonth.setValue(today.get(Calendar.MONTH) + 1);
        refreshDays();
        mDay.setValue(today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshDays();
            }
        };
        mYear.setOnValueChangedListener(monthChanged);
        mMonth.setOnValueChangedListener(monthChanged);
    }

    @Override
    protected void onConfirm() {
        if (mListener != null) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue());
            // The view argument is always null in this stub, while the library passes the view
            // that was clicked to confirm.
            mListener.onTimeSelect(date.getTime(), null);
        }
    }

    /** Fits the day wheel to the chosen month, keeping the day where it still exists. */
    private void refreshDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(Math.max(mDay.getValue(), 1), days);
        setLabels(mDay, 1, labels(1, days, "日"));
        mDay.setValue(day);
    }

    private static String[] labels(int from, int to, String unit) {
        String[] labels = new String[to - from + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (from + i) + unit;
        }
        return labels;
    }
}
