/*
 * Shows one paged list of course orders, filtered by type, with pull-to-refresh and load-more.
 * initView registers for events, wires the refresh layout and adapter, and requests page 1. Every
 * later request also goes through the presenter's getOrderList, and its answer arrives in
 * onGetOrderList, which replaces or extends the shared list depending on currentPage. Tapping an
 * order opens ShangkeDetailsActivity with its orderId, and two EventBus events either reload page
 * 1 or wipe the list.
 */
package com.fs.qpl.ui.shangke;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.adapter.ShangkeItemAdapter;
import com.fs.qpl.base.BaseMvpFragment;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseOrderEntity;
import com.fs.qpl.bean.InstrumentCateResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.OrderDetailsResponse;
import com.fs.qpl.bean.OrderListResponse;
import com.fs.qpl.bean.OrderYuepuResponse;
import com.fs.qpl.bean.PingTagsResponse;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.bean.YuepuItemResponse;
import com.fs.qpl.bean.YuepuResponse;
import com.fs.qpl.contract.ShangkeContract;
import com.fs.qpl.di.component.FragmentComponent;
import com.fs.qpl.event.CourseOrderClearEvent;
import com.fs.qpl.event.CourseOrderEvent;
import com.fs.qpl.presenter.ShangkePresenter;
import com.fs.qpl.util.CommonUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShangkeListFragment extends BaseMvpFragment<ShangkePresenter> implements ShangkeContract.View, OnRefreshListener, OnLoadMoreListener {

    //1 待上课 2 已完成
    public int type;
    /**
     * Backing list owned by this fragment and shared with the adapter, so it is changed in place
     * and each change is followed by notifyDataSetChanged.
     */
    List<CourseOrderEntity> list = new ArrayList<>();
    ShangkeItemAdapter adapter;
    /**
     * 1-based page of the last request; onGetOrderList treats the value 1 as a signal to replace
     * the list rather than append to it.
     */
    int currentPage = 1;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;

    public static ShangkeListFragment newInstance() {
        ShangkeListFragment fragment = new ShangkeListFragment();
        return fragment;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // Paired with unregister in onDestroy; the subscriber methods at the end fire only while
        // the fragment is registered.
        EventBus.getDefault().register(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        adapter = new ShangkeItemAdapter(R.layout.item_shangke, list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLinearLayoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShangkeItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseOrderEntity order) {
                Intent intent = new Intent(getActivity(), ShangkeDetailsActivity.class);
                intent.putExtra("orderId", order.getOrderId());
                startActivity(intent);
            }
        });
        // Requires type to be set and mPresenter to be injected before this runs; the initial
        // request is always page 1.
        mPresenter.getOrderList(type, currentPage, CommonUtil.getToken(getActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shangke_list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Undoes the increment from onLoadMore. If page 3 fails, currentPage returns to 2, so the
        // next load-more asks for page 3 again; page 1 is never lowered.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.bt_load)
    public void load(){
        // Retry button: clears what is shown and reloads from page 1.
        list.clear();
        adapter.notifyDataSetChanged();
        currentPage=1;
        mPresenter.getOrderList(type,currentPage,CommonUtil.getToken(getActivity()));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The spinner stops immediately, and the page number advances before the result arrives;
        // onError takes it back when the request fails.
        refreshlayout.finishLoadMore();
        currentPage++;
        mPresenter.getOrderList(type,currentPage,CommonUtil.getToken(getActivity()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh spinner stops at once; the list is replaced when page 1 arrives, because
        // onGetOrderList clears it on page 1.
        refreshlayout.finishRefresh();
        currentPage=1;
        mPresenter.getOrderList(type,currentPage,CommonUtil.getToken(getActivity()));
    }

    @Override
    public void onGetOrderList(OrderListResponse response) {
        if (currentPage==1){
            list.clear();
        }
        // Tells the refresh layout whether to stop offering load-more, based on the server's
        // last-page flag.
        refreshLayout.setNoMoreData(response.getOrders().isLastPage());
        // A null or empty page appends nothing. The empty placeholder is shown only when page 1 is
        // empty, so an empty later page leaves the loaded items visible.
        if (response.getOrders().getList()!=null&&response.getOrders().getList().size()>0){
            list.addAll(response.getOrders().getList());
            rl_empty.setVisibility(View.GONE);
        }else{
            if (currentPage==1){
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetOrderDetails(OrderDetailsResponse response) {

    }

    @Override
    public void onGetOrderYuepu(OrderYuepuResponse response) {

    }

    @Override
    public void onGetYuepuList(YuepuResponse response) {

    }

    @Override
    public void onGetYuepuItemList(YuepuItemResponse response) {

    }

    @Override
    public void onAddYuepu(BaseEntity response) {

    }

    @Override
    public void onDelYuepu(BaseEntity response) {

    }

    @Override
    public void onGetInstrument(InstrumentResponse response) {

    }

    @Override
    public void uploadFile(UploadResponseEntity res) {

    }

    @Override
    public void doShange(BaseEntity res) {

    }

    @Override
    public void finishShange(BaseEntity res) {

    }

    @Override
    public void ping(BaseEntity res) {

    }

    @Override
    public void getPingTags(PingTagsResponse res) {

    }

    @Override
    public void getInstrumentCate(InstrumentCateResponse response) {

    }


    @Override
    public void cancelShange(BaseEntity res) {

    }


    /**
     * 订单状态变化，刷新当前列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(CourseOrderEvent event) {
        // Any order status change reloads from page 1; the old items stay on screen until the
        // response clears them.
        currentPage=1;
        mPresenter.getOrderList(type,currentPage,CommonUtil.getToken(getActivity()));
    }


    /**
     * 清空列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(CourseOrderClearEvent event) {
        // Clears the list locally without a request and shows the empty placeholder; the next load
        // starts from page 1.
        currentPage=1;
        list.clear();
        adapter.notifyDataSetChanged();
        rl_empty.setVisibility(View.VISIBLE);
    }
}
