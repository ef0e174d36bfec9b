/*
 * Builds the home tab from five presenter requests and keeps each section in step with its own
 * response. initView registers with EventBus, sets up the refresh header, the ad pager, the
 * teacher pager and the article list, then calls loadData; pull-to-refresh and a HomeEvent call
 * loadData again. Each list callback clears its backing list, refills it only on a success code,
 * then updates its view; the ad, notice and teacher callbacks hide their section when nothing came
 * back. The lists given to the adapters stay the same objects for the fragment's life, and
 * onDestroy unregisters from EventBus.
 */
package com.fs.qpl.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fs.qpl.R;
import com.fs.qpl.adapter.ArticleItemAdapter;
import com.fs.qpl.adapter.TeacherCardItemAdapter;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpFragment;
import com.fs.qpl.bean.AdEntity;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.ArticleEntity;
import com.fs.qpl.bean.ArticleListResponse;
import com.fs.qpl.bean.ArticleResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.NoticeEntity;
import com.fs.qpl.bean.NoticeResponseEntity;
import com.fs.qpl.bean.TeacherEntity;
import com.fs.qpl.bean.TopTeacherListResponse;
import com.fs.qpl.contract.IndexContract;
import com.fs.qpl.di.component.FragmentComponent;
import com.fs.qpl.event.HomeEvent;
import com.fs.qpl.presenter.IndexPresenter;
import com.fs.qpl.ui.mine.H5Activity;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: ad banner, entries to the instruments, the trial lesson and how lessons work, the
 * pinned notice, recommended teachers and the latest articles. It also stores the app's base
 * configuration, which search and the customer-service dialog read.
 */
public class HomeFragment extends BaseMvpFragment<IndexPresenter> implements IndexContract.View, OnRefreshListener {

