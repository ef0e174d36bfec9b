/*
 * Renders each dictionary entry as a category row: a label taken from the entry, plus a nested
 * five-column grid of the instruments that belong to that category. Before binding, the caller
 * fills the public instruments list and sets ctx. Each bind filters instruments by comparing their
 * category id with the entry's value parsed as an integer, then builds a fresh inner adapter. Taps
 * on any inner item are forwarded to the single listener set here, so one callback receives picks
 * from every category.
 */
package com.fs.qpl.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.DictDataEntity;
import com.fs.qpl.bean.InstrumentEntity;

import java.util.ArrayList;
import java.util.List;

public class DownSelectYuepuItemAdapter extends BaseQuickAdapter<DictDataEntity, BaseViewHolder> {
    private OnItemClickListener listener;
    /**
     * Used only for the grid layout manager. The constructor does not set it, so the caller must
     * assign it before rows are bound.
     */
    public Context ctx;

    /**
     * Read on every bind, so changes show only after rows are rebound, for example through a
     * notify call.
     */
    public List<InstrumentEntity> instruments = new ArrayList<>();


    public DownSelectYuepuItemAdapter(int layoutResId, @Nullable List<DictDataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictDataEntity item) {

        TextView tv_cate_name = helper.getView(R.id.tv_cate_name);
        tv_cate_name.setText(item.getDictLabel());
        RecyclerView rv = helper.getView(R.id.rv);

        List<InstrumentEntity> list = new ArrayList<>();
        for(InstrumentEntity i:instruments){
            // The dict value must parse as an integer, or parseInt throws NumberFormatException.
            // For example, an entry with value "3" keeps only instruments whose category id equals
            // 3.
            if(i.getCateId().equals(Integer.parseInt(item.getDictValue()))){
                list.add(i);
            }
        }
        DownSelectYuepuCateItemAdapter adapter
                = new DownSelectYuepuCateItemAdapter(R.layout.item_yuepu_cate, list);
        rv.setLayoutManager(new GridLayoutManager(ctx,5));//5列 纵向
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new DownSelectYuepuCateItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(InstrumentEntity item) {
                // The listener is read at tap time, so one set after the grid was built still
                // receives clicks; while it is unset, taps do nothing.
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }
    public  void  setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public  interface  OnItemClickListener{
        void onClick(InstrumentEntity item);
    }
}
