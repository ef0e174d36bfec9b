/*
 * Shows selectable course time slots. convert writes a CourseOrderEntity's instrument, length and
 * time range into a row and styles the row by the item's checked flag. A row tap hands the item to
 * the registered OnItemClickListener. The adapter reads the checked flag but never writes it.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.CourseOrderEntity;

import java.util.List;

public class TimeItemAdapter extends BaseQuickAdapter<CourseOrderEntity, BaseViewHolder> {

    /**
     * Read when a tap happens, not at bind time, so it may be set before or after rows are bound;
     * while it is null, taps are ignored.
     */
    private OnItemClickListener listener;

    public TimeItemAdapter(int layoutResId, @Nullable List<CourseOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOrderEntity item) {

        RelativeLayout rl_body = helper.getView(R.id.rl_body);

        // Set on every bind so that a recycled row's listener reports this row's current item and
        // not a previous one.
        rl_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClick(item);
                }
            }
        });

        TextView tv_time = helper.getView(R.id.tv_time);

        TextView tv_instrumentname = helper.getView(R.id.tv_instrumentname);
        tv_instrumentname.setText(item.getInstrumentName());

        TextView tv_len = helper.getView(R.id.tv_len);
        tv_len.setText(item.getCourseTime()+"分钟");

        // Both branches set the background and both text colors, so a recycled row never keeps the
        // other state's styling.
        if (item.getChecked()){//此时被选中
            tv_len.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            rl_body.setBackgroundResource(R.drawable.shape_time_check);
            tv_time.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        }else {//此时未被选中
            rl_body.setBackgroundResource(R.drawable.shape_time);
            tv_len.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }

        tv_time.setText(item.getCourseTimeArea());


    }

    public interface OnItemClickListener{
        void onClick(CourseOrderEntity item);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
