/*
 * Shows a row of star icons, each drawn filled or empty from its entity's checked flag; tapping a
 * star checks it and every star with a lower or equal id, unchecks the rest, reports the tapped
 * star to the listener and redraws the list.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.StarEntity;

import java.util.List;

public class StarAdapter extends BaseQuickAdapter<StarEntity, BaseViewHolder>{

    private OnItemClickListener listener;

    public StarAdapter(int layoutResId, @Nullable List<StarEntity> data) {
        super(layoutResId, data);
    }

    public interface OnItemClickListener{
        public void onClick(StarEntity item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarEntity item) {

        ImageView star = helper.getView(R.id.iv_star);

        if(item.getIschecked()) {
            Glide.with(mContext).load(R.mipmap.star_hover_icon).into(star);
        }else {
            Glide.with(mContext).load(R.mipmap.star_icon).into(star);
        }

        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices 0 to 4 are read, so the list must hold at least five stars; with ids 1
                // to 5, tapping id 3 checks ids 1, 2 and 3 and clears 4 and 5.
                for(int i=0;i<5;i++) {
                    if(mData.get(i).getId() <= item.getId()) {
                        mData.get(i).setIschecked(true);
                    }else {
                        mData.get(i).setIschecked(false);
                    }
                }
                listener.onClick(item);
                // Rebinding every row lets each icon pick up its new checked flag.
                notifyDataSetChanged();
            }
        });
    }


}
