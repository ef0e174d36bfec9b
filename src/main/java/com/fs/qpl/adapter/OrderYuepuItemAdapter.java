/*
 * Lists the yuepu items of a course order, each with a name and a delete control. The control's
 * visibility follows the orderStatus the caller sets. A name tap goes to onClick and a delete tap
 * goes to onLongClick on the one listener, and both check for null first.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.CourseOrderYuepuEntity;

import java.util.List;

public class OrderYuepuItemAdapter extends BaseQuickAdapter<CourseOrderYuepuEntity, BaseViewHolder> {
    private OnItemClickListener listener;
    /**
     * Set this before binding or notifying. When it is null or any value other than 1 to 4, the
     * delete control keeps whatever visibility the layout or the recycled view already had.
     */
    public Integer orderStatus;

    public OrderYuepuItemAdapter(int layoutResId, @Nullable List<CourseOrderYuepuEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOrderYuepuEntity item) {
        TextView tv_del = helper.getView(R.id.tv_del);
        // Status 2, 3 or 4 hides deletion and status 1 shows it. For example, orderStatus 3 hides
        // tv_del on every row.
        if (orderStatus != null && (orderStatus == 3 || orderStatus == 4 || orderStatus == 2)) {
            tv_del.setVisibility(View.GONE);
        } else if (orderStatus != null && orderStatus == 1) {
            tv_del.setVisibility(View.VISIBLE);
        }
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The delete control reports through onLongClick, even though it responds to
                    // an ordinary click.
                    listener.onLongClick(item);
                }
            }
        });


        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getYuepuItemTitle());

        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
    }


    public void setOnItemClickListener(OrderYuepuItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(CourseOrderYuepuEntity item);

        void onLongClick(CourseOrderYuepuEntity item);
    }
}
