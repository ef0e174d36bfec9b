/*
 * Binds instrument categories for a drop-down list: each row shows the instrument name, and a tap
 * on that name passes the entity to an optional listener.
 */
package com.fs.qpl.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.InstrumentEntity;

import java.util.List;

public class DownSelectYuepuCateItemAdapter extends BaseQuickAdapter<InstrumentEntity, BaseViewHolder> {
    public Context ctx;
    private DownSelectYuepuCateItemAdapter.OnItemClickListener listener;

    public DownSelectYuepuCateItemAdapter(int layoutResId, @Nullable List<InstrumentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstrumentEntity item) {
        TextView tv_instrument=helper.getView(R.id.tv_instrument);
        tv_instrument.setText(item.getInstrumentName());

        // Only the name text view receives taps, not the rest of the row. The listener is read
        // when the tap happens, so it can be set after binding.
        tv_instrument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(DownSelectYuepuCateItemAdapter.OnItemClickListener listener) {
        this.listener=listener;
    }

    public interface OnItemClickListener {
        void onClick(InstrumentEntity entity);
    }
}
