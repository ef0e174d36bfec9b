/*
 * Binds selectable time-slot tags: each row shows a time range and is styled as checked or
 * unchecked from the entity's flag. Taps pass the entity to an optional listener. The adapter
 * never changes the flag itself, so the caller must update the entity and refresh the row before
 * the style changes.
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
import com.fs.qpl.bean.CourseTimeEntity;

import java.util.List;

public class CourseTimeTagAdapter extends BaseQuickAdapter<CourseTimeEntity, BaseViewHolder> {
    /**
     * Optional; it is read when the tap happens, so a tap made before it is set does nothing.
     */
    private  CourseTimeTagAdapter.OnItemClickListener listener;
    public CourseTimeTagAdapter(int layoutResId, @Nullable List<CourseTimeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTimeEntity item) {
        RelativeLayout rl_body= helper.getView(R.id.rl_body);
        TextView tv_tag_name= helper.getView(R.id.tv_tag_name);
        tv_tag_name.setText(item.getTimeArea());

        // Both branches set the text colour and the background, so a recycled row never keeps the
        // style of its previous item. Checked rows get white text on the checked shape, and
        // unchecked rows get dark text on the plain shape.
        if(item.getChecked()){
            tv_tag_name.setTextColor(Color.parseColor("#FFFFFF"));
            rl_body.setBackgroundResource(R.drawable.shape_block_check);
        }else{
            tv_tag_name.setTextColor(Color.parseColor("#ff202429"));
            rl_body.setBackgroundResource(R.drawable.shape_block);
        }

        // The whole row body is the tap target, and the tap only reports the entity without
        // toggling it.
        rl_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(CourseTimeTagAdapter.OnItemClickListener listener) {
        this.listener=listener;
    }

    public interface OnItemClickListener {
        void onClick(CourseTimeEntity entity);
    }
}
