/*
 * Shows each instrument as an icon above its name. Only the icon is clickable, and a tap forwards
 * the item to the listener. One entry, matched by a fixed name, uses a bundled image instead of
 * its remote icon.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.InstrumentEntity;

import java.util.List;

public class InstrumentAdapter extends BaseQuickAdapter<InstrumentEntity, BaseViewHolder> {
    private OnItemClickListener listener;


    public InstrumentAdapter(int layoutResId, @Nullable List<InstrumentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstrumentEntity item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        // equals is called on the name, so every item must have a non-null name. The matching
        // entry loads a local mipmap rather than getIcon(), which lets a list-wide choice carry no
        // remote icon.
        if(item.getInstrumentName().equals("全部")){
            Glide.with(mContext).load(R.mipmap.qpl_all_icon50).into(icon);
        }else {
            Glide.with(mContext).load(item.getIcon()).into(icon);
        }

        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getInstrumentName());

        // Only the icon view gets the click handler; taps on the name text do nothing.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }

    public  void  setOnItemClickListener(InstrumentAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    public  interface  OnItemClickListener{
        void onClick(InstrumentEntity item);
    }

}
