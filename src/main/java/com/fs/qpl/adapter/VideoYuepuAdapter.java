/*
 * Marks each VideoYuepuDotEntity row as selected or not by swapping which of two layouts in the
 * row is shown.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.VideoYuepuDotEntity;

import java.util.List;

public class VideoYuepuAdapter extends BaseQuickAdapter<VideoYuepuDotEntity, BaseViewHolder> {

    public VideoYuepuAdapter(int layoutResId, @Nullable List<VideoYuepuDotEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoYuepuDotEntity item) {

        LinearLayout ll_select = helper.getView(R.id.ll_select);
        LinearLayout ll_no_select = helper.getView(R.id.ll_no_select);
        // Exactly one of the two layouts is visible after each bind. GONE also drops the hidden
        // layout from measuring, so the row takes the size of the layout that is shown.
        if (item.getSelect()){
            ll_no_select.setVisibility(View.GONE);
            ll_select.setVisibility(View.VISIBLE);
        }else {
            ll_no_select.setVisibility(View.VISIBLE);
            ll_select.setVisibility(View.GONE);
        }

    }

}
