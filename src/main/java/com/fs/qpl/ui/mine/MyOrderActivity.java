/*
 * Shows the user's orders as four swipeable pages under a tab strip: all, awaiting payment, paid
 * and cancelled. initView fills a title list and a page list at matching indexes, hands both to
 * one adapter on the pager and links the tab strip to that pager. The order presenter is injected,
 * but every contract callback here is empty, so its responses never change this screen.
 */
package com.fs.qpl.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fs.qpl.R;
import com.fs.qpl.adapter.FragmentAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.AlipayResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CreatePackageResponse;
import com.fs.qpl.bean.PackagesOrderListResponse;
import com.fs.qpl.bean.PackagesOrderResponse;
import com.fs.qpl.bean.PaymentPacketageResponse;
import com.fs.qpl.bean.WxPayResponseEntity;
import com.fs.qpl.contract.PackagesOrderContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.PackagesOrderPresenter;
import com.fs.qpl.ui.shangke.ShangkeListFragment;
import com.fs.qpl.widget.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseMvpActivity<PackagesOrderPresenter> implements PackagesOrderContract.View {
    @BindView(R.id.page)
    ViewPager pager;
    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;

    /**
     * Tab titles, read by index together with fragmentList, so both lists must keep the same order
     * and length.
     */
    List<String> titles = new ArrayList();
    private List<Fragment> fragmentList;
    private ShangkeListFragment shangkeListFragment;
    private FragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        tv_title.setText("我的订单");
        titles.add("全部");
        titles.add("待支付");
        titles.add("已支付");
        titles.add("已取消");

        // Each page's argument lines up with the title at the same index: null for all, then 0, 1
        // and -2, which the detail screen's status codes map to awaiting payment, paid and
        // cancelled.
        fragmentList=new ArrayList<Fragment>();
        fragmentList.add(new MyOrderListFragment(null));
        fragmentList.add(new MyOrderListFragment(0));
        fragmentList.add(new MyOrderListFragment(1));
        fragmentList.add(new MyOrderListFragment(-2));

        // One adapter takes both lists, so page i is shown under title i.
        fragmentAdapter=new FragmentAdapter(getSupportFragmentManager(),fragmentList , titles);
        pager.setAdapter(fragmentAdapter);
        // Linked after setAdapter, so the tab strip builds its tabs from an adapter that already
        // holds all four pages.
        xTabLayout.setupWithViewPager(pager);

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
        // Passes this activity to the component, which fills the presenter field through the
        // members injector.
        activityComponent.inject(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The loading, error and order callbacks below are all empty, so nothing delivered to this
     * activity is shown.
     */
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
    public void onGetPackagesOrderList(PackagesOrderListResponse entity) {

    }

    @Override
    public void onGetPackagesOrder(PackagesOrderResponse entity) {

    }

    @Override
    public void onCancelPackagesOrder(BaseEntity entity) {

    }

    @Override
    public void onRefundPackagesOrder(BaseEntity entity) {

    }

    @Override
    public void onCreatePackagesOrder(CreatePackageResponse response) {

    }

    @Override
    public void onCreatePaymentPackageOrder(PaymentPacketageResponse response) {

    }

    @Override
    public void onWxAppPay(WxPayResponseEntity entity) {

    }

    @Override
    public void onAliAppPay(AlipayResponseEntity entity) {

    }
}
