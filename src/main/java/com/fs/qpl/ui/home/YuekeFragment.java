/*
 * Home booking tab: a pull-to-refresh, paged list of teachers filtered by date, time area and
 * instrument, above a horizontal row of teachers from the user's history. Presenter callbacks
 * clear and refill the lists that the adapters and the filter popup were given, rather than
 * replacing them. Refresh and load-more move currentPage; onGetTeacherList replaces the list on
 * page 1 and appends otherwise, and onError takes back a failed load-more page. Applying the popup
 * sets the filter fields and reloads from page 1, and a YuekeEvent on the EventBus reloads the
 * history row.
 */
package com.fs.qpl.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fs.qpl.R;
import com.fs.qpl.adapter.TeacherHistoryAdapter;
import com.fs.qpl.adapter.TeacherItemAdapter;
import com.fs.qpl.base.BaseMvpFragment;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseTimeEntity;
import com.fs.qpl.bean.CourseTimeResponseEntity;
import com.fs.qpl.bean.DictResponse;
import com.fs.qpl.bean.InstrumentEntity;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.TeacherEntity;
import com.fs.qpl.bean.TeacherListResponse;
import com.fs.qpl.contract.YuekeContract;
import com.fs.qpl.di.component.FragmentComponent;
import com.fs.qpl.event.YuekeEvent;
import com.fs.qpl.presenter.YuekePresenter;
import com.fs.qpl.ui.SearchActivity;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.widget.SelectTeacherPopWin;
import com.gyf.barlibrary.ImmersionBar;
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

public class YuekeFragment extends BaseMvpFragment<YuekePresenter> implements YuekeContract.View, OnRefreshListener, OnLoadMoreListener {
    SelectTeacherPopWin selectTeacherPopWin;
    /**
     * Filter values are sent with every teacher list request, and null means none is chosen;
     * refresh resets courseDate, courseTimeArea and instrumentId to null.
     */
    String courseTimeArea;
    /**
     * currentPage starts at 1. Refresh and applying the filter reset it to 1, and load-more
     * increments it (loadingMore until its answer, and back again if that fails).
     */
    int currentPage = 1, currentDown;
    boolean loadingMore;

    Long instrumentId;
    /**
     * Teacher list behind teacherItemAdapter; the row click handler indexes it directly by
     * position.
     */
    List<TeacherEntity> list = new ArrayList<>();
    TeacherItemAdapter teacherItemAdapter;

    TeacherHistoryAdapter teacherHistoryAdapter;

