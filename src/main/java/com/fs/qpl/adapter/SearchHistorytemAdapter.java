/*
 * Renders search history entries as text rows. Tapping an entry's name passes that entry to the
 * listener, which is read at tap time, so taps made before a listener is set do nothing.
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

public class SearchHistorytemAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder> {
    private OnItemClickListener listener;

    public SearchHistorytemAdapter(int layoutResId, @Nullable List<SearchEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());

        // Only the name text is the tap target, so taps elsewhere in the row are not reported.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });

    }
    public  void  setOnItemClickListener(SearchHistorytemAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    public  interface  OnItemClickListener{
        void onClick(SearchEntity item);
    }
}
