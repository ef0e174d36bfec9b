/*
 * Binds DownSelectVO rows and wires only the content area's tap to the registered
 * OnItemClickListener; the other views keep what the layout defines.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.vo.DownSelectVO;

import java.util.List;

public class YuepuItemAdapter extends BaseQuickAdapter<DownSelectVO, BaseViewHolder> {

    private OnItemClickListener listener;

    public YuepuItemAdapter(int layoutResId, @Nullable List<DownSelectVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownSelectVO item) {
        LinearLayout ll_content = helper.getView(R.id.ll_content);

        // A new listener on each bind captures this row's item, so recycled rows report the right
        // value; taps do nothing until setOnItemClickListener is given a non-null listener.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onClick(item);
                }
            }
        });
    }

    public interface OnItemClickListener{
        void onClick(DownSelectVO item);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
