/*
 * Shows the "推荐奖励" screen: a ViewPager of five blank DownSelectVO cards with a shadow transformer
 * that has scaling enabled. Every presenter callback is empty, so the cards never change after
 * initView. The back button finishes the activity.
 */
package com.fs.qpl.ui.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.adapter.CardPagerAdapter;
import com.fs.qpl.adapter.ShadowTransformer;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.bean.vo.DownSelectVO;
import com.fs.qpl.contract.MainContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MainPresenter;

/**
 * 我的推荐
 */
public class MyTuiActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

  @BindView(R.id.viewPager)
  ViewPager mViewPager;

  private CardPagerAdapter mCardAdapter;
  private ShadowTransformer mCardShadowTransformer;

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_tui;
  }

  @Override
  public void initView() {
    tv_title.setText("推荐奖励");
    mCardAdapter = new CardPagerAdapter();

    mCardAdapter.addCardItem(new DownSelectVO());
    mCardAdapter.addCardItem(new DownSelectVO());
    mCardAdapter.addCardItem(new DownSelectVO());
    mCardAdapter.addCardItem(new DownSelectVO());
    mCardAdapter.addCardItem(new DownSelectVO());

    // The transformer is given both the pager and the adapter, then set as the page transformer
    // after the adapter is attached.
    mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
    mCardShadowTransformer.enableScaling(true);

    // Page margin is in pixels, so the gap between cards is 20 px on every screen density.
    mViewPager.setPageMargin(20);
    // A limit of 99 is above the five cards, so all of them stay built and none is rebuilt while
    // swiping.
    mViewPager.setOffscreenPageLimit(99);
    mViewPager.setAdapter(mCardAdapter);
    mViewPager.setPageTransformer(false, mCardShadowTransformer);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView and @OnClick members against the activity's content after the base
    // class's onCreate.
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

  }

  @Override
  public void getVersion(VersionResponseEntity responseEntity) {

  }
  @OnClick(R.id.btn_back)
  public void goback() {
    finish();
  }
}
