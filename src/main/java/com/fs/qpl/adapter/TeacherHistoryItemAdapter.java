/*
 * Fills one teacher row of a RecyclerView list from a TeacherEntity. BaseQuickAdapter calls
 * convert for each row it binds, and convert loads the head image with Glide and writes the name,
 * rating, teaching age and school into the row's views. Every view is set on each bind, so a
 * recycled row does not keep the previous teacher's values.
 */
package com.fs.qpl.adapter;

import android.content.Context;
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

public class TeacherHistoryItemAdapter extends BaseQuickAdapter<TeacherEntity, BaseViewHolder> {

    Context ctx;

    public TeacherHistoryItemAdapter(int layoutResId, @Nullable List<TeacherEntity> data, Context ctx) {
        super(layoutResId, data);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherEntity item) {

        ImageView iv_teacher = helper.getView(R.id.iv_teacher);

        RequestOptions option = new RequestOptions();
        option.diskCacheStrategy(DiskCacheStrategy.ALL);
        option.placeholder(R.mipmap.qpl_default_img);
        // CenterCrop runs before RoundedCorners, so the 15-pixel corner radius is cut on the
        // already cropped image and the corners land on its visible edges.
        option.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)));
        // With the memory cache skipped, each bind reads the image from the disk cache or the
        // network rather than from memory.
        option.skipMemoryCache(true);
        Glide.with(mContext).load(item.getHeadImg())
                .apply(option)
                .into(iv_teacher);

        TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);
        tv_teacher_name.setText(item.getNickName());

        TextView tv_fen = helper.getView(R.id.tv_fen);
        // A null rating shows "0.0"; otherwise ".0" is appended to the value's text, so a rating
        // whose text is "4" shows "4.0".
        tv_fen.setText(item.getStar() == null?"0.0":(item.getStar().toString()+".0"));

        TextView tv_age = helper.getView(R.id.tv_age);
        tv_age.setText("教龄"+item.getTeacherAge()+"年");

        TextView tv_edu = helper.getView(R.id.tv_edu);
        // Falls back to a fixed label when Utils.isEmpty reports the school name empty, so the
        // view always gets fresh text.
        if (Utils.isEmpty(item.getEduName())){
            tv_edu.setText("暂无院校");
        }else {
            tv_edu.setText(item.getEduName());
        }

    }

}
