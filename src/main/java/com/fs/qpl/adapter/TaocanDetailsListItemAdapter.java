/*
 * Binds each package item's name, description and price plus a buy button whose taps go to the
 * listener set through setOnItemClickListener, and hides the divider under the last row.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.PackagesItemEntity;

import java.util.List;

public class TaocanDetailsListItemAdapter extends BaseQuickAdapter<PackagesItemEntity, BaseViewHolder>{

    private OnItemClickListener listener;

    public TaocanDetailsListItemAdapter(int layoutResId, @Nullable List<PackagesItemEntity> data) {
        super(layoutResId, data);
    }

    public interface OnItemClickListener{
        public void onClick(PackagesItemEntity item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackagesItemEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getItemName());

        TextView tv_desc = helper.getView(R.id.tv_desc);
        tv_desc.setText(item.getDescs());


        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.setText(item.getPrice().toString());

        TextView tv_buy = helper.getView(R.id.tv_buy);
        // Only the buy button is clickable, not the whole row.
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClick(item);
                }
            }
        });

        View line = helper.getView(R.id.v_line);
        // The adapter position is compared with the last index: with three items, position 2 hides
        // v_line while positions 0 and 1 show it. Both branches set visibility, so a recycled row
        // does not keep a hidden line.
        int position = helper.getAdapterPosition();
        if(position == mData.size()-1) {
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
