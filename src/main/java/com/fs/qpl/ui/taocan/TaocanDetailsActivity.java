/*
 * Shows one package. initView reads packagesId from the intent and asks the presenter for it, and
 * onGetPackages fills the header, a photo pager with a page counter, and a list of item groups.
 * Photos arrive as one comma-separated string, and each becomes a page view in pageview, which
 * mPagerAdapter reads by position. Item groups with no items are removed before the list goes to
 * TaocanDetailsItemAdapter with the package details and context. None of this runs if the response
 * has no package details.
 */
package com.fs.qpl.ui.taocan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fs.qpl.R;
import com.fs.qpl.adapter.TaocanDetailsItemAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.PackagesItemGroupEntity;
import com.fs.qpl.bean.PackagesResponse;
import com.fs.qpl.contract.PackagesDetailsContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.PackagesDetailsPresenter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaocanDetailsActivity extends BaseMvpActivity<PackagesDetailsPresenter> implements PackagesDetailsContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_taocan_details;
    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_currentPage)
    TextView tv_currentPage;
    @BindView(R.id.tv_totalPage)
    TextView tv_totalPage;
    TaocanDetailsItemAdapter adapter;
    List<PackagesItemGroupEntity> list = new ArrayList<>();
    private ArrayList<View> pageview;
    private ImageView imageView;
    private ImageView[] imageViews;
    Context ctx;
    Long packagesId;

    @Override
    public void initView() {
        ctx = this;
        // Falls back to 0 when the extra is absent.
        packagesId = getIntent().getLongExtra("packagesId", 0);
        // Transparent status bar with light icons and fitsSystemWindows off, so content draws
        // under the bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(
                        false, 0.2f)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(
                        false)
                .keyboardEnable(false)
                .init();

        // Must exist before the response arrives, because onGetPackages appends to it and the
        // pager adapter's getCount reads its size.
        pageview = new ArrayList<View>();
        // Converts through a string: 12L becomes "12" and then 12. An id beyond int range throws
        // NumberFormatException.
        mPresenter.getPackages(Integer.parseInt(packagesId.toString()));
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

    }

    @Override
    public void onGetPackages(PackagesResponse response) {
        // Everything below, including the item list, sits inside this check.
        if (response.getPackageDetails() != null) {
            tv_title.setText(response.getPackageDetails().getPackageName());
            tv_title.getPaint().setFakeBoldText(true);

            tv_count.setText(response.getPackageDetails().getValidityDays() + "天");
            tv_desc.setText(response.getPackageDetails().getDescs());
            tv_desc.getPaint().setFakeBoldText(true);

            // For example, "a.jpg,b.jpg" gives two pages, the counter "1" and "/2"; a null or
            // empty string shows "0" and "/0" and leaves the pager without an adapter.
            if (response.getPackageDetails().getPhotos() != null && response.getPackageDetails().getPhotos().length() > 0) {
                String[] photos = response.getPackageDetails().getPhotos().split(",");
                LayoutInflater inflater = getLayoutInflater();

                for (int i = 0; i < photos.length; i++) {
                    // Inflated without a parent; instantiateItem attaches it to the pager later.
                    View view = inflater.inflate(R.layout.item_img, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_img);
                    Glide.with(this).
                            load(photos[i])
                            .into(imageView);
                    pageview.add(view);
                }
                viewPager.setAdapter(mPagerAdapter);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // position is zero-based, so the first page shows 1.
                        tv_currentPage.setText(String.valueOf(position + 1));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {
                    }
                });
                tv_currentPage.setText("1");
                tv_totalPage.setText("/" + String.valueOf(photos.length));
            } else {
                tv_totalPage.setText("/" + String.valueOf(0));
                tv_currentPage.setText(String.valueOf(0));
            }
        // Replaces the field with the server's list and filters it in place through the iterator,
        // which avoids ConcurrentModificationException; the list must be non-null and must support
        // remove.
        list = response.getItems();
        // drop groups without items
        for (Iterator<PackagesItemGroupEntity> it = list.iterator(); it.hasNext(); ) {
            PackagesItemGroupEntity g = it.next();
            if (g.getList()==null ||g.getList().size()==0 ){
              it.remove();
            }

        }
            adapter = new TaocanDetailsItemAdapter(R.layout.item_taocan_details, list);
            // The details and context are set on the adapter's fields before it is attached to rv.
            adapter.packagesEntity = response.getPackageDetails();
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(mLinearLayoutManager);
            adapter.ctx = ctx;
            rv.setAdapter(adapter);

        }
    }

    /**
     * Serves the prebuilt views in pageview. instantiateItem adds the stored view and returns it
     * as the key, so isViewFromObject compares by identity. destroyItem removes that same view,
     * which stays in the list for reuse.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return pageview.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView(pageview.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull View container, int position) {
            ((ViewPager) container).addView(pageview.get(position));
            return pageview.get(position);
        }
    };

    @OnClick(R.id.iv_close)
    public void close() {
        // Closes this screen; bound to the iv_close view.
        finish();
    }
}
