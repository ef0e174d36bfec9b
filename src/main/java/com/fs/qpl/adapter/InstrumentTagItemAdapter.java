/*
 * Displays each instrument's name as plain text, with no click handling and no state beyond the
 * list given to the constructor.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.InstrumentEntity;

import java.util.List;

public class InstrumentTagItemAdapter extends BaseQuickAdapter<InstrumentEntity, BaseViewHolder> {

    public InstrumentTagItemAdapter(int layoutResId, @Nullable List<InstrumentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstrumentEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getInstrumentName());
    }
}
