/*
 * Lets the user rate the teacher of one order. The teacher's name and avatar come from the intent
 * extras. Rating tags are fetched through the presenter and shown in a horizontal list beside a
 * row of five stars. Tapping a star stores a score of 1 to 5 in star, and typing updates a
 * character counter. submit checks the score, the text and at least one checked tag, then sends
 * them with orderId through mPresenter.ping. The ping callback shows the result and, on success,
 * posts refresh events and closes the screen.
 */
package com.fs.qpl.ui.shangke;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fs.qpl.R;
import com.fs.qpl.adapter.StarAdapter;
import com.fs.qpl.adapter.TagsItemAdapter;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.DictDataEntity;
import com.fs.qpl.bean.InstrumentCateResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.OrderDetailsResponse;
import com.fs.qpl.bean.OrderListResponse;
import com.fs.qpl.bean.OrderYuepuResponse;
import com.fs.qpl.bean.PingTagsResponse;
import com.fs.qpl.bean.StarEntity;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.bean.YuepuItemResponse;
import com.fs.qpl.bean.YuepuResponse;
import com.fs.qpl.contract.ShangkeContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.CourseOrderEvent;
import com.fs.qpl.event.ShangkeDetailsEvent;
import com.fs.qpl.presenter.ShangkePresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ToastUtil;
import com.kongzue.dialog.v2.WaitDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShangkePingActivity extends BaseMvpActivity<ShangkePresenter> implements ShangkeContract.View {
    Context ctx;

    @BindView(R.id.iv_teacher_img)
    CircleImageView iv_teacher_img;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.rv_star)
    RecyclerView rv_star;

    /**
     * The tag adapter displays this same list instance, so getPingTags appends to it and notifies
     * the adapter, and submit reads each entry's checked flag from it.
     */
    List<DictDataEntity> tags = new ArrayList<>();
    /**
     * Filled in initView with five entries, ids 0 to 4, and displayed by the star adapter.
     */
    List<StarEntity> stars = new ArrayList<>();

    TagsItemAdapter tagsItemAdapter;
    StarAdapter starAdapter;

    /**
     * Read from the "orderId" extra and left at 0 when the extra is absent; it is sent unchanged
     * with the rating.
     */
    Long orderId = 0l;
    /**
     * Score chosen by the user, 1 to 5 once a star is tapped; 0 means no star has been chosen, and
     * submit then stops with a toast.
     */
    int star = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shangke_ping;
    }

    @Override
    public void initView() {
        orderId = getIntent().getLongExtra("orderId", 0);
        tv_teacher_name.setText(getIntent().getStringExtra("teacherName"));
        String head = getIntent().getStringExtra("teacherHeadImg");
        // The placeholder shows until the avatar loads, and DiskCacheStrategy.ALL makes Glide keep
        // both the downloaded data and the decoded result on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_teacher_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(head).apply(options).into(iv_teacher_img);
        this.ctx = this;
        tv_title.setText("点评老师");
        // The tag request carries the user's token, and its answer arrives in getPingTags, which
        // fills tags.
        mPresenter.getPingTags(CommonUtil.getToken(this));

        tagsItemAdapter = new TagsItemAdapter(R.layout.item_add_ping_tags, tags);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_tag.setLayoutManager(mLinearLayoutManager);
        rv_tag.setAdapter(tagsItemAdapter);
        tagsItemAdapter.setOnItemClickListener(new TagsItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(DictDataEntity item) {
            }
        });

        // Ids 0 to 4 map to scores 1 to 5 in the click listener below.
        for (int i = 0; i < 5; i++) {
            stars.add(new StarEntity(i, "", false));
        }
        starAdapter = new StarAdapter(R.layout.item_add_ping_star, stars);
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_star.setLayoutManager(mLinearLayoutManager1);
        rv_star.setAdapter(starAdapter);

        starAdapter.setOnItemClickListener(new StarAdapter.OnItemClickListener() {
            @Override
            public void onClick(StarEntity item) {
                // For example, tapping the third star (id 2) sets star to 3.
                star = item.getId() + 1;
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole field rather than only the changed part, so typing "abc" shows
                // 3 and deleting back to empty shows 0.
                tv_count.setText("已写" + et_content.getText().toString().length() + "个字");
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


    /**
     * The only requests this screen starts are getPingTags and ping, so the unrelated contract
     * callbacks in this class have empty bodies.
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
        // Closes the wait dialog that submit shows, so a failed request does not leave it on
        // screen.
        WaitDialog.dismiss();
        ToastUtil.toast(this, "网络异常，请稍后再试");
    }

    @OnClick(R.id.btn_back)
    public void goback() {
        this.finish();
    }

    /**
     * Checks run in order (score, text, tags); the first one that fails shows its toast and
     * returns, so each tap shows at most one message.
     */
    @OnClick(R.id.tv_submit)
    public void submit() {
        if (star <= 0) {
            ToastUtil.toast(this, "请选择星级");
            return;
        }
        if (et_content.getText().toString() == null || et_content.getText().toString().length() == 0) {
            ToastUtil.toast(this, "请输入评价内容");
            return;
        }
        String tagStr = "";
        // Joins the checked labels with a trailing comma. With labels A and B checked, tagStr
        // becomes "A,B," and the substring below sends "A,B".
        for (DictDataEntity t : tags) {
            if (t.getChecked() == true) {
                tagStr += t.getDictLabel() + ",";
            }
        }
        // An empty string means no tag was checked; the check also guarantees the substring below
        // has a trailing comma to drop.
        if (tagStr.length() == 0) {
            ToastUtil.toast(this, "请选择评价标签");
            return;
        }

        // The dialog stays up until either ping or onError dismisses it.
        WaitDialog.show(this, "处理中...");
        mPresenter.ping(orderId, et_content.getText().toString(), tagStr.substring(0, tagStr.length() - 1), star, CommonUtil.getToken(this));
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
        // Always hides the dialog and shows the server's message. Only Constants.SUCCESS_CODE
        // posts the two sticky events, which EventBus keeps so that subscribers registering later
        // still receive them, and closes the screen. Any other code leaves the screen open for
        // another try.
        WaitDialog.dismiss();
        ToastUtil.toast(this, baseEntity.getMsg());
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            EventBus.getDefault().postSticky(new ShangkeDetailsEvent());
            EventBus.getDefault().postSticky(new CourseOrderEvent());
            finish();
        }
    }

    @Override
    public void getPingTags(PingTagsResponse response) {
        // Appends rather than replaces, so each response adds to tags; the adapter sees the change
        // because it holds the same list.
        tags.addAll(response.getTags());
        tagsItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetInstrument(InstrumentResponse response) {

    }

    @Override
    public void getInstrumentCate(InstrumentCateResponse response) {

    }

    @Override
    public void cancelShange(BaseEntity baseEntity) {

    }
}
