/*
 * Lists teachers as rows with a rounded avatar, teaching years, star score, nickname and school,
 * and a booking button that reports the teacher to the listener set through
 * setOnItemClickListener.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.TeacherEntity;
import com.fs.qpl.util.Utils;

import java.util.List;

public class TeacherHistoryAdapter extends BaseQuickAdapter<TeacherEntity, BaseViewHolder>{

    private OnItemClickListener listener;

    public TeacherHistoryAdapter(int layoutResId, @Nullable List<TeacherEntity> data) {
        super(layoutResId, data);
    }

    public interface OnItemClickListener{
        public void onClick(TeacherEntity item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherEntity item) {
        ImageView iv_teacher = helper.getView(R.id.iv_teacher);

        // The default image shows while loading; CenterCrop runs before the 15-pixel
        // RoundedCorners so the corners are cut into the cropped avatar, and all image forms are
        // cached on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.qpl_default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)));
        Glide.with(mContext).load(item.getHeadImg()).apply(options).into(iv_teacher);

        TextView tv_age = helper.getView(R.id.tv_age);
        tv_age.setText("教龄"+item.getTeacherAge()+"年");

        TextView tv_star = helper.getView(R.id.tv_star);
        // A null star shows "0.0分"; otherwise ".0分" is appended to the value's text, so a star of
        // 4 shows "4.0分".
        tv_star.setText(item.getStar() == null?"0.0分":(item.getStar().toString()+".0分"));

        TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);
        tv_teacher_name.setText(item.getNickName());

        TextView tv_teacher_edu = helper.getView(R.id.tv_teacher_edu);
        // Both branches set text, so a recycled row never keeps another teacher's school; an empty
        // name shows a placeholder label.
        if(Utils.isEmpty(item.getEduName())) {
            tv_teacher_edu.setText("暂无院校");
        }else {
            tv_teacher_edu.setText(item.getEduName());
        }

        TextView tv_yuke = helper.getView(R.id.tv_yuke);
        // The handler is re-created on each bind so the captured teacher matches the row now
        // shown.
        tv_yuke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