    /**
     * Ad position of the home banner.
     */
    private static final Long AD_POSITION_HOME = 1L;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.vp_ad)
    ViewPager vp_ad;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.vp_teacher)
    ViewPager vp_teacher;
    @BindView(R.id.rv_article)
    RecyclerView rv_article;

    /**
     * The host activity, taken in initView; used for the refresh header, the layout manager and
     * the intents started on clicks.
     */
    Context ctx;
    /**
     * Set only by getTopNotice: the notice from a successful response, otherwise null.
     */
    NoticeEntity notice;
    /**
     * ads and adPages stay index-aligned, since onGetAdList rebuilds both with one inflated page
     * per ad.
     */
    List<AdEntity> ads = new ArrayList<>();
    List<View> adPages = new ArrayList<>();
    /**
     * The same list object is given to teacherAdapter and is only cleared and refilled, so
     * notifying the adapter is enough after a change.
     */
    List<TeacherEntity> teachers = new ArrayList<>();
    TeacherCardItemAdapter teacherAdapter;
    /**
     * Given to articleAdapter and, like teachers, refilled in place rather than replaced.
     */
    List<ArticleEntity> articles = new ArrayList<>();
    ArticleItemAdapter articleAdapter;

    /**
     * Serves the prebuilt views in adPages; each view is its own key object, so isViewFromObject
     * compares identity.
     */
    PagerAdapter adPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return adPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A view can have only one parent, so a page is added here and removed again in
            // destroyItem.
            container.addView(adPages.get(position));
            return adPages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice, so initView must run once per fragment life.
        EventBus.getDefault().register(this);
        ctx = getActivity();
        // Dark status-bar icons for a light background; titleBar(toolbar) makes room for the
        // status bar above the toolbar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).init();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(ctx));

        // Set while adPages is still empty; onGetAdList sets it again once the pages exist.
        vp_ad.setAdapter(adPagerAdapter);

        teacherAdapter = new TeacherCardItemAdapter(teachers);
        // A card tap opens TeacherDetailsActivity with that teacher's tid and instrumentId as
        // extras.
        teacherAdapter.setOnItemClickListener(new TeacherCardItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(TeacherEntity item) {
                Intent intent = new Intent(ctx, TeacherDetailsActivity.class);
                intent.putExtra("tid", item.getTid());
                intent.putExtra("instrumentId", item.getInstrumentId());
                startActivity(intent);
            }
        });
        vp_teacher.setAdapter(teacherAdapter);

        articleAdapter = new ArticleItemAdapter(R.layout.item_article, articles);
        articleAdapter.setOnItemClickListener(new ArticleItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(ArticleEntity item) {
                Intent intent = new Intent(ctx, ArticleDetailsActivity.class);
                // The whole ArticleEntity travels as extra "item", so it must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
        rv_article.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the list does not take scroll gestures for itself and the
        // enclosing scroll container moves instead.
        rv_article.setNestedScrollingEnabled(false);
        rv_article.setAdapter(articleAdapter);

        loadData();
    }

    /**
     * Fires five independent requests; each response updates only its own section, so the order in
     * which they return does not matter.
     */
    private void loadData() {
        mPresenter.getBaseConfig();
        mPresenter.getAdList(AD_POSITION_HOME);
        mPresenter.getTopNotice();
        mPresenter.getTopTeacher();
        // The first page only; the full list is ArticleListActivity.
        mPresenter.getArticleList(1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner closes at once, before the requests finish; sections change as their
        // responses arrive.
        refreshLayout.finishRefresh();
        loadData();
    }

    /**
     * Posted after login, logout and a profile update ("转到首页"): reloads the tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void messageEventBus(HomeEvent event) {
        // ThreadMode.MAIN delivers this on the main thread whatever thread posted the event, so
        // loadData may touch views.
        loadData();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps later HomeEvents from reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.ll_instrument)
    public void openInstrument() {
        startActivity(new Intent(getActivity(), InstrumentActivity.class));
    }

    @OnClick(R.id.ll_tiyan)
    public void openTiyan() {
        startActivity(new Intent(getActivity(), TiyanActivity.class));
    }

    @OnClick(R.id.ll_flow)
    public void openShangkeFlow() {
        startActivity(new Intent(getActivity(), ShangkeFlowActivity.class));
    }

    @OnClick(R.id.ll_notice)
    public void openNotice() {
        // notice stays null until a successful getTopNotice, so taps before then, or after a
        // failed one, do nothing.
        if (notice != null) {
            Intent intent = new Intent(getActivity(), NoticeDetailsActivity.class);
            intent.putExtra("item", notice);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_more)
    public void openArticleList() {
        startActivity(new Intent(getActivity(), ArticleListActivity.class));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors and loading states are not shown; a failed request leaves its section as it was.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onGetAdList(AdResponse response) {
        // Both lists are cleared first, so a response whose code differs from
        // Constants.SUCCESS_CODE leaves ads empty, builds no pages and sets vp_ad to GONE.
        ads.clear();
        adPages.clear();
        if (response.getCode() == Constants.SUCCESS_CODE && response.getAds() != null) {
            ads.addAll(response.getAds());
        }
        LayoutInflater inflater = getLayoutInflater();
        for (final AdEntity ad : ads) {
            // With a null root, the layout_ attributes of item_img's root are dropped and the
            // ViewPager decides the page size.
            View page = inflater.inflate(R.layout.item_img, null);
            ImageView imageView = page.findViewById(R.id.iv_img);
            Glide.with(this).load(ad.getImgUrl()).into(imageView);
            // Each listener captures its own final ad, so tapping page 2 opens H5Activity with the
            // second ad's url and title.
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", ad.getUrl());
                    intent.putExtra("title", ad.getTitle());
                    startActivity(intent);
                }
            });
            adPages.add(page);
        }
        // Setting the adapter again makes the pager drop its current pages and read the new count
        // and pages from adPages.
        vp_ad.setAdapter(adPagerAdapter);
        vp_ad.setVisibility(ads.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getTopNotice(NoticeResponseEntity response) {
        // Any non-success code clears notice, which hides the bar and makes openNotice ignore
        // taps.
        notice = response.getCode() == Constants.SUCCESS_CODE ? response.getNotice() : null;
        if (notice != null) {
            tv_notice.setText(notice.getNoticeTitle());
            ll_notice.setVisibility(View.VISIBLE);
        } else {
            ll_notice.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTopTeacher(TopTeacherListResponse response) {
        teachers.clear();
        if (response.getCode() == Constants.SUCCESS_CODE && response.getTeachers() != null) {
            teachers.addAll(response.getTeachers());
        }
        // teacherAdapter holds the same teachers list, so this notification is all it needs; with
        // no teachers the whole block is hidden.
        teacherAdapter.notifyDataSetChanged();
        ll_teacher.setVisibility(teachers.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getArticleList(ArticleListResponse response) {
        articles.clear();
        // Articles are taken only when the code is a success and both getArticles() and its
        // getList() are non-null; otherwise the list stays empty.
        if (response.getCode() == Constants.SUCCESS_CODE && response.getArticles() != null && response.getArticles().getList() != null) {
            articles.addAll(response.getArticles().getList());
        }
        articleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getArticle(ArticleResponse response) {

    }

    /**
     * Stores the configuration as JSON under "baseConfig" in the Constants.SYSCONFIG preferences,
     * as YuekeFragment_bak did; SearchActivity and MineFragment read it from there.
     */
    @Override
    public void getBaseConfig(BaseConfigResponseEntity responseEntity) {
        // A failed or empty config response leaves the stored configuration unchanged.
        if (responseEntity.getCode() != Constants.SUCCESS_CODE || responseEntity.getConfig() == null) {
            return;
        }
        //保存系统配置
        SharedPreferences sp = getActivity().getSharedPreferences(Constants.SYSCONFIG, Context.MODE_PRIVATE);
        String jsonString = new Gson().toJson(responseEntity.getConfig());
        // commit() writes synchronously before returning, so a screen that opens the preferences
        // afterwards reads the new JSON.
        sp.edit().putString("baseConfig", jsonString).commit();
    }
}
