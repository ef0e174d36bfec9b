/*
 * Shows one review tag's text per row. PingItemAdapter creates it with the tags split from a
 * review's comma-separated string and lays them out horizontally.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.PingTagEntity;

import java.util.List;

public class PingTagItemAdapter extends BaseQuickAdapter<PingTagEntity, BaseViewHolder> {

    public PingTagItemAdapter(int layoutResId, @Nullable List<PingTagEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PingTagEntity item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);
        tv_tag.setText(item.getTag());
    }
}
