/*
 * Lists YuepuEntity items. convert loads each image with Glide, writes the name, author and
 * publisher into the row, and makes the row's content area forward taps to the registered
 * OnItemClickListener. Glide requests are tied to the context returned by
 * ContentUtils.getContext() instead of the adapter's mContext, so their lifetime follows that
 * context.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.YuepuEntity;
import com.fs.qpl.util.ContentUtils;

import java.util.List;

public class YuepuAdapter extends BaseQuickAdapter<YuepuEntity, BaseViewHolder> {

    private OnItemClickListener listener;

    public YuepuAdapter(int layoutResId, @Nullable List<YuepuEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuepuEntity item) {

        LinearLayout ll_content = helper.getView(R.id.ll_content);

        // Reattached on each bind so that a recycled row reports its current item; the listener
        // field is read at tap time, and a null listener ignores the tap.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClick(item);
                }
            }
        });

        ImageView iv_yuepu_img = helper.getView(R.id.iv_yuepu_img);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.qpl_default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(ContentUtils.getContext()).load(item.getYuepuImg())
                .apply(options)
                .into(iv_yuepu_img);

        TextView tv_yuepu_name = helper.getView(R.id.tv_yuepu_name);
        tv_yuepu_name.setText(item.getYuepuName());

        TextView tv_author = helper.getView(R.id.tv_author);
        tv_author.setText(item.getAuthor());

        TextView tv_publish = helper.getView(R.id.tv_publish);
        tv_publish.setText(item.getPublisher());


    }


    public interface OnItemClickListener{
        void onClick(YuepuEntity item);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
