/*
 * Binds package orders. The numeric status picks a label and decides whether payment controls
 * show. The row also shows lesson counts, a rounded cover image, the package name, the validity
 * dates, the minutes per lesson and the price. Status 0 is the only one that shows the pay button
 * and the rl_rl_status_0 block; the other listed statuses hide both. A row tap calls onClick and a
 * pay tap calls onPayClick. Both handlers call the listener without a null check, so
 * setOnItemClickListener must run before the user can tap.
 */
package com.fs.qpl.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.PackagesOrderEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<PackagesOrderEntity, BaseViewHolder> {
    private OnItemClickListener listener;

    public OrderItemAdapter(int layoutResId, @Nullable List<PackagesOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackagesOrderEntity item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        RelativeLayout rl_status_0 = helper.getView(R.id.rl_rl_status_0);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        // The status must be non-null. Values other than 0, 1, -1, -2 and -3 match no branch, so
        // such a row keeps the label and visibility left over from the order it showed before
        // recycling.
        if (item.getStatus().intValue() == 0) {
            tv_pay.setVisibility(View.VISIBLE);
            rl_status_0.setVisibility(View.VISIBLE);
            tv_status.setText("待支付");
        } else if (item.getStatus().intValue() == 1) {
            tv_pay.setVisibility(View.GONE);
            rl_status_0.setVisibility(View.GONE);
            tv_status.setText("已支付");
        } else if (item.getStatus().intValue() == -1) {
            tv_pay.setVisibility(View.GONE);
            rl_status_0.setVisibility(View.GONE);
            tv_status.setText("已退款");
        } else if (item.getStatus().intValue() == -2) {
            tv_pay.setVisibility(View.GONE);
            rl_status_0.setVisibility(View.GONE);
            tv_status.setText("已取消");
        } else if (item.getStatus().intValue() == -3) {
            tv_pay.setVisibility(View.GONE);
            rl_status_0.setVisibility(View.GONE);
            tv_status.setText("已过期");
        }
        TextView tv_count = helper.getView(R.id.tv_count);
        // Remaining lessons are number minus useNumber. For example, number 10 and useNumber 3
        // give a total of 10 and 7 remaining.
        tv_count.setText("总课时" + item.getNumber() + "节，" + "剩余" + (item.getNumber() - item.getUseNumber()) +"节");



        ImageView iv_head = helper.getView(R.id.iv_head);
        RequestOptions option = new RequestOptions();
        option.diskCacheStrategy(DiskCacheStrategy.ALL);
        // CenterCrop runs first so the image fills the view, then RoundedCorners rounds it with a
        // radius of 10 pixels. skipMemoryCache makes each bind reload from the disk cache rather
        // than from memory.
        option.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
        option.skipMemoryCache(true);
        Glide.with(mContext).load(item.getPackageImgUrl()).apply(option).into(iv_head);

        TextView tv_p_name = helper.getView(R.id.tv_p_name);
        tv_p_name.setText(item.getPackageItemName()+"在线陪练");

        TextView tv_date = helper.getView(R.id.tv_date);
        String pat="M月d日";
        SimpleDateFormat format=new SimpleDateFormat(pat);
        // The pattern M月d日 has no zero padding, so March 5 renders as 3月5日. The start and end
        // dates are joined with a hyphen.
        tv_date.setText(format.format(item.getStartTime()) +"-"+format.format(item.getEndTime()));

        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(item.getCourseTime()+"分/次");

        TextView tv_price = helper.getView(R.id.tv_price);
        // Both price views show the same money value, and toString requires it to be non-null.
        tv_price.setText(item.getMoney().toString());

        TextView tv_price1 = helper.getView(R.id.tv_price1);
        tv_price1.setText(item.getMoney().toString());

        RelativeLayout order = helper.getView(R.id.rl_order);
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is dereferenced directly here and at the pay handler below.
                listener.onClick(item);
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPayClick(item);
            }
        });
    }

    public  void  setOnItemClickListener(OrderItemAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    public  interface  OnItemClickListener{
        void onClick(PackagesOrderEntity item);
        void onPayClick(PackagesOrderEntity item);
    }

}
