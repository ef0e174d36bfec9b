/*
 * Shows the photo URLs from the "photos" extra as pages of a ViewPager, one inflated image view
 * per URL. initView builds every page up front into pageview, and the adapter serves those same
 * views by position. The presenter view callbacks do nothing on this screen.
 */
package com.fs.qpl.ui.shangke;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fs.qpl.R;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.VersionResponseEntity;
import com.fs.qpl.contract.MainContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.MainPresenter;
import com.fs.qpl.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the photos of one sheet music, given as extra "photos": the comma-joined image
 * URLs, as a sheet music attached to a lesson carries them.
 */
public class ShangkeYuepuPhotoActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<View> pageview = new ArrayList<>();

    /**
     * instantiateItem returns the page view itself as the key, which isViewFromObject matches by
     * identity; destroyItem only detaches it, so the view stays in pageview and is added again
     * when the pager comes back to that position.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pageview.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageview.get(position));
            return pageview.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageview.get(position));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_shangke_yuepu_photo;
    }

    @Override
    public void initView() {
        tv_title.setText("乐谱");
        String photos = getIntent().getStringExtra("photos");
        // When the extra is empty, no pages are built and getCount returns 0.
        if (!Utils.isEmpty(photos)) {
            // String.split drops trailing empty strings: "a.jpg,b.jpg," gives two pages, but
            // "a.jpg,,b.jpg" gives three, the middle one loading an empty URL.
            for (String photo : photos.split(",")) {
                // Inflated with no parent; the pager attaches it later in instantiateItem.
                View view = getLayoutInflater().inflate(R.layout.item_img, null);
                ImageView imageView = view.findViewById(R.id.iv_img);
                Glide.with(this).load(photo).into(imageView);
                pageview.add(view);
            }
        }
        // The adapter is set after the list is filled because nothing tells it when pageview
        // changes.
        viewPager.setAdapter(mPagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills viewPager through the generated ShangkeYuepuPhotoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getVersion(VersionResponseEntity responseEntity) {

    }
}
