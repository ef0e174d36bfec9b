/*
 * Shows a paged, pull-to-refresh list of yuepu entries fetched through the presenter and filtered
 * by instrumentId and yuepuName. A tapped entry opens ShangkeYuepuSelectActivity together with the
 * order id. The host sets the public fields, then initView or initData requests page 1. onLoadMore
 * advances currentPage, and onRefresh resets it and clears the name filter. onGetYuepuList
 * replaces the list on page 1 and appends on later pages, and onError rolls back the page number
 * of a failed request.
 */
package com.fs.qpl.ui.shangke;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fs.qpl.R;
import com.fs.qpl.adapter.YuepuAdapter;
import com.fs.qpl.base.BaseMvpFragment;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.InstrumentCateResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.OrderDetailsResponse;
import com.fs.qpl.bean.OrderListResponse;
import com.fs.qpl.bean.OrderYuepuResponse;
import com.fs.qpl.bean.PingTagsResponse;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.bean.YuepuEntity;
import com.fs.qpl.bean.YuepuItemResponse;
import com.fs.qpl.bean.YuepuResponse;
import com.fs.qpl.contract.ShangkeContract;
import com.fs.qpl.di.component.FragmentComponent;
import com.fs.qpl.presenter.ShangkePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YuePuListFragment extends BaseMvpFragment<ShangkePresenter> implements ShangkeContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    YuepuAdapter adapter;
    List<YuepuEntity> list = new ArrayList<>();
    /**
     * Page last requested, starting at 1; onGetYuepuList uses it to choose between replacing and
     * appending.
     */
    int currentPage = 1;
    /**
     * Filters set by the host. They are read on each request, so a change takes effect at the next
     * one. orderId is only forwarded to the select screen.
     */
    public Long instrumentId;
    public Long    orderId;   //订单id
    public String yuepuName;

    public static YuePuListFragment newInstance() {
        YuePuListFragment fragment = new YuePuListFragment();
        return fragment;
    }


    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        mPresenter.getYuepuList(yuepuName, instrumentId, currentPage);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        //设置 Header
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        //设置 Footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The adapter is built over list itself, so onGetYuepuList changes list in place and then
        // calls notifyDataSetChanged.
        adapter = new YuepuAdapter(R.layout.item_yuepu, list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLinearLayoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new YuepuAdapter.OnItemClickListener() {
            @Override
            public void onClick(YuepuEntity entity) {
                // The entity travels as an intent extra alongside orderId, which is null if the
                // host never set it.
                Intent intent = new Intent(getActivity(), ShangkeYuepuSelectActivity.class);
                intent.putExtra("yuepu", entity);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yuepu_list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {
        // The page number never goes below 1, so a failed first page leaves it at 1. Example: page
        // 3 fails, the number goes back to 2, and the next load-more asks for page 3 again.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onGetOrderList(OrderListResponse response) {

    }

    @Override
    public void onGetOrderDetails(OrderDetailsResponse response) {

    }

    @Override
    public void onGetOrderYuepu(OrderYuepuResponse response) {

    }

    @Override
    public void onGetYuepuList(YuepuResponse response) {
        // A first-page response replaces the whole list; this covers refresh and initData.
        if (currentPage == 1) {
            list.clear();
        }
        // The footer's no-more state follows isLastPage on every response, so a page-1 response
        // that is not the last page enables loading more again.
        refreshLayout.setNoMoreData(response.getYuepus().isLastPage());
        if (response.getYuepus().getList() != null && response.getYuepus().getList().size() > 0) {
            list.addAll(response.getYuepus().getList());
            rl_empty.setVisibility(View.GONE);
        } else {
            // An empty later page changes nothing; only an empty first page shows the empty view.
            if (currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetYuepuItemList(YuepuItemResponse response) {

    }

    @Override
    public void onAddYuepu(BaseEntity baseEntity) {

    }

    @Override
    public void onDelYuepu(BaseEntity baseEntity) {

    }

    @Override
    public void onGetInstrument(InstrumentResponse instrumentResponse) {

    }

    @Override
    public void uploadFile(UploadResponseEntity responseEntity) {

    }

    @Override
    public void doShange(BaseEntity baseEntity) {

    }

    @Override
    public void finishShange(BaseEntity baseEntity) {

    }

    @Override
    public void ping(BaseEntity baseEntity) {

    }

    @Override
    public void getPingTags(PingTagsResponse pingTagsResponse) {

    }

    @Override
    public void getInstrumentCate(InstrumentCateResponse instrumentCateResponse) {

    }

    @Override
    public void cancelShange(BaseEntity baseEntity) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The footer is closed at once, not when the response arrives.
        refreshlayout.finishLoadMore();
        // The page number advances before the request. onError takes it back, so a failed page is
        // retried with the same number.
        currentPage++;
        mPresenter.getYuepuList(yuepuName, instrumentId, currentPage);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh();
        // A pull-to-refresh drops the name filter and keeps the instrument filter.
        yuepuName = null;
        currentPage = 1;
        mPresenter.getYuepuList(yuepuName, instrumentId, currentPage);
    }

    /**
     * Unlike onRefresh, this keeps yuepuName, so a name set on the field beforehand applies to
     * page 1.
     */
    public void initData() {
        currentPage = 1;
        mPresenter.getYuepuList(yuepuName, instrumentId, currentPage);
    }
}
