/*
 * Renders one booked practice-course order per row: a bold title, the duration with a month-day
 * date and time slot, the teacher's avatar and nickname, and a status label whose tip text and
 * arrow depend on the numeric status. A tap anywhere on the content layout hands the order to the
 * listener set through setOnItemClickListener, if one is set.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.CourseOrderEntity;
import com.fs.qpl.util.ContentUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class ShangkeItemAdapter extends BaseQuickAdapter<CourseOrderEntity, BaseViewHolder>{

    private OnItemClickListener listener;

    public ShangkeItemAdapter(int layoutResId, @Nullable List<CourseOrderEntity> data) {
        super(layoutResId, data);
    }

    public interface OnItemClickListener{
        public void onClick(CourseOrderEntity item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOrderEntity item) {
        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        // The handler is rebuilt on each bind, so after recycling the captured item matches the
        // row now shown.
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClick(item);
                }
            }
        });

        TextView tv_shangke_title = helper.getView(R.id.tv_shangke_title);
        TextPaint tp = tv_shangke_title.getPaint();
        // Fake bold changes the view's own TextPaint, so it stays on for this recycled view;
        // setting it on every bind keeps each title bold.
        tp.setFakeBoldText(true);
        tv_shangke_title.setText(item.getCourseName() + "陪练");

        TextView tv_time = helper.getView(R.id.tv_time);
        // The pattern has no year and SimpleDateFormat uses the default locale; a course time of
        // 30 on a 5 March date gives "30分钟    3月5日 " followed by the time area.
        String pat = "M月d日";
        SimpleDateFormat sdf = new SimpleDateFormat(pat);
        String date = sdf.format(item.getCourseDate());
        tv_time.setText(item.getCourseTime() + "分钟    " + date + " " + item.getCourseTimeArea());

        //老师头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_teacher_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        CircleImageView iv_teacher_img = helper.getView(R.id.iv_teacher_img);
        // The placeholder head image shows while loading, and disk caching ALL keeps both source
        // and transformed images; Glide is bound to the context from ContentUtils rather than the
        // adapter's mContext.
        Glide.with(ContentUtils.getContext()).load(item.getTeacherHeadImg()).apply(options).into(iv_teacher_img);

        //老师昵称
        TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);
        tv_teacher_name.setText(item.getTeacherNickName());

        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_tip = helper.getView(R.id.tv_tip);
        ImageView iv_go = helper.getView(R.id.iv_go);

        // Only statuses 1 and 3 show a tip text and the arrow; 0, 2, 4 and -1 clear the tip and
        // hide the arrow. Each branch sets all three views, so a recycled row keeps no stale tip;
        // a status outside these six values runs no branch and leaves what the previous binding
        // set.
        if(item.getStatus() == 0) {
            tv_status.setText("待约课");
            tv_tip.setText("");
            iv_go.setVisibility(View.GONE);
        }
        else if(item.getStatus() == 1) {
            tv_status.setText("待上课");
            tv_tip.setText("发送曲谱");
            iv_go.setVisibility(View.VISIBLE);
        }
        else if(item.getStatus() == 2) {
            tv_status.setText("正在上课");
            tv_tip.setText("");
            iv_go.setVisibility(View.GONE);
        }
        else if(item.getStatus() == 3) {
            tv_status.setText("已完成");
            tv_tip.setText("去评价");
            iv_go.setVisibility(View.VISIBLE);
        }
        else if(item.getStatus() == 4) {
            tv_status.setText("已评价");
            tv_tip.setText("");
            iv_go.setVisibility(View.GONE);
        }
        else if(item.getStatus() == -1) {
            tv_status.setText("已取消");
            tv_tip.setText("");
            iv_go.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
