/*
 * Binds article rows for a BaseQuickAdapter list. Each row loads a cover image, shown
 * centre-cropped with rounded corners and a placeholder, and sets the title and a line giving the
 * source and read count. A tap on the article layout is passed on to an optional listener with
 * that row's entity.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.ArticleEntity;

import java.util.List;

public class ArticleItemAdapter extends BaseQuickAdapter<ArticleEntity, BaseViewHolder> {

    /**
     * Optional; it is checked when the tap happens, so it can be set after the rows are bound.
     */
    private  OnItemClickListener listener;

    public ArticleItemAdapter(int layoutResId, @Nullable List<ArticleEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleEntity item) {
        ImageView iv_img=helper.getView(R.id.tv_img);
        // The crop is applied before the corners are rounded, so the rounded corners follow the
        // cropped frame. The ALL strategy caches both the original image and the transformed one.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.qpl_default_img)  // 优先使用占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(10)));
        Glide.with(mContext).load(item.getImgUrl()).apply(options).into(iv_img);

        helper.setText(R.id.tv_article_title,item.getTitle());
        // The source, three spaces, then the view count followed by the read-count suffix.
        helper.setText(R.id.tv_souce,item.getSouce()+"   "+item.getViews()+"次阅读");

        LinearLayout ll_article=helper.getView(R.id.ll_article);
        // The handler is replaced on every bind, so a recycled layout always reports the item it
        // currently shows.
        ll_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(item);
                }
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener=listener;
    }

    public interface OnItemClickListener {
        void onClick(ArticleEntity entity);
    }
}
