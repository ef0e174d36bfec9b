/*
 * Teacher search screen. Before any results it shows past search terms, read from the search
 * SharedPreferences as one comma-separated string with the newest first, and hot terms taken from
 * the stored base config JSON. Pressing the keyboard's search action, or tapping a history or hot
 * term, sets teacherName, resets currentPage to 1 and asks YuekePresenter for teachers by that
 * name. onGetTeacherList then swaps the history and hot panels for the paged result list. Pull to
 * refresh and load more repeat the query for page 1 or the next page, and onError steps the page
 * back after a failed load more.
 */
package com.fs.qpl.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fs.qpl.R;
import com.fs.qpl.adapter.SearchHistorytemAdapter;
import com.fs.qpl.adapter.SearchHotItemAdapter;
import com.fs.qpl.adapter.TeacherItemAdapter;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.BaseConfigEntity;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseTimeResponseEntity;
import com.fs.qpl.bean.DictResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.SearchEntity;
import com.fs.qpl.bean.TeacherEntity;
import com.fs.qpl.bean.TeacherListResponse;
import com.fs.qpl.contract.YuekeContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.YuekePresenter;
import com.fs.qpl.ui.home.TeacherDetailsActivity;
import com.fs.qpl.util.ContentUtils;
import com.fs.qpl.util.SoftKeyHideShow;
import com.fs.qpl.util.Utils;
import com.fs.qpl.widget.FlowLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<YuekePresenter> implements YuekeContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    SearchHistorytemAdapter searchHistorytemAdapter;
    SearchHotItemAdapter searchHotItemAdapter;
    TeacherItemAdapter teacherItemAdapter;
    private SharedPreferences mPref;
    /**
     * Preference key of the history string, for example guitar,piano,violin with the latest term
     * first.
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";
    /**
     * searchHistory, searchHot and list are the lists handed to the three adapters, so changing
     * one and calling notifyDataSetChanged updates the screen.
     */
    List<SearchEntity> searchHistory = new ArrayList<>();
    List<SearchEntity> searchHot = new ArrayList<>();
    List<TeacherEntity> list = new ArrayList<>();

    Context ctx;
    /**
     * Name of the last search, which refresh and load more reuse; it stays null until a search
     * runs.
     */
    String teacherName;
    /**
     * Page of results last requested, starting at 1.
     */
    int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        ctx = this;
        // The results area stays hidden until the first response arrives.
        rl_list.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        teacherItemAdapter = new TeacherItemAdapter(R.layout.item_teacher, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(teacherItemAdapter);

        teacherItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list, which is the same list the adapter displays, so the
                // tapped row's tid and instrumentId are passed on.
                Intent intent = new Intent(ctx, TeacherDetailsActivity.class);
                intent.putExtra("tid", list.get(position).getTid());
                intent.putExtra("instrumentId", list.get(position).getInstrumentId());
                startActivity(intent);
            }
        });
        mPref = getSharedPreferences("search", MODE_PRIVATE);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .init();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled and consumed; other actions return
                // false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        // save runs before the request, so the term enters history even if the
                        // request fails.
                        save();
                        currentPage = 1;
                        teacherName = search;
                        mPresenter.getTeacherList(currentPage, null, null, null, search);

                    } else {
                        // A blank or all-space entry sends no request and only shows this toast.
                        Toast.makeText(ContentUtils.getContext(), "请输入搜索内容", Toast.LENGTH_LONG).show();
                    }

                    // Runs in both branches, after a search or after the toast.
                    SoftKeyHideShow.HideShowSoftKey(ctx);
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Splitting an empty stored value yields one empty element, which is why each piece is
        // checked before it becomes a history entry.
        String[] searchs = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "").split(",");
        if (searchs != null) {
            for (String text : searchs) {
                if (!Utils.isEmpty(text)) {
                    searchHistory.add(new SearchEntity(text));
                }
            }
        }
        searchHistorytemAdapter = new SearchHistorytemAdapter(R.layout.item_search, searchHistory);
        FlowLayoutManager historyLayoutManager = new FlowLayoutManager(this, true);
        rv_history.setLayoutManager(historyLayoutManager);
        rv_history.setAdapter(searchHistorytemAdapter);

        searchHistorytemAdapter.setOnItemClickListener(new SearchHistorytemAdapter.OnItemClickListener() {
            @Override
            public void onClick(SearchEntity item) {
                // A tapped history term starts a fresh search at page 1; the text field and the
                // saved history stay unchanged.
                currentPage = 1;
                teacherName = item.getName();
                mPresenter.getTeacherList(currentPage, null, null, null, teacherName);
            }
        });

        String config = getSharedPreferences(Constants.SYSCONFIG, MODE_PRIVATE).getString("baseConfig", "");
        // Gson returns null for the empty default string, which is the case the next line handles.
        BaseConfigEntity configEntity = new Gson().fromJson(config, BaseConfigEntity.class);

        // No settings are stored until the home tab has received them once.
        String[] search = configEntity == null ? new String[0] : configEntity.getHotSearch().split(",");
        if (search != null) {
            // Hot terms are added just as split, with no empty check.
            for (String s : search) {
                searchHot.add(new SearchEntity(s));
            }
        }

        searchHotItemAdapter = new SearchHotItemAdapter(R.layout.item_search, searchHot);
        FlowLayoutManager hotLayoutManager = new FlowLayoutManager(this, true);
        rv_hot.setLayoutManager(hotLayoutManager);
        rv_hot.setAdapter(searchHotItemAdapter);

        searchHotItemAdapter.setOnItemClickListener(new SearchHotItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(SearchEntity item) {
                // Same as a history tap: page 1 for the tapped term.
                currentPage = 1;
                teacherName = item.getName();
                mPresenter.getTeacherList(currentPage, null, null, null, teacherName);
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
        // Only a failed load more is rolled back, so the same page is asked for again next time.
        // For example, if loading page 3 fails, currentPage goes back to 2 and the next load more
        // requests 3.
        if (currentPage > 1) {
            currentPage--;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onGetTeacherList(TeacherListResponse response) {
        // Any response swaps the history and hot panels for the result list.
        rl_list.setVisibility(View.VISIBLE);
        ll_history.setVisibility(View.GONE);
        ll_hot.setVisibility(View.GONE);
        // Page 1 replaces the results, and later pages append.
        if (currentPage == 1) {
            list.clear();
        }
        // Tells the footer whether more pages exist, so load more stops after the last page.
        refreshLayout.setNoMoreData(response.getTeachers().isLastPage());
        if (response.getTeachers().getList() != null && response.getTeachers().getList().size() > 0) {
            list.addAll(response.getTeachers().getList());
            rl_empty.setVisibility(View.GONE);
        } else {
            // An empty later page keeps the previous results and shows no placeholder; only an
            // empty first page shows rl_empty.
            if (currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        teacherItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetInstrument(InstrumentResponse response) {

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

    }

    @Override
    public void getCourseTimes(CourseTimeResponseEntity responseEntity) {

    }

    @Override
    public void doTiyan(BaseEntity baseEntity) {

    }

    /**
     * Both the close icon and the cancel text finish the activity.
     */
    @OnClick({R.id.iv_close, R.id.tv_cancel})
    public void close() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner stops at once, before the response arrives, and the list itself updates in
        // onGetTeacherList.
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getTeacherList(currentPage, null, null, null, teacherName);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        // The page is raised before the request, and onError lowers it again if the request fails.
        currentPage++;
        mPresenter.getTeacherList(currentPage, null, null, null, teacherName);
    }

    /**
     * Prepends the field's text to the stored string unless the text is empty or already one of
     * the comma-separated entries. For example, stored guitar,piano and new text violin give
     * violin,guitar,piano, and violin is inserted at the top of searchHistory. A duplicate changes
     * nothing, but the adapter is still refreshed.
     */
    public void save() {
        String text = et_search.getText().toString();
        String oldText = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(text) && !Arrays.asList(oldText.split(",")).contains(text)) {
            SharedPreferences.Editor editor = mPref.edit();
            editor.putString(KEY_SEARCH_HISTORY_KEYWORD, text + "," + oldText);
            // commit writes synchronously, so the next read sees the new string.
            editor.commit();

            SearchEntity searchEntity = new SearchEntity(text);
            searchHistory.add(0, searchEntity);
        }
        searchHistorytemAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.iv_clear)
    public void clearHistory() {
        cleanHistory();
    }

    public void cleanHistory() {
        // With the key removed, the next read falls back to the empty default, and the in-memory
        // list is cleared to match.
        mPref = getSharedPreferences("search", MODE_PRIVATE);
        mPref.edit().remove(KEY_SEARCH_HISTORY_KEYWORD).commit();
        searchHistory.clear();
        searchHistorytemAdapter.notifyDataSetChanged();
        Toast.makeText(this, "清除搜索历史成功", Toast.LENGTH_LONG).show();
    }
}
