/*
 * Binds each search entry's name into a row's text view and passes taps on that text to one
 * listener set through setOnItemClickListener; a tap before any listener is set does nothing.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.SearchEntity;

import java.util.List;

public class SearchHotItemAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder>{

    private OnItemClickListener listener;

    public SearchHotItemAdapter(int layoutResId, @Nullable List<SearchEntity> data) {
        super(layoutResId, data);
    }

    public interface OnItemClickListener{
        public void onClick(SearchEntity item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());

        // A new click handler is attached on every bind, so a recycled row reports the entity it
        // shows now and not the one it showed before.
        tv_name.setOnClickListener(new View.OnClickListener() {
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
