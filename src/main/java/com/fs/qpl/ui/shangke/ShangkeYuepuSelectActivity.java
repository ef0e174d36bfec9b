/*
 * Shows one score's details and lets the user pick items of it to add to an order. initView reads
 * the order id and the score from the intent, fills the header, sets up the list and asks the
 * presenter for the score's items. onGetYuepuItemList replaces the shared list and refreshes the
 * adapter. A search re-queries with the typed key, the check box sets every item, and tapping an
 * item previews its photos. add sends the ids of the checked items, and onAddYuepu posts a sticky
 * YuepuEvent and closes the screen on success.
 */
package com.fs.qpl.ui.shangke;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fs.qpl.R;
import com.fs.qpl.adapter.YuepuSelectItemAdapter;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.InstrumentCateResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.OrderDetailsResponse;
import com.fs.qpl.bean.OrderListResponse;
import com.fs.qpl.bean.OrderYuepuResponse;
import com.fs.qpl.bean.PingTagsResponse;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.bean.YuepuEntity;
import com.fs.qpl.bean.YuepuItemEntity;
import com.fs.qpl.bean.YuepuItemResponse;
import com.fs.qpl.bean.YuepuResponse;
import com.fs.qpl.contract.ShangkeContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.YuepuEvent;
import com.fs.qpl.presenter.ShangkePresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ContentUtils;
import com.fs.qpl.util.SoftKeyHideShow;
import com.fs.qpl.util.ToastUtil;
import com.fs.qpl.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShangkeYuepuSelectActivity extends BaseMvpActivity<ShangkePresenter> implements ShangkeContract.View {

    /**
     * Score passed in as a Serializable extra under the key yuepu; initView calls its getters
     * right away.
     */
    YuepuEntity yuepu;

    /**
     * Order that the chosen items are added to, read with a default of 0 when the extra is absent.
     */
    Long orderId;

    @BindView(R.id.rv)
    RecyclerView rv;

    YuepuSelectItemAdapter adapter;

    Context ctx;
    @BindView(R.id.iv_yuepu_img)
    ImageView iv_yuepu_img;
    @BindView(R.id.tv_yuepu_name)
    TextView tv_yuepu_name;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.cb_checked)
    CheckBox cb_checked;

    /**
     * Backing list shared with the adapter by reference. It is cleared and refilled in place,
     * never replaced, so the adapter sees each new result.
     */
    List<YuepuItemEntity> list = new ArrayList<>();

    /**
     * Used as the name filter of the first query in initView; nothing in this class assigns it.
     */
    String yuepuItemName;

    @BindView(R.id.et_search)
    EditText et_search;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shangke_yuepu_select;
    }

    @Override
    public void initView() {

        // Kept so the anonymous listeners below can reach the activity as a Context and cast it to
        // Activity.
        ctx = this;

        orderId = getIntent().getLongExtra("orderId",0);
        yuepu = (YuepuEntity) getIntent().getSerializableExtra("yuepu");

        tv_publish.setText(yuepu.getPublisher());
        tv_author.setText(yuepu.getAuthor());
        tv_yuepu_name.setText(yuepu.getYuepuName());

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.qpl_default_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(ContentUtils.getContext()).load(yuepu.getYuepuImg()).apply(options).into(iv_yuepu_img);

        tv_title.setText("乐谱详情");

        // The adapter gets the same list instance that onGetYuepuItemList later fills.
        adapter = new YuepuSelectItemAdapter(R.layout.item_yuepu_select,list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ctx);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv.setLayoutManager(mLinearLayoutManager );

        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new YuepuSelectItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(YuepuItemEntity item) {

                // photos holds comma-separated paths; for example "a.jpg,b.jpg" gives two
                // LocalMedia entries, and the preview opens at index 0, the first photo.
                String[] photo = item.getPhotos().split(",");

                // This local list shadows the field of the same name, so building the preview
                // never touches the adapter's data.
                List<LocalMedia> list = new ArrayList<>();

                for (int i=0;i<photo.length;i++){
                    LocalMedia media = new LocalMedia();
                    media.setPath(photo[i]);
                    list.add(media);
                }

                PictureSelector.create((Activity) ctx).themeStyle(R.style.picture_default_style).openExternalPreview(0, list);
            }
        });


        // First load; the results arrive in onGetYuepuItemList.
        mPresenter.getYuepuItemList(yuepuItemName,yuepu.getYuepuId());

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a query. Returning true consumes it,
                // while returning false leaves other actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The key is trimmed, so " flute " searches for "flute"; an empty field sends
                    // an empty key.
                    String key = et_search.getText().toString().trim();

                    mPresenter.getYuepuItemList(key,yuepu.getYuepuId());

                    //隐藏键盘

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

                if (s.length()==0){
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
        // Hands the activity to the Dagger component, which sets the presenter used by initView
        // and the click handlers.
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
    public void onGetOrderList(OrderListResponse orderListResponse) {

    }

    @Override
    public void onGetOrderDetails(OrderDetailsResponse orderDetailsResponse) {

    }

    @Override
    public void onGetOrderYuepu(OrderYuepuResponse yuepuResponse) {

    }

    @Override
    public void onGetYuepuList(YuepuResponse yuepuResponse) {

    }

    @Override
    public void onGetYuepuItemList(YuepuItemResponse yuepuItemResponse) {
        // Clears and then refills the shared list, so the adapter, which holds the same instance,
        // shows only the latest query's items.
        list.clear();

        list.addAll(yuepuItemResponse.getYuepuItems());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddYuepu(BaseEntity baseEntity) {

        // Only the success code closes the screen; any other code leaves it open with no message.
        if (baseEntity.getCode() == Constants.SUCCESS_CODE){
            ToastUtil.toast(this,"添加成功");
            // Posted sticky, so a subscriber that registers after this activity has finished still
            // receives the event.
            EventBus.getDefault().postSticky(new YuepuEvent());
            finish();
        }

    }

    @Override
    public void onDelYuepu(BaseEntity baseEntity) {

    }

    @Override
    public void onGetInstrument(InstrumentResponse instrumentResponse) {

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
    public void getPingTags(PingTagsResponse pingTagsResponse) {

    }

    @Override
    public void getInstrumentCate(InstrumentCateResponse instrumentCateResponse) {

    }

    @Override
    public void cancelShange(BaseEntity baseEntity) {

    }

    /**
     * Copies the box's new state to every loaded item: checked marks them all and unchecked clears
     * them all. A single refresh then redraws the list.
     */
    @OnClick(R.id.cb_checked)
    public void allCheck(){

        for (YuepuItemEntity y :list) {

            if(cb_checked.isChecked()){
                y.setChecked(true);
            }else {
                y.setChecked(false);
            }
        }

        adapter.notifyDataSetChanged();

    }

    @OnClick(R.id.btn_add)
    public void add(){
        // Builds a comma list from the checked items. With ids 3 and 7 checked it becomes "3,7,".
        String ids = "";

        for (YuepuItemEntity y :list){

            if (y.getChecked()){
                ids += (y.getItemId()+",");
            }
        }
        // An empty string means nothing was checked, so a toast asks the user to pick a score and
        // the presenter is not called.
        if (Utils.isEmpty(ids))
        {
            ToastUtil.toast(this,"请选择乐谱");

        }else {

            // substring drops the trailing comma, turning "3,7," into "3,7". The user token from
            // CommonUtil goes along with the request.
            mPresenter.addYusepus(orderId,yuepu.getYuepuId(),ids.substring(0,ids.length()-1),CommonUtil.getToken(this));
        }
    }
}
