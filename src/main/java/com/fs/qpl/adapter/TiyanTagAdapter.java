/*
 * Renders selectable tag chips for TiyanEntity items in three looks: selected, unselected and
 * disabled. A tap reaches the registered OnItemClickListener only for enabled items. The adapter
 * reads each item's checked flag but never writes it.
 */
package com.fs.qpl.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.TiyanEntity;

import java.util.List;

public class TiyanTagAdapter extends BaseQuickAdapter<TiyanEntity, BaseViewHolder> {

    private OnItemClickListener listener;

    public TiyanTagAdapter(int layoutResId, @Nullable List<TiyanEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiyanEntity item) {


        RelativeLayout rl_body = helper.getView(R.id.rl_body);
        TextView tv_tag_name = helper.getView(R.id.tv_tag_name);
        tv_tag_name.setText(item.getText());

        if (item.getChecked()) {//此时被选中
            tv_tag_name.setTextColor(Color.parseColor("#FFFFFF"));
            rl_body.setBackgroundResource(R.drawable.shape_block_check);
        } else {//此时未被选中
            tv_tag_name.setTextColor(Color.parseColor("#ff202429"));
            rl_body.setBackgroundResource(R.drawable.shape_block);
        }

        // Runs after the checked styling so that a disabled item always looks disabled, even when
        // its checked flag is true; its gray-toned text color and plain background replace
        // whatever the branch above set.
        if (!item.getEnable()){
            tv_tag_name.setTextColor(Color.parseColor("#a8a6bc"));
            rl_body.setBackgroundResource(R.drawable.shape_block);
        }

        rl_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enablement is read from the item at tap time, so a disabled chip swallows taps
                // even when a listener is set.
                if (item.getEnable()&&listener != null) {
                    listener.onClick(item);
                }
            }
        });


    }

    public interface OnItemClickListener {
        void onClick(TiyanEntity item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
