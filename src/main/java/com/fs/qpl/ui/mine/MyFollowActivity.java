/*
 * Shows the teachers the user follows as a paged list with pull-to-refresh. Each row can send a
 * follow request through the presenter or open the teacher's details. Page data comes back through
 * getMyFollows, which replaces the list on page 1 and appends otherwise. A follow reply shows its
 * message and reloads from page 1. List loads and follow calls share onError, so the loadingMore
 * flag limits its page rollback to failed load-more requests.
 */
package com.fs.qpl.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.adapter.FollowItemAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.MyFollowEntity;
import com.fs.qpl.bean.MyFollowResponseEntity;
import com.fs.qpl.contract.MyFollowContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MyFollowPresenter;
import com.fs.qpl.ui.home.TeacherDetailsActivity;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ToastUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseMvpActivity<MyFollowPresenter>
        implements MyFollowContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    FollowItemAdapter adapter;
    Context ctx;
    /**
     * This is the list the adapter reads, so it is cleared and refilled in place.
     */
    List<MyFollowEntity> myFollowEntities = new ArrayList<>();
    int currentPage = 1;
    /** True while a load-more request is out; unfollow shares onError with it. */
    boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    public void initView() {
        ctx = this;
        tv_title.setText("我的关注");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        adapter = new FollowItemAdapter(R.layout.item_follow, myFollowEntities);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLinearLayoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new FollowItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(MyFollowEntity item) {
                // Sends the follow request for this row's teacher; the reply arrives in follow()
                // below.
                mPresenter.follow(item.getTid(), CommonUtil.getToken(ctx));
            }

            @Override
            public void onOpenClick(MyFollowEntity item) {

                Intent intent = new Intent(ctx, TeacherDetailsActivity.class);
                intent.putExtra("tid", item.getTid());
                intent.putExtra("instrumentId", "");
                startActivity(intent);

            }
        });
        mPresenter.getMyFollows(currentPage, CommonUtil.getToken(this));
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
        // Example: load-more moved the page from 2 to 3 and failed, so the page returns to 2. If a
        // follow call fails while no load-more is out, loadingMore is false and the page stays
        // where it is.
        if (loadingMore && currentPage > 1) {
            currentPage--;
        }
        // Cleared on every error, so a later unrelated failure cannot roll the page back a second
        // time.
        loadingMore = false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        // The footer closes before the data arrives; the page is advanced first so the response is
        // appended, and onError steps it back if the request fails.
        currentPage++;
        loadingMore = true;
        mPresenter.getMyFollows(currentPage, CommonUtil.getToken(this));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        // Resetting to page 1 makes the next getMyFollows reply replace the rows.
        currentPage = 1;
        mPresenter.getMyFollows(currentPage, CommonUtil.getToken(this));
    }

    @Override
    public void getMyFollows(MyFollowResponseEntity responseEntity) {
        // Any list reply ends an outstanding load-more, so a later error is not taken as that
        // request's failure.
        loadingMore = false;
        if (currentPage == 1) {
            myFollowEntities.clear();
        }
        refreshLayout.setNoMoreData(responseEntity.getFollows().isLastPage());
        if (responseEntity.getFollows().getList() != null && responseEntity.getFollows().getList().size() > 0) {
            myFollowEntities.addAll(responseEntity.getFollows().getList());
            rl_empty.setVisibility(View.GONE);
        } else if (currentPage == 1) {
            rl_empty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void follow(BaseEntity entity) {
        // Shows the message carried in the entity.
        ToastUtil.toast(this, entity.getMsg());
        // Reloading from page 1 rebuilds the list from scratch and drops any pages added by
        // load-more.
        currentPage = 1;
        mPresenter.getMyFollows(currentPage, CommonUtil.getToken(this));
    }
}
