/*
 * Backs a home-screen fragment whose only working behaviour is opening the search and teacher-list
 * screens from two clicks and saving the base configuration it receives into shared preferences.
 * Every other contract callback, the refresh and load-more hooks and the event-bus subscriber have
 * empty bodies. The presenter comes from the FragmentComponent through initInject, and the views
 * come from the fragment_yueke layout.
 */
package com.fs.qpl.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpFragment;
import com.fs.qpl.bean.AdResponse;
import com.fs.qpl.bean.BaseConfigResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseTimeResponseEntity;
import com.fs.qpl.bean.DictResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.TeacherListResponse;
import com.fs.qpl.contract.YuekeContract;
import com.fs.qpl.di.component.FragmentComponent;
import com.fs.qpl.event.YuekeEvent;
import com.fs.qpl.presenter.YuekePresenter;
import com.fs.qpl.ui.SearchActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuekeFragment_bak extends BaseMvpFragment<YuekePresenter> implements YuekeContract.View
        , OnRefreshListener, OnLoadMoreListener {


    /**
     * A factory with no arguments, so the fragment carries no bundle state.
     */
    public static YuekeFragment_bak newInstance() {
        return new YuekeFragment_bak();
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        // The component chooses its inject overload by the static type of this, so this call
        // reaches YuekeFragment_bak_MembersInjector.
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getLayoutId() {
        // The @OnClick handlers below need ll_search and ll_teachers in the view built from this
        // layout; binding throws if either is missing.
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

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @OnClick(R.id.ll_search)
    public void search() {
        // Uses getActivity() as the context, so it must run while the fragment is attached to an
        // activity.
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @OnClick(R.id.ll_teachers)
    public void teachers() {
        // Same attachment rule as search; it opens TeacherListActivity with no extras.
        startActivity(new Intent(getActivity(), TeacherListActivity.class));
    }


    private void initSelectPopup() {

    }

    @Override
    public void onGetTeacherList(TeacherListResponse response) {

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
        //保存系统配置
        SharedPreferences sp = getActivity().getSharedPreferences(Constants.SYSCONFIG, Context.MODE_PRIVATE);
        // Only getConfig() is serialised, not the whole response. It needs an attached activity to
        // reach the SYSCONFIG preferences file.
        String jsonString = new Gson().toJson(responseEntity.getConfig());


        // 存入json数据
        sp.edit().putString("baseConfig", jsonString).commit();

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


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    /**
     * Subscribed on the main thread and non-sticky, so it receives only the YuekeEvent posts made
     * while it is registered, and its body ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void messageEventBus(YuekeEvent event) {

    }

}
