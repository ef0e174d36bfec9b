/*
 * Shows the "推荐明细" list: nine blank TeacherEntity rows through TuiListItemAdapter inside a
 * pull-to-refresh layout. Refresh and load-more close their indicators and adjust currentPage but
 * send no request, so the rows stay the nine placeholders. Row clicks do nothing, and every
 * presenter callback is empty. The back button finishes the activity.
 */
package com.fs.qpl.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.adapter.TuiListItemAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.TeacherEntity;
import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.bean.vo.DownSelectVO;
import com.fs.qpl.contract.MainContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MainPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表
 */
public class MyTuiListActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;

    TuiListItemAdapter adapter;

    List<TeacherEntity> tuiEntities = new ArrayList<>();
    /**
     * Reset to 1 on refresh and incremented on each load-more. Nothing in this class reads it.
     */
    int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_tui_list;
    }

    @Override
    public void initView() {
        tv_title.setText("推荐明细");

        // Nine placeholder rows added before the adapter is built. The adapter receives this same
        // list.
        tuiEntities.add(new TeacherEntity());
        tuiEntities.add(new TeacherEntity());
        tuiEntities.add(new TeacherEntity());
        tuiEntities.add(new TeacherEntity());
        tuiEntities.add(new TeacherEntity());
        tuiEntities.add(new TeacherEntity());
        tuiEntities.add(new TeacherEntity());
        tuiEntities.add(new TeacherEntity());
        tuiEntities.add(new TeacherEntity());


        // This activity handles both gestures itself through onRefresh and onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));


        //创建默认的线性LayoutManager
        adapter = new TuiListItemAdapter(R.layout.item_tui_item, tuiEntities);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLinearLayoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new TuiListItemAdapter.OnItemClickListener() {
            // Clicks reach the adapter's listener and are ignored.
            @Override
            public void onClick(DownSelectVO item) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void getVersion(VersionResponseEntity responseEntity) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        // Clearing the no-more flag keeps load-more available, so each pull adds 1 to currentPage
        // with no upper bound.
        refreshLayout.setNoMoreData(false);
        currentPage++;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        // Only the counter resets. The list is neither cleared nor reloaded.
        currentPage = 1;

    }

    @OnClick(R.id.btn_back)
    public void goback() {
        // Closes the screen and returns to the previous one.
        finish();
    }
}