    /**
     * History teachers behind teacherHistoryAdapter, filled only from page 1 of the history
     * request.
     */
    List<TeacherEntity> teachers = new ArrayList<>();

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_teacher_history)
    RecyclerView rv_teacher_history;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_teacher_title)
    TextView tv_teacher_title;
    @BindView(R.id.ll_history_teacher)
    LinearLayout ll_history_teacher;
    Context ctx;
    @BindView(R.id.tv_sk_taecher)
    TextView tv_sk_taecher;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    String courseDate, teacherName;

    public static YuekeFragment newInstance() {
        YuekeFragment fragment = new YuekeFragment();
        return fragment;
    }


    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // Registration is what lets messageEventBus receive YuekeEvent, until onDestroy.
        EventBus.getDefault().register(this);
        ctx = getActivity();
        tv_sk_taecher.getPaint().setFakeBoldText(true);
        tv_teacher_title.getPaint().setFakeBoldText(true);
        // Dark status bar icons for a light background, with the toolbar kept clear of the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).init();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        teacherItemAdapter = new TeacherItemAdapter(R.layout.item_teacher, list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(mLinearLayoutManager);
        rv_list.setAdapter(teacherItemAdapter);
        teacherItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TeacherDetailsActivity.class);
                // The row position indexes list directly, so tid and instrumentId both come from
                // the tapped teacher.
                intent.putExtra("tid", list.get(position).getTid());
                intent.putExtra("instrumentId", list.get(position).getInstrumentId());
                startActivity(intent);
            }
        });


        teacherHistoryAdapter = new TeacherHistoryAdapter(R.layout.item_teacher_history, teachers);
        LinearLayoutManager mTeacherLinearLayoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
        rv_teacher_history.setLayoutManager(mTeacherLinearLayoutManager);
        rv_teacher_history.setAdapter(teacherHistoryAdapter);
        teacherHistoryAdapter.setOnItemClickListener(new TeacherHistoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(TeacherEntity item) {
                Intent intent = new Intent(getActivity(), TeacherDetailsActivity.class);
                // The history row passes only tid, without an instrumentId.
                intent.putExtra("tid", item.getTid());
                startActivity(intent);
            }
        });

        // Four requests start at once and answer through separate callbacks in any order; the
        // teacher list starts at page 1 with every filter still null.
        mPresenter.getCourseTimes();
        mPresenter.getInstrument();
        mPresenter.getTeacherList(currentPage, courseDate, courseTimeArea, instrumentId, teacherName);
        // History is always asked for from page 1 with the user token.
        mPresenter.getHistoryTeacherList(1, CommonUtil.getToken(ctx));
        // instrumentEntities and courseTimeEntities are set up as fields, so they already exist
        // here even though they are declared further down. Their callbacks refill these same list
        // objects.
        selectTeacherPopWin = new SelectTeacherPopWin(getActivity(), instrumentEntities, courseTimeEntities, onClickListener);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yueke;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        // Only a failed load-more takes its page back; the other requests share this callback.
        if (loadingMore && currentPage > 1) {
            // For example, if asking for page 3 fails, currentPage returns to 2 and the next
            // load-more asks for page 3 again.
            currentPage--;
        }
        loadingMore = false;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView and ends YuekeEvent delivery.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetTeacherList(TeacherListResponse response) {
        loadingMore = false;
        // Page 1 replaces the shown teachers and a later page appends. After two load-mores
        // currentPage is 3, and the third page's teachers join the end of the list.
        if (currentPage == 1) {
            list.clear();
        }
        // When the server marks this page as the last, the footer stops offering load-more. A
        // refresh or filter answer that is not the last page turns it back on.
        refreshLayout.setNoMoreData(response.getTeachers().isLastPage());
        if (response.getTeachers().getList() != null && response.getTeachers().getList().size() > 0) {
            list.addAll(response.getTeachers().getList());
        } else {
            if (currentPage == 1) {

            }
        }

        teacherItemAdapter.notifyDataSetChanged();
    }

    private List<InstrumentEntity> instrumentEntities = new ArrayList<>();

    @Override
    public void onGetInstrument(InstrumentResponse response) {
        instrumentEntities.clear();
        // Adds a "不限" entry with id 0 at the top. When the filter is applied, id 0 clears
        // instrumentId.
        InstrumentEntity anyInstrument = new InstrumentEntity();
        anyInstrument.setInstrumentId(0L);
        anyInstrument.setInstrumentName("不限");
        anyInstrument.setChecked(false);
        instrumentEntities.add(anyInstrument);
        instrumentEntities.addAll(response.getInstrument());
    }

    @Override
    public void onGetHomeDict(DictResponse response) {

    }

    @Override
    public void onGetAdList(AdResponse response) {

    }

    @Override
    public void getBaseConfig(BaseConfigResponseEntity responseEntity) {

    }

    @Override
    public void getHistoryTeacherList(TeacherListResponse response) {
        teachers.clear();
        // The history row is visible only while the last response has at least one teacher.
        if ((response.getTeachers() != null) && response.getTeachers().getList() != null && response.getTeachers().getList().size() > 0) {
            ll_history_teacher.setVisibility(View.VISIBLE);
            teachers.addAll(response.getTeachers().getList());
        } else {
            ll_history_teacher.setVisibility(View.GONE);
        }
        teacherHistoryAdapter.notifyDataSetChanged();
    }

    private List<CourseTimeEntity> courseTimeEntities = new ArrayList<>();


    @Override
    public void getCourseTimes(CourseTimeResponseEntity responseEntity) {
        // Time areas for the popup, replaced as a whole on each answer.
        courseTimeEntities.clear();
        courseTimeEntities.addAll(responseEntity.getList());
    }

    @Override
    public void doTiyan(BaseEntity baseEntity) {

    }

    @Override

    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner closes at once, before any answer arrives. The page and the date, time area
        // and instrument filters are reset, then instruments, time areas, history and the first
        // page are all requested again.
        refreshLayout.finishRefresh();
        currentPage = 1;
        courseDate = null;
        instrumentId = null;
        courseTimeArea = null;
        mPresenter.getInstrument();
        mPresenter.getCourseTimes();
        mPresenter.getHistoryTeacherList(1, CommonUtil.getToken(ctx));
        mPresenter.getTeacherList(currentPage, courseDate, courseTimeArea, instrumentId, teacherName);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer closes right away, without waiting for the page.
        refreshLayout.finishLoadMore();
        // The page is advanced before the request, and onError takes it back if the request fails.
        // onGetTeacherList then appends, because currentPage is no longer 1.
        currentPage = currentPage + 1;
        loadingMore = true;
        mPresenter.getTeacherList(currentPage, courseDate, courseTimeArea, instrumentId, teacherName);
    }


    @OnClick(R.id.ll_sk)
    public void search() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @OnClick(R.id.rl_teacher_list)
    public void teachers() {
        startActivity(new Intent(getActivity(), TeacherListActivity.class));
    }

    @OnClick(R.id.ll_yueke_select)
    public void selectTeacher() {
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_yueke, null);
        // The popup is shown at the bottom of the screen with no offset.
        selectTeacherPopWin.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(YuekeEvent event) {
        // The history row is emptied at once and refilled by getHistoryTeacherList when the new
        // answer arrives. The handler runs on the main thread, and only for events posted while
        // the fragment is registered.
        teachers.clear();
        teacherHistoryAdapter.notifyDataSetChanged();
        mPresenter.getHistoryTeacherList(1, CommonUtil.getToken(ctx));
    }


    /**
     * Click handler given to the popup; only tv_close acts, applying the chosen filters and
     * reloading from page 1.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_close:
                    selectTeacherPopWin.dismiss();
                    currentPage = 1;
                    courseDate = selectTeacherPopWin.date;
                    for (InstrumentEntity i : instrumentEntities) {
                        if (i.getChecked()) {
                            // If several entries are checked, the last one wins. Id 0 is the 不限
                            // entry, so choosing it sets instrumentId to null and the list is not
                            // limited by instrument.
                            instrumentId = i.getInstrumentId() != 0 ? i.getInstrumentId() : null;
                        }
                    }
                    for (CourseTimeEntity t : courseTimeEntities) {
                        if (t.getChecked()) {
                            // If several time areas are checked, the last one wins.
                            courseTimeArea = t.getTimeArea();
                        }
                    }
                    // currentPage was set to 1 above, so onGetTeacherList replaces the list
                    // instead of appending.
                    mPresenter.getTeacherList(currentPage, courseDate, courseTimeArea, instrumentId, teacherName);
                    break;
            }
        }
    };


}
