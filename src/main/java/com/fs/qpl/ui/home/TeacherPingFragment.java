/*
 * Shows a teacher's reviews as one page of the teacher details pager, with pull-to-refresh and
 * load-more. initView registers the view with pager at pageIndex, sets up the refresh layout and
 * the adapter over list, and requests page currentPage of reviews for tid. The presenter answers
 * through getTeacherPings, which clears the list on page 1, appends the reviews and sets the
 * no-more-data flag. onRefresh resets to page 1, onLoadMore advances one page, and onError steps
 * back one page. initView reads tid, pageIndex and pager, so all three must be set before it runs.
 */
package com.fs.qpl.ui.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fs.qpl.R;
import com.fs.qpl.adapter.PingItemAdapter;
import com.fs.qpl.base.BaseMvpFragment;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.TeacherCertsResponse;
import com.fs.qpl.bean.TeacherCourseResponse;
import com.fs.qpl.bean.TeacherPingEntity;
import com.fs.qpl.bean.TeacherPingsResponse;
import com.fs.qpl.bean.TeacherResponse;
import com.fs.qpl.bean.vo.DownSelectVO;
import com.fs.qpl.contract.TeacherContract;
import com.fs.qpl.di.component.FragmentComponent;
import com.fs.qpl.presenter.TeacherPresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.widget.AutoHeightViewPager1;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherPingFragment extends BaseMvpFragment<TeacherPresenter> implements TeacherContract.View, OnRefreshListener, OnLoadMoreListener {

    public Long tid;
    public static TeacherPingFragment newInstance() {
        TeacherPingFragment fragment = new TeacherPingFragment();
        return fragment;
    }
    public Integer pageIndex;
    AutoHeightViewPager1 pager;

    @BindView(R.id.rv)
    RecyclerView rv;
    PingItemAdapter adapter;
    /**
     * Shared with the adapter, so the rows reflect this list after notifyDataSetChanged.
     */
    List<TeacherPingEntity> list = new ArrayList<>();
    Context ctx;
    @BindView(R.id.sr_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_count) TextView tv_count;
    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
         ctx =getActivity();
        pager.setViewForPosition(view, pageIndex);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        adapter = new PingItemAdapter(R.layout.item_ping, list, ctx);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(mLinearLayoutManager);
        rv.setAdapter(adapter);
        // Item taps reach an empty callback, so they have no effect.
        adapter.setOnItemClickListener(new PingItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(DownSelectVO item) {

            }
        });
        mPresenter.getTeacherPings(tid,currentPage, CommonUtil.getToken(getActivity()));
    }
    /**
     * The page last requested; it starts at 1 and never drops below 1.
     */
    int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_ping;
    }




    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onError(Throwable throwable) {
        // Only load-more moves the page past 1, so a failed first load or refresh stays on page 1.
        // A failed load-more is asked for again next time; for example, a failed request for page
        // 3 sets the page back to 2.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onGetTeacherDetails(TeacherResponse response) {

    }

    @Override
    public void onGetTeacherCourse(TeacherCourseResponse response) {

    }

    @Override
    public void onYueke(BaseEntity entity) {

    }

    @Override
    public void getTeacherCert(TeacherCertsResponse response) {

    }

    @Override
    public void getTeacherPings(TeacherPingsResponse response) {
        // Page 1 comes from the first load or a refresh, so it replaces the old reviews.
        if(currentPage == 1){
            list.clear();
        }
        // Once the last page is reached, the footer stops asking for more.
        refreshLayout.setNoMoreData(response.getPings().isLastPage());
        if(response.getPings().getList() != null && response.getPings().getList().size() > 0){
            list.addAll(response.getPings().getList());
        }else if(currentPage == 1){
        }
        // Runs even when nothing was added, so a refresh that returns no reviews still clears the
        // list on screen.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void follow(BaseEntity entity) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The animation ends before the request returns, and the page advances when the request is
        // sent; onError takes it back if the request fails.
        refreshLayout.finishLoadMore();
        currentPage++;
        mPresenter.getTeacherPings(tid,currentPage, CommonUtil.getToken(getActivity()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner closes at once, and the reviews update when the response arrives.
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getTeacherPings(tid,currentPage, CommonUtil.getToken(getActivity()));
    }
}
