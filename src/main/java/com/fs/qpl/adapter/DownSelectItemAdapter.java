/*
 * Binds rows for a drop-down list of dictionary entries. The label is tinted with the accent
 * colour when the entry is checked and black otherwise. A tap on the row body passes the entry to
 * an optional listener, which must update the checked flag and refresh the list itself.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.DictDataEntity;

import java.util.List;

public class DownSelectItemAdapter extends BaseQuickAdapter<DictDataEntity, BaseViewHolder> {

    private DownSelectItemAdapter.OnItemClickListener listener;

    public DownSelectItemAdapter(int layoutResId, @Nullable List<DictDataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictDataEntity item) {
        TextView name = helper.getView(R.id.tv_title);
        name.setText(item.getDictLabel());

        // Both branches set a colour, so a recycled row takes the state of its current entry
        // rather than its previous one.
        if(item.getChecked()){
            name.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }else{
            name.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }

        LinearLayout ll_body= helper.getView(R.id.ll_body);
        // The handler is set again on each bind, so it always refers to the entry the row
        // currently shows.
        ll_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(item);
                }
            }
        });
    }


    public void setOnItemClickListener(DownSelectItemAdapter.OnItemClickListener listener) {
        this.listener=listener;
    }

    public interface OnItemClickListener {
        void onClick(DictDataEntity entity);
    }
}
