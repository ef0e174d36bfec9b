/*
 * Binds course-record rows: content as the title, a formatted creation time, the course length in
 * minutes and a count. Only a tap on the title is passed to the optional listener, through
 * onOpenClick.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.MyCourseRecordEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class CourseRecordItemAdapter extends BaseQuickAdapter<MyCourseRecordEntity, BaseViewHolder> {

    private  CourseRecordItemAdapter.OnItemClickListener listener;

    public CourseRecordItemAdapter(int layoutResId, @Nullable List<MyCourseRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseRecordEntity item) {
        helper.setText(R.id.tv_title,item.getContent());
        // The pattern gives 24-hour output such as 2-digit month, day, hour, minute and second,
        // formatted with the device's default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.tv_time,formatter.format(item.getCreateTime()));

        // The course time is appended with the minutes-course suffix, for example 30 becomes the
        // 30-minute course label.
        helper.setText(R.id.tv_course_name,item.getCourseTime()+"分钟课程");
        // The count is converted to a String so that setText shows it as text.
        helper.setText(R.id.tv_count,item.getNumber().toString());

        TextView tv_title= helper.getView(R.id.tv_title);

        // Only the title view is clickable here, and the entity goes to onOpenClick.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onOpenClick(item);
                }
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener=listener;
    }

    public interface OnItemClickListener {
        void onClick(MyCourseRecordEntity entity);
        void onOpenClick(MyCourseRecordEntity entity);
    }
}
