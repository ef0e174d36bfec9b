/*
 * Shows one category of messages as a paged list with pull-to-refresh. initView reads msgType from
 * the launching intent: 1, 2 and 3 each pick a title, and only 1 also loads the login token. It
 * then sets up the refresh layout and adapter and requests page 1. The presenter replies through
 * getMsgList, which rebuilds the list when currentPage is 1 and appends otherwise. Refresh resets
 * the page, load-more advances it, and onError undoes an advance. Tapping a row opens course
 * details for type-1 entries and a generic detail screen for all others.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fs.qpl.R;
import com.fs.qpl.adapter.MsgItemAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.MsgEntity;
import com.fs.qpl.bean.MsgListResponse;
import com.fs.qpl.bean.MsgListsResponse;
import com.fs.qpl.bean.MsgResponse;
import com.fs.qpl.contract.MsgContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MsgPresenter;
import com.fs.qpl.ui.shangke.ShangkeDetailsActivity;
import com.fs.qpl.util.CommonUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends BaseMvpActivity<MsgPresenter>
        implements MsgContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    MsgItemAdapter adapter;
    Context ctx;
    /**
     * This is the list the adapter was built with, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<MsgEntity> msgEntities = new ArrayList<>();
    /**
     * One-based page sent with each request; the value 1 also tells getMsgList to replace the rows
     * rather than append.
     */
    int currentPage = 1;

    Integer msgType = 0;
    /**
     * Stays null unless msgType is 1, so the other categories are requested without a token.
     */
    String token = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void initView() {

        ctx = this;
        // A missing extra yields 0, which matches no branch: the title is left unchanged and the
        // token stays null.
        msgType = getIntent().getIntExtra("msgType", 0);
        if (msgType == 1) {
            tv_title.setText("课程消息");
            token = CommonUtil.getToken(this);
        } else if (msgType == 2) {
            tv_title.setText("活动消息");
        } else if (msgType == 3) {
            tv_title.setText("系统消息");
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        adapter = new MsgItemAdapter(R.layout.item_msg, msgEntities);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLinearLayoutManager);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The branch uses each entry's own type, not the screen's msgType.
                if (msgEntities.get(position).getMsgType() == 1) {
                    Intent intent = new Intent(ctx, ShangkeDetailsActivity.class);
                    // businessId must hold a decimal long, since Long.parseLong throws otherwise.
                    intent.putExtra("orderId", Long.parseLong(msgEntities.get(position).getBusinessId()));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ctx, MsgDetailsActivity.class);
                    // Passing the entity as an extra requires MsgEntity to be Parcelable or
                    // Serializable for this putExtra overload to apply.
                    intent.putExtra("item",msgEntities.get(position));
                    startActivity(intent);
                }
            }
        });

        mPresenter.getMsgList(msgType, currentPage, token);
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
        // Example: load-more moved the page from 2 to 3 and that request failed, so the page
        // returns to 2 and the next load-more asks for 3 again. A failed page-1 load keeps 1.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer closes before the response arrives; the page is advanced first so the
        // response is treated as an append, and onError steps it back if the request fails.
        refreshLayout.finishLoadMore();
        currentPage++;
        mPresenter.getMsgList(msgType, currentPage, token);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The header closes at once; resetting to page 1 makes getMsgList discard the old rows
        // when the reply comes.
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getMsgList(msgType, currentPage, token);
    }

    @Override
    public void getMsgList(MsgListResponse response) {
        if (currentPage == 1) {
            msgEntities.clear();
        }
        // Each reply sets the footer's no-more-data state from isLastPage, so a later first-page
        // reply can turn load-more back on.
        refreshLayout.setNoMoreData(response.getMsgs().isLastPage());
        if (response.getMsgs().getList() != null && response.getMsgs().getList().size() > 0) {
            msgEntities.addAll(response.getMsgs().getList());
            rl_empty.setVisibility(View.GONE);
        } else if (currentPage == 1) {
            rl_empty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMsg(MsgResponse response) {

    }

    @Override
    public void getTopMsgList(MsgListsResponse response) {

    }
}
