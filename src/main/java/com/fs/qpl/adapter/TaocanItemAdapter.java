/*
 * Lists packages as cards with a rounded cover image, name, description, validity in days and
 * price; a tap on the card's content layout passes the package to the listener if one is set.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fs.qpl.bean.PackagesEntity;

import java.util.List;

public class TaocanItemAdapter extends BaseQuickAdapter<PackagesEntity, BaseViewHolder>{

    private OnItemClickListener listener;

    public TaocanItemAdapter(int layoutResId, @Nullable List<PackagesEntity> data) {
        super(layoutResId, data);
    }

    public interface OnItemClickListener{
        public void onClick(PackagesEntity item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackagesEntity item) {
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClick(item);
                }
            }
        });

        ImageView iv_taocan = helper.getView(R.id.iv_taocan);

        // Caches all image forms on disk but skips the memory cache, so every bind reads the cover
        // from disk or the network rather than from memory.
        RequestOptions option = new RequestOptions();
        option.diskCacheStrategy(DiskCacheStrategy.ALL);
        // CenterCrop runs before RoundedCorners, so the image first fills the view's bounds and
        // the 15-pixel corner radius is cut into the cropped result.
        option.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)));
        option.skipMemoryCache(true);
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(option)
                .into(iv_taocan);

        TextView title = helper.getView(R.id.tv_taocan_title);
        title.setText(item.getPackageName());

        TextView tv_desc = helper.getView(R.id.tv_desc);
        tv_desc.setText(item.getDescs());

        TextView tv_count = helper.getView(R.id.tv_count);
        // Validity is shown as the day count with a day suffix, so 30 becomes "30天".
        tv_count.setText(item.getValidityDays()+"天");

        TextView tv_price = helper.getView(R.id.tv_price);
        // The price is shown through toString with no currency or number formatting.
        tv_price.setText(item.getPrice().toString());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
