/*
 * Shows the sheet-music lists for one order, one page per instrument. initView requests the
 * instrument list and builds the category popup. onGetInstrument then creates one
 * YuePuListFragment per instrument inside a tabbed ViewPager and asks for the categories, which
 * getInstrumentCate loads into the popup list. pageIndex tracks the visible page, and the search
 * box sends its query to that page's fragment and reloads it. Choosing a popup item moves the
 * pager to the tab with the same name, and the upload button opens the upload screen for the same
 * order.
 */
package com.fs.qpl.ui.shangke;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fs.qpl.R;
import com.fs.qpl.adapter.DownSelectYuepuItemAdapter;
import com.fs.qpl.adapter.FragmentAdapter;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.DictDataEntity;
import com.fs.qpl.bean.InstrumentCateResponse;
import com.fs.qpl.bean.InstrumentEntity;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.OrderDetailsResponse;
import com.fs.qpl.bean.OrderListResponse;
import com.fs.qpl.bean.OrderYuepuResponse;
import com.fs.qpl.bean.PingTagsResponse;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.bean.YuepuItemResponse;
import com.fs.qpl.bean.YuepuResponse;
import com.fs.qpl.contract.ShangkeContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.presenter.ShangkePresenter;
import com.fs.qpl.util.GetScreenWinth;
import com.fs.qpl.util.SoftKeyHideShow;
import com.fs.qpl.widget.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ShangkeYuepuActivity extends BaseMvpActivity<ShangkePresenter> implements ShangkeContract.View {
    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;
    @BindView(R.id.page)
    ViewPager pager;
    /**
     * fragmentList stays null until onGetInstrument builds it; entry i belongs to titles entry i
     * and to instrument i of the response.
     */
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    /**
     * Instrument names in response order; they serve as tab titles and as the lookup table for
     * popup clicks.
     */
    List<String> titles = new ArrayList<>();
    Context ctx;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    /**
     * Built once in initSelectPopup around mTypeLv, as wide as the screen.
     */
    private PopupWindow typeSelectPopup;
    /**
     * Category entries appended by getInstrumentCate; the popup adapter holds this same list, so a
     * notify is enough to show new entries.
     */
    List<DictDataEntity> list = new ArrayList<>();
    DownSelectYuepuItemAdapter downSelectItemAdapter;
    private RecyclerView mTypeLv;
    /**
     * Shown when the popup opens and hidden again by an item click or by the popup's dismiss
     * listener.
     */
    @BindView(R.id.mask_layer)
    View mask_layer;

    /**
     * Read from the "orderId" extra (0 when absent) and handed to every fragment and to the upload
     * screen.
     */
    Long orderId;
    /**
     * Updated in onPageSelected; the start value 0 matches the first page shown after the pager is
     * set up.
     */
    int pageIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shangke_yuepu;
    }

    @Override
    public void initView() {
        this.ctx = this;
        // onGetInstrument writes into downSelectItemAdapter, which initSelectPopup creates below,
        // so the response must be handled after initView has finished.
        mPresenter.getInstrument();

        orderId = getIntent().getLongExtra("orderId", 0);
        initSelectPopup();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; any other action returns
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = et_search.getText().toString().trim();
                    // Before onGetInstrument has built fragmentList, or when it has no instrument,
                    // there is no list to search. pageIndex is a valid index into it otherwise.
                    if (fragmentList == null || fragmentList.isEmpty()) {
                        return true;
                    }
                    // The query is stored on the current page's fragment before initData reloads
                    // it; other pages keep their previous query.
                    YuePuListFragment yuePuListFragment = (YuePuListFragment) fragmentList.get(pageIndex);
                    yuePuListFragment.yuepuName = search;
                    yuePuListFragment.initData();

                    // Hides the soft keyboard once the search has started.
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

    @OnClick(R.id.ll_menu)
    public void openYuepuCate() {
        mask_layer.setVisibility(View.VISIBLE);
        // The mask is made visible even if the popup is already showing; otherwise the popup drops
        // down directly under the menu bar with no offset.
        if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
            typeSelectPopup.showAsDropDown(ll_menu, 0, 0);
        }
    }

    private void initSelectPopup() {
        downSelectItemAdapter = new DownSelectYuepuItemAdapter(R.layout.popup_yuepu_item, list);
        downSelectItemAdapter.ctx = this;

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mTypeLv = new RecyclerView(this);
        mTypeLv.setLayoutManager(mLinearLayoutManager);
        mTypeLv.setAdapter(downSelectItemAdapter);

        downSelectItemAdapter.setOnItemClickListener(new DownSelectYuepuItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(InstrumentEntity item) {

                // No break is used, so if two titles match, the last one wins; titles A, B, A and
                // a tapped item named A select page 2.
                for (int i = 0; i < titles.size(); i++) {
                    if (titles.get(i).equals(item.getInstrumentName())) {
                        pager.setCurrentItem(i);
                    }
                }
                typeSelectPopup.dismiss();
                mask_layer.setVisibility(View.GONE);
            }
        });

        // Passing true makes the popup focusable, and with a background drawable and outside
        // touches enabled, a tap outside closes it and runs the dismiss listener below.
        typeSelectPopup = new PopupWindow(mTypeLv, GetScreenWinth.getWinth(this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_select_bg);//设置弹窗的背景
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setAnimationStyle(R.style.pop_animation);//设置弹窗动画
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
                // This is the path that hides the mask when the popup closes by an outside tap or
                // the back key rather than an item click.
                mask_layer.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.btn_upload)
    public void openUpload() {
        Intent intent = new Intent(this, ShangkeYuepuUploadActivity.class);
        // Passes the same order id this screen received, as a long extra.
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    @Override
    public void onGetOrderList(OrderListResponse response) {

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
    public void onAddYuepu(BaseEntity baseEntity) {

    }

    @Override
    public void onDelYuepu(BaseEntity baseEntity) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetInstrument(InstrumentResponse response) {
        // With no instrument list, nothing is built: fragmentList stays null, searching does
        // nothing and categories are never requested.
        if (response.getInstrument() != null) {

            for (InstrumentEntity i : response.getInstrument()) {
                titles.add(i.getInstrumentName());
            }
            fragmentList = new ArrayList<Fragment>();
            // Looping over titles.size() keeps fragment i, title i and instrument i aligned.
            for (int i = 0; i < titles.size(); i++) {
                YuePuListFragment frag = new YuePuListFragment();
                frag.orderId = orderId;
                frag.instrumentId = response.getInstrument().get(i).getInstrumentId();
                fragmentList.add(frag);
            }
            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
            pager.setAdapter(fragmentAdapter);

            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps pageIndex in step with the visible page so a search reaches the
                    // fragment the user sees.
                    pageIndex = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            xTabLayout.setupWithViewPager(pager);
            // The popup adapter also receives the full instrument list alongside the category
            // entries.
            downSelectItemAdapter.instruments = response.getInstrument();

            // Categories are requested only after the instrument list has arrived and the pager is
            // built.
            mPresenter.getInstrumentCate();
        }
    }

    @Override
    public void uploadFile(UploadResponseEntity responseEntity) {

    }

    @Override
    public void doShange(BaseEntity baseEntity) {

    }

    @Override
    public void finishShange(BaseEntity baseEntity) {

    }

    @Override
    public void ping(BaseEntity baseEntity) {

    }

    @Override
    public void getPingTags(PingTagsResponse response) {

    }

    @Override
    public void getInstrumentCate(InstrumentCateResponse response) {
        // Appends to the shared list; the popup shows the new entries after the notify.
        list.addAll(response.getCates());
        downSelectItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelShange(BaseEntity baseEntity) {

    }
}
