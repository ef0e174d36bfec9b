/*
 * Binds each TeacherEntity to one row of a teacher list. convert loads the rounded head image with
 * Glide and fills the course, rating, teaching age, name and school text views. Images use the
 * disk cache and the shared placeholder, and unlike the history list this adapter keeps the memory
 * cache on.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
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

public class TeacherItemAdapter extends BaseQuickAdapter<TeacherEntity, BaseViewHolder> {


    public TeacherItemAdapter(int layoutResId, @Nullable List<TeacherEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherEntity item) {
        ImageView iv_teacher = helper.getView(R.id.iv_teacher);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.qpl_default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)));
        Glide.with(mContext).load(item.getHeadImg())
                .apply(options)
                .into(iv_teacher);


        TextView tv_course_name = helper.getView(R.id.tv_course_name);
        // A fixed suffix is appended to the course name.
        tv_course_name.setText(item.getCourseName()+"在线陪练");

        TextView tv_fen = helper.getView(R.id.tv_fen);
        // A null rating shows "0.0"; otherwise ".0" is appended, so a rating whose text is "5"
        // shows "5.0".
        tv_fen.setText(item.getStar() == null?"0.0":(item.getStar().toString()+".0"));

        TextView tv_age = helper.getView(R.id.tv_age);
        // The age number is placed between a fixed prefix and suffix, and string concatenation
        // turns it into its decimal text.
        tv_age.setText("教龄"+item.getTeacherAge()+"年");

        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getNickName());

        TextView tv_edu = helper.getView(R.id.tv_edu);
        // Falls back to a fixed label when Utils.isEmpty reports the school name empty.
        if (Utils.isEmpty(item.getEduName())){
            tv_edu.setText("暂无院校");
        }else {
            tv_edu.setText(item.getEduName());
        }

        TextView view = helper.getView(R.id.tv_tag);
    }

}
