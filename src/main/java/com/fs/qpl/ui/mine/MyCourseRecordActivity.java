/*
 * Lists the signed-in user's course records page by page, with pull-to-refresh and load-more.
 * initView sets the title, wires the refresh layout and adapter, and asks the presenter for page
 * 1. The presenter replies through getMyCourseRecord, which replaces the list on page 1 and
 * appends on later pages. currentPage is the shared state: refresh sets it to 1, load-more raises
 * it before the request, and onError lowers it again.
 */
package com.fs.qpl.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.adapter.CourseRecordItemAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.MyCourseRecordEntity;
import com.fs.qpl.bean.MyCourseRecordResponseEntity;
import com.fs.qpl.contract.MyCourseRecordContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MyCourseRecordPresenter;
import com.fs.qpl.util.CommonUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCourseRecordActivity extends BaseMvpActivity<MyCourseRecordPresenter>
        implements MyCourseRecordContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    CourseRecordItemAdapter adapter;
    Context ctx;
    /**
     * Handed to the adapter once, so every change is made on this instance and followed by
     * notifyDataSetChanged.
     */
    List<MyCourseRecordEntity> myCourseRecordEntities = new ArrayList<>();
    /**
     * Read by getMyCourseRecord to decide between replacing and appending, so it must still match
     * the page that was requested.
     */
    int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_record;
    }

    @Override
    public void initView() {
        ctx = this;
        tv_title.setText("课程明细");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        adapter = new CourseRecordItemAdapter(R.layout.item_my_coyurse_record, myCourseRecordEntities);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLinearLayoutManager);
        rv.setAdapter(adapter);
        // Both row callbacks have empty bodies, so tapping a record or its open button has no
        // effect.
        adapter.setOnItemClickListener(new CourseRecordItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(MyCourseRecordEntity item) {

            }

            @Override
            public void onOpenClick(MyCourseRecordEntity item) {

            }
        });
        // The token is read from CommonUtil on every request instead of being kept in a field.
        mPresenter.getMyCourseRecord(currentPage, CommonUtil.getToken(this));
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
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer closes before the data arrives; the page is advanced first so the response is
        // appended, and onError steps it back if the request fails.
        refreshLayout.finishLoadMore();
        currentPage++;
        mPresenter.getMyCourseRecord(currentPage, CommonUtil.getToken(this));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The header closes immediately; page 1 makes the coming reply replace the whole list.
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getMyCourseRecord(currentPage, CommonUtil.getToken(this));
    }

    @Override
    public void getMyCourseRecord(MyCourseRecordResponseEntity recordResponseEntity) {
        // Replies for page 1, from the first load or from a refresh, discard the previously shown
        // records.
        if (currentPage == 1) {
            myCourseRecordEntities.clear();
        }
        // isLastPage from each reply sets whether the footer still offers more data.
        refreshLayout.setNoMoreData(recordResponseEntity.getRecords().isLastPage());
        if (recordResponseEntity.getRecords().getList() != null && recordResponseEntity.getRecords().getList().size() > 0) {
            myCourseRecordEntities.addAll(recordResponseEntity.getRecords().getList());
            rl_empty.setVisibility(View.GONE);
        } else if (currentPage == 1) {
            rl_empty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
