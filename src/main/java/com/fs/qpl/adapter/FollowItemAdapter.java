/*
 * Binds followed-teacher rows: an avatar loaded through Glide, the nickname, and an education line
 * that falls back to a fixed text when empty. The row has two tap targets that feed one listener:
 * the follow text calls onClick and the avatar calls onOpenClick. The listener is looked up when a
 * tap happens, so it may be set before or after the list is shown; while it is unset, taps are
 * ignored.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.MyFollowEntity;
import com.fs.qpl.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowItemAdapter extends BaseQuickAdapter<MyFollowEntity, BaseViewHolder> {
    private OnItemClickListener listener;

    public FollowItemAdapter(int layoutResId, @Nullable List<MyFollowEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowEntity item) {
        CircleImageView icon = helper.getView(R.id.iv_head);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_teacher_head).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getTeacherHeadImg()).apply(options).into(icon);
        helper.setText(R.id.tv_teacher_name, item.getTeacherNickName());
        // Both branches set the text, so a recycled row never keeps the previous teacher's school.
        if(Utils.isEmpty(item.getTeacherEdu())){
            helper.setText(R.id.tv_edu,"暂无院校");
        }else {
            helper.setText(R.id.tv_edu,item.getTeacherEdu());
        }

        TextView tv_follow = helper.getView(R.id.tv_follow);
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
        // The avatar opens the teacher through onOpenClick, which keeps it distinct from the
        // follow action on tv_follow.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenClick(item);
                }
            }
        });
    }
    public  void  setOnItemClickListener(FollowItemAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    public  interface  OnItemClickListener{
        void onClick(MyFollowEntity item);
        void onOpenClick(MyFollowEntity item);
    }
}
