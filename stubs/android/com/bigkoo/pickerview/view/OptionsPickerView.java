// Stand-in for Android-PickerView's OptionsPickerView: one wheel, or three linked wheels, in a bottom dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * The second wheel shows options2.get(i1) and the third options3.get(i1).get(i2); moving a wheel
 * resets the wheels after it to their first row. Confirm reports the three indexes (0 for unused
 * levels).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener mSelectListener;
    private final OnOptionsSelectChangeListener mChangeListener;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, OnOptionsSelectChangeListener changeListener) {
        super(context);
        mSelectListener = selectListener;
        mChangeListener = changeListener;
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshSecond();
                notifyChanged();
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshThird();
                notifyChanged();
            }
        });
        mWheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifyChanged();
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        setLabels(mWheel1, 0, labels(options1Items));
        mWheel1.setValue(0);
        mWheel2.setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        mWheel3.setVisibility(options3Items != null ? View.VISIBLE : View.GONE);
        refreshSecond();
    }

    @Override
    protected void onConfirm() {
        if (mSelectListener != null) {
            // The view argument is always null in this stub, while the library passes the view
            // that was clicked to confirm.
            mSelectListener.onOptionsSelect(index1(), index2(), index3(), null);
        }
    }

    private int index1() {
        return mWheel1.getValue();
    }

    private int index2() {
        return mOptions2 != null ? mWheel2.getValue() : 0;
    }

    private int index3() {
        return mOptions3 != null ? mWheel3.getValue() : 0;
    }

    private void refreshSecond() {
        if (mOptions2 != null) {
            setLabels(mWheel2, 0, labels(index1() < mOptions2.size() ? mOptions2.get(index1()) : null));
            mWheel2.setValue(0);
        }
        refreshThird();
    }

    private void refreshThird() {
        if (mOptions3 != null) {
            List<List<T>> level = index1() < mOptions3.size() ? mOptions3.get(index1()) : null;
            setLabels(mWheel3, 0, labels(level != null && index2() < level.size() ? level.get(index2()) : null));
            mWheel3.setValue(0);
        }
    }

    private void notifyChanged() {
        if (mChangeListener != null) {
            mChangeListener.onOptionsSelectChanged(index1(), index2(), index3());
        }
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Each row shows String.valueOf of its item, whereas the library's wheels show
            // getPickerViewText() for items that implement IPickerViewData.
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }
}
