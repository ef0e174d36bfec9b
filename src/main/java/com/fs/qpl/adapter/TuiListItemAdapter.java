/*
 * Holds TeacherEntity rows for a list built from the given layout resource, and keeps one click
 * listener whose callback takes a DownSelectVO.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.bean.TeacherEntity;
import com.fs.qpl.bean.vo.DownSelectVO;

import java.util.List;

public class TuiListItemAdapter extends BaseQuickAdapter<TeacherEntity, BaseViewHolder> {

    private OnItemClickListener listener;

    public TuiListItemAdapter(int layoutResId, @Nullable List<TeacherEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherEntity item) {
    }

    public interface OnItemClickListener{
        void onClick(DownSelectVO item);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
