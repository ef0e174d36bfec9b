/*
 * Lists a package's item groups, each row showing a group title above a nested vertical list of
 * that group's items built with TaocanDetailsListItemAdapter. Tapping buy on an item sends a
 * logged-in user to ConfirmOrderActivity with the item and the package, and otherwise starts the
 * login flow. The caller must assign the public ctx and packagesEntity fields before rows are
 * bound.
 */
package com.fs.qpl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fs.qpl.R;
import com.fs.qpl.bean.PackagesEntity;
import com.fs.qpl.bean.PackagesItemEntity;
import com.fs.qpl.bean.PackagesItemGroupEntity;
import com.fs.qpl.ui.taocan.ConfirmOrderActivity;
import com.fs.qpl.util.CommonUtil;

import java.util.List;

public class TaocanDetailsItemAdapter extends BaseQuickAdapter<PackagesItemGroupEntity, BaseViewHolder>{

    private OnItemClickListener listener;
    public Context ctx;
    public PackagesEntity packagesEntity;

    public TaocanDetailsItemAdapter(int layoutResId, @Nullable List<PackagesItemGroupEntity> data) {
        super(layoutResId, data);
    }

    public interface OnItemClickListener{
        public void onClick(PackagesItemGroupEntity item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackagesItemGroupEntity item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());

        RecyclerView recyclerView = helper.getView(R.id.rv);

        List<PackagesItemEntity> list = item.getList();
        // A fresh inner adapter and layout manager are made on every bind, so a recycled row
        // always shows the current group's items.
        TaocanDetailsListItemAdapter adapter = new TaocanDetailsListItemAdapter(R.layout.item_taocan_details_list, list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new TaocanDetailsListItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(PackagesItemEntity item) {
                if(CommonUtil.isLogin(ctx)) {
                    // Here item is the tapped PackagesItemEntity, which shadows the outer group
                    // parameter; it is given the package's image URL so the order screen gets it
                    // along with the item.
                    item.setImgUrl(packagesEntity.getImgUrl());
                    Intent intent = new Intent(ctx, ConfirmOrderActivity.class);
                    intent.putExtra("item", item);
                    intent.putExtra("package", packagesEntity);
                    ctx.startActivity(intent);
                }else {
                    // ctx is cast to Activity here, so it has to be an Activity context for the
                    // login branch.
                    CommonUtil.doUserLogin((Activity) ctx);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
