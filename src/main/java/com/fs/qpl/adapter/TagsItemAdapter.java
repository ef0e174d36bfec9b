/*
 * Displays selectable tags as text chips whose background shows the checked state; tapping a chip
 * flips that tag's checked flag, reports it to the listener, then redraws all chips so each
 * background matches its flag.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.DictDataEntity;

import java.util.List;

public class TagsItemAdapter extends BaseQuickAdapter<DictDataEntity, BaseViewHolder>{

    private OnItemClickListener listener;

    public TagsItemAdapter(int layoutResId, @Nullable List<DictDataEntity> data) {
        super(layoutResId, data);
    }

    public interface OnItemClickListener{
        public void onClick(DictDataEntity item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictDataEntity item) {
        TextView tv_tags = helper.getView(R.id.tv_tags);
        tv_tags.setText(item.getDictLabel());

        if(item.getChecked()) {
            tv_tags.setBackgroundResource(R.drawable.shape_teacher_tags);
        }else {
            tv_tags.setBackgroundResource(R.drawable.shape_teacher_no_tags);
        }

        tv_tags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the listener runs, so the listener sees the new
                // state; the listener is called without a check, so one has to be set before any
                // tap.
                item.setChecked(!item.getChecked());
                listener.onClick(item);
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
