/*
 * Lists packages page by page, with pull-to-refresh and load-more. currentPage is shared: the
 * first load, refresh and the retry button set it to 1, load-more raises it, and onError steps it
 * back. onGetPackagesList clears the list for page 1 and appends otherwise, marks the last page,
 * and shows the empty view only when page 1 is empty. Tapping an item opens TaocanDetailsActivity
 * with the package id.
 */
package com.fs.qpl.ui.taocan;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.adapter.TaocanItemAdapter;
import com.fs.qpl.base.BaseMvpFragment;
import com.fs.qpl.bean.PackagesEntity;
import com.fs.qpl.bean.PackagesListResponse;
import com.fs.qpl.contract.PackagesContract;
import com.fs.qpl.di.component.FragmentComponent;
import com.fs.qpl.net.RetrofitClient;
import com.fs.qpl.presenter.PackagesPresenter;
import com.fs.qpl.ui.mine.H5Activity;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TaocanFragment extends BaseMvpFragment<PackagesPresenter> implements PackagesContract.View, OnRefreshListener, OnLoadMoreListener {
    public static TaocanFragment newInstance() {
        TaocanFragment fragment = new TaocanFragment();
        return fragment;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tc_title)
    TextView tv_tc_title;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Changed in place, and each change is followed by notifyDataSetChanged on the adapter it was
     * handed to.
     */
    List<PackagesEntity> list = new ArrayList<>();
    TaocanItemAdapter adapter;

    @Override
    protected void initView(View view) {
        ImmersionBar.with(this)
                .statusBarDarkFont(
                        true)
                .titleBar(toolbar)
                .init();
        tv_tc_title.getPaint().setFakeBoldText(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        adapter = new TaocanItemAdapter(R.layout.item_taocan, list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLinearLayoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new TaocanItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(PackagesEntity item) {
                Intent intent = new Intent(getActivity(), TaocanDetailsActivity.class);
                // Passed under "packagesId", the key TaocanDetailsActivity reads.
                intent.putExtra("packagesId", item.getPackageId());
                startActivity(intent);
            }
        });
        mPresenter.getPackagesList(currentPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taocan;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        // The empty view shows even if rows are already listed. The page steps back one so the
        // next load-more asks for it again; for example, a failed page 3 leaves currentPage at 2,
        // while page 1 is kept.
        rl_empty.setVisibility(View.VISIBLE);
        if (currentPage > 1) {
            currentPage--;
        }
    }
    int currentPage = 1;
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer stops at once, before the response arrives.
        refreshLayout.finishLoadMore();
        currentPage++;
        mPresenter.getPackagesList(currentPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        // Resetting to 1 makes onGetPackagesList replace the list instead of appending to it.
        currentPage = 1;
        mPresenter.getPackagesList(currentPage);
    }
    @OnClick(R.id.bt_load)
    public void load() {
        // The list is emptied and redrawn before the request, so old rows vanish at once.
        list.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        mPresenter.getPackagesList(currentPage);

    }

    @OnClick(R.id.tv_gz)
    public void taocanGz() {
        Intent intent = new Intent(getActivity(), H5Activity.class);
        // Opens the rules page at the API base URL plus this path, with the given title.
        intent.putExtra("url", RetrofitClient.baseUrl + "h5/packageAgreement");
        intent.putExtra("title", "套餐规则");
        startActivity(intent);
    }
    @Override
    public void onGetPackagesList(PackagesListResponse entity) {
        if (currentPage == 1) {
            list.clear();
        }
        // On the last page, further load-more is turned off; a refresh asks for page 1 and sets
        // the flag again from that response.
        refreshLayout.setNoMoreData(entity.getPackages().isLastPage());
        if (entity.getPackages().getList() != null && entity.getPackages().getList().size() > 0) {
            list.addAll(entity.getPackages().getList());
            // Any non-empty page hides the empty view.
            rl_empty.setVisibility(View.GONE);
        } else {
            // An empty later page keeps the rows already shown and leaves the empty view
            // unchanged.
            if (currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }

        }
        adapter.notifyDataSetChanged();

    }
}
