/*
 * Shows a paged list of articles with pull-to-refresh and load-more. The field currentPage is the
 * shared state: refresh sets it to 1, load-more raises it by one, and an error steps it back.
 * Responses for page 1 replace the list and later pages append to it. Tapping a row opens
 * ArticleDetailsActivity with the entity passed under "item".
 */
package com.fs.qpl.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.adapter.ArticleItemAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.ArticleEntity;
import com.fs.qpl.bean.ArticleListResponse;
import com.fs.qpl.bean.ArticleResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.NoticeResponseEntity;
import com.fs.qpl.bean.TopTeacherListResponse;
import com.fs.qpl.contract.IndexContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.IndexPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleListActivity extends BaseMvpActivity<IndexPresenter> implements IndexContract.View, OnRefreshListener, OnLoadMoreListener {

    Context ctx;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    ArticleItemAdapter adapter;
    /**
     * The adapter keeps this same list object, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    List<ArticleEntity> articleList = new ArrayList<>();

    /**
     * Pages are 1-based; page 1 means "replace everything".
     */
    int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    public void initView() {
        ctx = this;

        // tv_title is not declared here and comes from the superclass.
        tv_title.setText("最新资讯");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(ctx));
        refreshLayout.setRefreshFooter(new ClassicsFooter(ctx));

        adapter = new ArticleItemAdapter(R.layout.item_article, articleList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false);

        rv_list.setLayoutManager(mLinearLayoutManager);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new ArticleItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(ArticleEntity item) {
                Intent intent = new Intent(ctx, ArticleDetailsActivity.class);
                // The key must match what ArticleDetailsActivity reads with getSerializableExtra.
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });

        // Initial load of page 1.
        mPresenter.getArticleList(currentPage);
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
        // Undoes the increment from a failed load-more. For example, a load-more moves the page
        // from 2 to 3 and fails, so it goes back to 2 and the next load-more retries page 3. The
        // page never drops below 1.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void getArticleList(ArticleListResponse response) {
        // A response for page 1, from the first load or a refresh, drops the old rows before new
        // ones are added.
        if (currentPage == 1) {
            articleList.clear();
        }

        // When the server marks this the last page, the footer stops offering more loads; a
        // refresh passes false and re-enables it.
        refreshLayout.setNoMoreData(response.getArticles().isLastPage());

        // A null list and an empty list are treated alike.
        if (response.getArticles().getList() != null && response.getArticles().getList().size() > 0) {
            articleList.addAll(response.getArticles().getList());
            rl_empty.setVisibility(View.GONE);
        } else {
            // An empty later page keeps the rows already shown and leaves the empty view hidden.
            if (currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getArticle(ArticleResponse articleResponse) {

    }

    @Override
    public void getTopTeacher(TopTeacherListResponse topTeacherListResponse) {

    }

    @Override
    public void getTopNotice(NoticeResponseEntity noticeResponseEntity) {

    }

    @Override
    public void onGetAdList(AdResponse response) {

    }

    @Override
    public void getBaseConfig(BaseConfigResponseEntity responseEntity) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The footer animation ends at once, before the response arrives, so nothing shows that a
        // request is still pending.
        refreshLayout.finishLoadMore();
        currentPage = currentPage + 1;
        mPresenter.getArticleList(currentPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ends the header animation at once, then restarts paging from page 1.
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getArticleList(currentPage);
    }
}
