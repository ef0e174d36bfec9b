/*
 * Shows a checklist of YuepuItemEntity titles whose checkboxes read and write each item's checked
 * flag directly, while a tap on the row content goes to the registered OnItemClickListener. The
 * items themselves hold the selection, so the current choices are read from the list data rather
 * than from the views.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.YuepuItemEntity;

import java.util.List;

public class YuepuSelectItemAdapter extends BaseQuickAdapter<YuepuItemEntity, BaseViewHolder> {

    private OnItemClickListener listener;

    public YuepuSelectItemAdapter(int layoutResId, @Nullable List<YuepuItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuepuItemEntity item) {

        RelativeLayout content = helper.getView(R.id.rl_content);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClick(item);
                }
            }
        });

        CheckBox cb_checked = helper.getView(R.id.cb_checked);
        // a recycled view still carries the previous item's listener
        cb_checked.setOnCheckedChangeListener(null);
        // Without the clearing above, this setChecked could fire the earlier row's listener and
        // write this checkbox state into that row's old item.
        if (item.getChecked()){
            cb_checked.setChecked(true);
        }else {
            cb_checked.setChecked(false);
        }

        // Installed only after the checkbox shows the item's state, so only real user toggles from
        // here on update this item's flag.
        cb_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });

        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getTitle());

    }

    public interface OnItemClickListener{
        void onClick(YuepuItemEntity item);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
