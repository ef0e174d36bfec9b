/*
 * Lists all teachers in pages, with pull-to-refresh and load-more, and opens a teacher's details
 * on tap. initView sets up the refresh layout and the adapter over list, then requests page
 * currentPage. The presenter replies through getHistoryTeacherList, which clears the list on page
 * 1, appends the entries, and updates the empty view and the no-more-data flag. onRefresh resets
 * to page 1, onLoadMore advances one page, and onError steps back one page so the next load-more
 * asks for it again. The remaining callbacks of the booking contract are left empty.
 */
package com.fs.qpl.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fs.qpl.R;
import com.fs.qpl.adapter.TeacherHistoryItemAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseTimeResponseEntity;
import com.fs.qpl.bean.DictResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.TeacherEntity;
import com.fs.qpl.bean.TeacherListResponse;
import com.fs.qpl.contract.YuekeContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.YuekePresenter;
import com.fs.qpl.util.CommonUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherListActivity extends BaseMvpActivity<YuekePresenter> implements YuekeContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Holds the activity so the item click listener can build its intent.
     */
    Context ctx;
    @BindView(R.id.sr_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty) RelativeLayout rl_empty;
    @BindView(R.id.rv_list) RecyclerView rv_list;
    TeacherHistoryItemAdapter teacherItemAdapter;
    /**
     * Owned by this activity and shared with the adapter, so the adapter shows whatever is added
     * here once it is notified.
     */
    List<TeacherEntity> list = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    public void initView() {
        ctx = this;
        tv_title.setText("全部授课老师");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        teacherItemAdapter = new TeacherHistoryItemAdapter(R.layout.item_teacher_his, list, this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLinearLayoutManager);
        rv_list.setAdapter(teacherItemAdapter);

        teacherItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                Intent intent = new Intent(ctx, TeacherDetailsActivity.class);
                intent.putExtra("tid",list.get(postion).getTid());
                startActivity(intent);
            }
        });
        // The first request uses page 1, the field's starting value.
        mPresenter.getHistoryTeacherList(currentPage, CommonUtil.getToken(this));

    }

    /**
     * The page last requested; it starts at 1 and never drops below 1.
     */
    int currentPage = 1;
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
        // Only load-more moves the page past 1, so only pages above 1 are taken back; a failed
        // first load or refresh stays on page 1.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onGetTeacherList(TeacherListResponse response) {

    }

    @Override
    public void onGetInstrument(InstrumentResponse instrumentResponse) {

    }

    @Override
    public void onGetHomeDict(DictResponse dictResponse) {

    }

    @Override
    public void onGetAdList(AdResponse adResponse) {

    }

    @Override
    public void getBaseConfig(BaseConfigResponseEntity responseEntity) {

    }

    @Override
    public void getHistoryTeacherList(TeacherListResponse response) {
        // Page 1 comes from the first load or a refresh, so it replaces the old entries rather
        // than adding to them.
        if(currentPage == 1){
            list.clear();
        }
        // When the server reports the last page, the footer is marked as having no more data, so
        // further pulls stop loading.
        refreshLayout.setNoMoreData(response.getTeachers().isLastPage());
        if(response.getTeachers().getList() != null && response.getTeachers().getList().size() > 0){
            list.addAll(response.getTeachers().getList());
            rl_empty.setVisibility(View.GONE);
        }else if(currentPage == 1){
            rl_empty.setVisibility(View.VISIBLE);
        }
        teacherItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCourseTimes(CourseTimeResponseEntity responseEntity) {

    }

    @Override
    public void doTiyan(BaseEntity baseEntity) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner closes at once, and the list updates when the response arrives.
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getHistoryTeacherList(currentPage, CommonUtil.getToken(this));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        // The page number advances when the request is sent, and onError takes it back if the
        // request fails. For example, a second load-more after page 2 asks for page 3.
        currentPage++;
        mPresenter.getHistoryTeacherList(currentPage, CommonUtil.getToken(this));

    }
}
