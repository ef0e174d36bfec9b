/*
 * Shows one teacher's profile. It has a header banner and avatar card filled from the presenter's
 * teacher details, two tabbed fragments (introduction and reviews) in an auto-height pager, and a
 * horizontal strip of the teacher's instruments. initView reads the teacher and instrument ids
 * from the intent, starts the details request, builds the tabs and wires a scroll listener that
 * fades the top bar in as the page scrolls. The follow button and the booking button both require
 * login and otherwise open the login flow. The follow reply switches the button style according to
 * its message text.
 */
package com.fs.qpl.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fs.qpl.R;
import com.fs.qpl.adapter.FragmentAdapter;
import com.fs.qpl.adapter.InstrumentTagItemAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.InstrumentEntity;
import com.fs.qpl.bean.TeacherCertsResponse;
import com.fs.qpl.bean.TeacherCourseResponse;
import com.fs.qpl.bean.TeacherPingsResponse;
import com.fs.qpl.bean.TeacherResponse;
import com.fs.qpl.contract.TeacherContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.TeacherPresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.DensityUtil;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.fs.qpl.widget.AutoHeightViewPager1;
import com.fs.qpl.widget.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailsActivity extends BaseMvpActivity<TeacherPresenter> implements TeacherContract.View {
    Context ctx;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.page)
    AutoHeightViewPager1 pager;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.ns_all_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;
    @BindView(R.id.rv_instrument)
    RecyclerView rv_instrument;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_edu)
    TextView tv_edu;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;


    /**
     * Stays null until onGetTeacherDetails builds it. mPagerAdapter reads this list, so that
     * adapter is attached to viewPager only after the list exists.
     */
    private ArrayList<View> pageview; //添加banner图片
    private List<Fragment> fragmentList;
    private FragmentAdapter fragmentAdapter;
    List<String> titles = new ArrayList<>();
    List<InstrumentEntity> instrumentEntities = new ArrayList<>();
    InstrumentTagItemAdapter instrumentTagItemAdapter;
    /**
     * Read from the intent in initView, 0 when the extra is missing. It is reused for the details
     * request, both fragments, following and booking.
     */
    Long tid;
    /**
     * Read from the intent in initView; it is only forwarded to YuekeActivity when the user books.
     */
    Long instrumentId;
    Integer follow;

    /**
     * Serves banner pages straight from pageview. Each position's page object is the View itself,
     * which is added to or removed from the pager as the page comes and goes.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pageview.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the very view it added as
            // the page key.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageview.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageview.get(position));
            return pageview.get(position);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_details;
    }

    @Override
    public void initView() {
        ctx = this;
        // Makes the status bar transparent with light icons and passes rl_top to ImmersionBar as
        // the title bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false) //使用该属性,必须指定状态栏颜色
                .titleBar(rl_top).init();
        // Missing extras read as 0.
        instrumentId = getIntent().getLongExtra("instrumentId",0);
        tid = getIntent().getLongExtra("tid",0);
        tv_title.setVisibility(View.GONE);
        // The bar starts fully transparent to match the scroll-top state. Calling mutate keeps
        // this alpha change from reaching other views that share the same background drawable.
        rl_top.getBackground().mutate().setAlpha(0);

        // The reply is handled in onGetTeacherDetails, which expects the views and
        // instrumentTagItemAdapter that this method sets up.
        mPresenter.getTeacherDetails(tid,CommonUtil.getToken(this));


        // Tab titles are listed in page order. Index 0 is the introduction fragment and index 1
        // the review fragment, matching the pageIndex each fragment is given below.
        titles.add("介绍");
        titles.add("评价");
        fragmentList = new ArrayList<>();
        TeacherInfoFragment teacherInfoFragment = new TeacherInfoFragment();
        // Each fragment receives the shared pager, its own index and the teacher id as plain
        // fields before it is added to the list.
        teacherInfoFragment.pager = pager;
        teacherInfoFragment.tid = tid;
        teacherInfoFragment.pageIndex = 0;
        fragmentList.add(teacherInfoFragment);

        TeacherPingFragment teacherPingFragment = new TeacherPingFragment();
        teacherPingFragment.pager = pager;
        teacherPingFragment.pageIndex = 1;
        teacherPingFragment.tid = tid;
        fragmentList.add(teacherPingFragment);

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        pager.setAdapter(fragmentAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes the new index to resetHeight; these are the same index values the
                // fragments were given as pageIndex.
                pager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after setAdapter, so the tabs are built from an adapter that already holds both
        // fragments and both titles.
        xTabLayout.setupWithViewPager(pager);


        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 需要滚动的高度
                int height = DensityUtil.dip2px(ctx, 250);

                // Three bands by scroll offset. At the top the bar is clear, with white icons and
                // no title. Within the first 250dp it fades in. Beyond that it is opaque, with
                // black icons and a visible title. The middle band changes only the alpha, so the
                // icon colour and title visibility keep whatever the last outer band set.
                if (scrollY <= 0) {
                    tv_title.setVisibility(View.GONE);
                    iv_back.setColorFilter(Color.WHITE);
                    iv_share.setColorFilter(Color.WHITE);
                    rl_top.getBackground().mutate().setAlpha(0);
                } else if (scrollY > 0 && scrollY < height) {
                    // Alpha grows linearly with the offset. With a height of 500 px (250dp at
                    // density 2) and scrollY 125, scale is 0.25 and alpha is 63.75, which the cast
                    // turns into 63.
                    float scale = (float) scrollY / height;
                    float alpha = (255 * scale);
                    Log.i("---------", "" + alpha);
                    rl_top.getBackground().mutate().setAlpha((int) alpha);
                } else {
                    tv_title.setVisibility(View.VISIBLE);
                    rl_top.getBackground().mutate().setAlpha(255);

                    iv_back.setColorFilter(getResources().getColor(R.color.colorBlack));
                    iv_share.setColorFilter(getResources().getColor(R.color.colorBlack));
                }
            }
        });

        instrumentTagItemAdapter = new InstrumentTagItemAdapter(R.layout.item_instrument_tag,instrumentEntities);
        // Horizontal and not reversed, so the instrument tags read left to right in list order.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_instrument.setLayoutManager(mLinearLayoutManager);
        rv_instrument.setAdapter(instrumentTagItemAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds all @BindView fields and the @OnClick handlers after the superclass has set the
        // content view.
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
    public void onGetTeacherDetails(TeacherResponse response) {
        // A reply without a teacher leaves the whole screen as it was, including the follow
        // button, banner and instrument tags.
        if(response.getTeacher() != null){

            follow = response.getIsFollow();
            // 1 means the teacher is already followed and shows the grey followed style; any other
            // value shows the white follow button.
            if (response.getIsFollow() == 1) {
                tv_follow.setText("已关注");
                tv_follow.setTextColor(Color.parseColor("#ff7b8196"));
                ll_follow.setBackgroundResource(R.drawable.shape_follow_no_btn);
            } else {
                tv_follow.setTextColor(getResources().getColor(R.color.white));
                ll_follow.setBackgroundResource(R.drawable.shape_follow_btn);
                tv_follow.setText("关注");
            }

            // The banner is rebuilt on each reply with a single page showing the head image. Its
            // adapter is attached only here, once pageview exists.
            pageview = new ArrayList<View>();
            View view = getLayoutInflater().inflate(R.layout.item_img, null);
            ImageView img = (ImageView) view.findViewById(R.id.iv_img);
            Glide.with(this).load(response.getTeacher().getHeadImg()).into(img);
            pageview.add(view);
            viewPager.setAdapter(mPagerAdapter);  //设置适配器

            // The same head image goes into the avatar, centre-cropped and then given 15 px
            // rounded corners. It is cached on disk in all forms but skips the memory cache.
            RequestOptions option = new RequestOptions();
            option.diskCacheStrategy(DiskCacheStrategy.ALL);
            option.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)));
            option.skipMemoryCache(true);
            Glide.with(this).load(response.getTeacher().getHeadImg()).apply(option).into(iv_head);

            tv_name.setText(response.getTeacher().getNickName());
            tv_fans.setText(response.getTeacher().getFans().toString()+" 粉丝");

            tv_edu.setText(response.getTeacher().getEduName());
            // When Utils.isEmpty reports the school name empty, a placeholder text is shown
            // instead.
            if(Utils.isEmpty(response.getTeacher().getEduName())){
                tv_edu.setText("暂无院校");
            }else{
                tv_edu.setText(response.getTeacher().getEduName());
            }

            // The list is refilled in place, so the adapter made in initView keeps working on the
            // same list object.
            instrumentEntities.clear();
            instrumentEntities.addAll(response.getInstruments());
            instrumentTagItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetTeacherCourse(TeacherCourseResponse teacherCourseResponse) {

    }

    @Override
    public void onYueke(BaseEntity baseEntity) {

    }

    @Override
    public void getTeacherCert(TeacherCertsResponse response) {

    }

    @Override
    public void getTeacherPings(TeacherPingsResponse response) {

    }

    @Override
    public void follow(BaseEntity baseEntity) {
        // The server message is shown as a toast and also decides the button style. Only the exact
        // text for a successful follow gives the followed style; any other message, including an
        // error, shows the follow style.
        ToastUtil.toast(this,baseEntity.getMsg());
        if(baseEntity.getMsg().equals("关注成功")){
            tv_follow.setText("已关注");
            tv_follow.setTextColor(Color.parseColor("#ff7b8196"));
            ll_follow.setBackgroundResource(R.drawable.shape_follow_no_btn);
        }else{
            tv_follow.setTextColor(getResources().getColor(R.color.white));
            ll_follow.setBackgroundResource(R.drawable.shape_follow_btn);
            tv_follow.setText("关注");
        }
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }
    @OnClick(R.id.tv_follow)
    public void follow(){
        // Without a login the follow request is never sent, and the login flow opens instead.
        if(CommonUtil.isLogin(this)){
            mPresenter.follow(tid,CommonUtil.getToken(this));
        }else{
            CommonUtil.doUserLogin(this);
        }
    }
    @OnClick(R.id.tv_btn)
    public void openYueke(){
        if (CommonUtil.isLogin(this) ){
            // The booking screen receives this teacher's id and the instrument id this screen was
            // opened with, which is 0 if none was passed.
            Intent intent = new Intent(this,YuekeActivity.class);
            intent.putExtra("tid",tid);
            intent.putExtra("instrumentId",instrumentId);
            startActivity(intent);
        }else{
            CommonUtil.doUserLogin(this);
        }
    }
}
