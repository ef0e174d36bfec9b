/*
 * Hosts the course-order screen as two tabs over a ViewPager, each tab a ShangkeListFragment
 * showing one order status. initView sets up the status bar against the toolbar, builds the titles
 * and child fragments in matching order, and wires the tab strip to the pager. The fragment
 * implements the presenter's view contract but leaves every callback empty, so data loading
 * happens inside the child lists.
 */
package com.fs.qpl.ui.shangke;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.fs.qpl.R;
import com.fs.qpl.adapter.FragmentAdapter;
import com.fs.qpl.base.BaseMvpFragment;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.InstrumentCateResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.OrderDetailsResponse;
import com.fs.qpl.bean.OrderListResponse;
import com.fs.qpl.bean.OrderYuepuResponse;
import com.fs.qpl.bean.PingTagsResponse;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.bean.YuepuItemResponse;
import com.fs.qpl.bean.YuepuResponse;
import com.fs.qpl.contract.ShangkeContract;
import com.fs.qpl.di.component.FragmentComponent;
import com.fs.qpl.presenter.ShangkePresenter;
import com.fs.qpl.widget.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ShangkeFragment extends BaseMvpFragment<ShangkePresenter> implements ShangkeContract.View{



    /**
     * Factory with no arguments; the list types are assigned in initView, not here.
     */
    public static ShangkeFragment newInstance(){
        ShangkeFragment fragment=new ShangkeFragment();
        return fragment;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // Dark status-bar icons, with the toolbar used as the title bar so it sits below the
        // status bar. This relies on the bound toolbar field being set before initView runs.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .init();
        // Titles are matched to pages by index: position 0 is pending classes (type 1) and
        // position 1 is completed (type 2).
        titles.add("待上课");
        titles.add("已完成");

        fragmentList = new ArrayList<>();
        ShangkeListFragment shangkeFragment1 = new ShangkeListFragment();
        // type is set directly before the fragment is shown, because ShangkeListFragment reads it
        // in its own initView when it requests orders.
        shangkeFragment1.type = 1;
        fragmentList.add(shangkeFragment1);
        ShangkeListFragment shangkeFragment2 = new ShangkeListFragment();
        shangkeFragment2.type = 2;
        fragmentList.add(shangkeFragment2);

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, titles);
        pager.setAdapter(fragmentAdapter);
        xTabLayout.setupWithViewPager(pager);

        // Explicitly selects the first tab, the pending-classes list.
        xTabLayout.getTabAt(0).select();
    }

    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    List<String> titles = new ArrayList<>();
    private ShangkeListFragment shangkeListFragment;
    @BindView(R.id.page)
    ViewPager pager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shangke;
    }

    /**
     * The loading and result callbacks below do nothing in this host; each child list handles its
     * own results.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetOrderList(OrderListResponse response) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onGetOrderDetails(OrderDetailsResponse response) {

    }

    @Override
    public void onGetOrderYuepu(OrderYuepuResponse response) {

    }

    @Override
    public void onGetYuepuList(YuepuResponse response) {

    }

    @Override
    public void onGetYuepuItemList(YuepuItemResponse response) {

    }

    @Override
    public void onAddYuepu(BaseEntity response) {

    }

    @Override
    public void onDelYuepu(BaseEntity response) {

    }

    @Override
    public void onGetInstrument(InstrumentResponse response) {

    }

    @Override
    public void uploadFile(UploadResponseEntity res) {

    }

    @Override
    public void doShange(BaseEntity res) {

    }

    @Override
    public void finishShange(BaseEntity res) {

    }

    @Override
    public void ping(BaseEntity res) {

    }

    @Override
    public void getPingTags(PingTagsResponse res) {

    }

    @Override
    public void getInstrumentCate(InstrumentCateResponse response) {

    }


    @Override
    public void cancelShange(BaseEntity res) {

    }
}
