/*
 * Shows one lesson order. It reads orderId from the launching Intent, asks ShangkePresenter for
 * the order details and the attached yuepu list, and fills the screen from the presenter's
 * callbacks. The order status in the details response decides which action areas are visible, and
 * it also gates cancelling, editing, deleting and rating. Callbacks of ShangkeContract.View that
 * this screen does not use are left empty. While the activity is registered with EventBus,
 * ShangkeDetailsEvent and YuepuEvent trigger reloads. A successful cancel posts a sticky
 * CourseOrderEvent and closes the screen.
 */
package com.fs.qpl.ui.shangke;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fs.qpl.R;
import com.fs.qpl.adapter.OrderYuepuItemAdapter;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseOrderEntity;
import com.fs.qpl.bean.CourseOrderYuepuEntity;
import com.fs.qpl.bean.InstrumentCateResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.OrderDetailsResponse;
import com.fs.qpl.bean.OrderListResponse;
import com.fs.qpl.bean.OrderYuepuResponse;
import com.fs.qpl.bean.PingTagsResponse;
import com.fs.qpl.bean.TeacherEntity;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.bean.YuepuItemResponse;
import com.fs.qpl.bean.YuepuResponse;
import com.fs.qpl.contract.ShangkeContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.CourseOrderEvent;
import com.fs.qpl.event.ShangkeDetailsEvent;
import com.fs.qpl.event.YuepuEvent;
import com.fs.qpl.net.RetrofitClient;
import com.fs.qpl.presenter.ShangkePresenter;
import com.fs.qpl.ui.VideoPlayActivity;
import com.fs.qpl.ui.mine.H5Activity;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ContentUtils;
import com.fs.qpl.util.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShangkeDetailsActivity extends BaseMvpActivity<ShangkePresenter> implements ShangkeContract.View {
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_teacher)
    CircleImageView iv_teacher;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.rv_yuepu)
    RecyclerView rv_yuepu;
    @BindView(R.id.ll_shangke)
    LinearLayout ll_shangke;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.rl_cancel)
    RelativeLayout rl_cancel;
    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;
    @BindView(R.id.rl_ping)
    RelativeLayout rl_ping;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Passed to the adapter once; onGetOrderYuepu clears and refills this same list in place and
     * then notifies the adapter.
     */
    ArrayList<CourseOrderYuepuEntity> yuepulist = new ArrayList<>();
    OrderYuepuItemAdapter adapter;

    /**
     * Read from the "orderId" extra, or 0L when the extra is absent; it is boxed, so openCancel
     * can call toString on it directly.
     */
    Long orderId;
    /**
     * teacherEntity and orderEntity stay null until the first onGetOrderDetails with a non-null
     * order; every status check below tests orderEntity for null first.
     */
    TeacherEntity teacherEntity;
    CourseOrderEntity orderEntity;
    /**
     * Holds this activity so that anonymous listeners can show dialogs and read the token; the
     * photo preview casts it back to Activity.
     */
    Context ctx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shangke_details;
    }

    @Override
    public void initView() {
        // Registration here pairs with the unregister in onDestroy; both subscribers are
        // non-sticky, so events posted before this point are not received.
        EventBus.getDefault().register(this);
        ctx = this;
        orderId = getIntent().getLongExtra("orderId",0L);
        // Details and yuepu are requested separately. The status-gated handlers read orderEntity,
        // which is only assigned in onGetOrderDetails, and do nothing until then.
        mPresenter.getOrderDetails(orderId);
        //沉浸式状态栏，透明背景，浅色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .titleBar(rl_top)    //解决状态栏和布局重叠问题
                .init();

        mPresenter.getOrderYuepu(orderId);
        adapter = new OrderYuepuItemAdapter(R.layout.item_order_yuepu,yuepulist);
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_yuepu.setLayoutManager(mLinearLayoutManager);
        rv_yuepu.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrderYuepuItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseOrderYuepuEntity item) {
                // Photos is a comma-separated string; for "a.jpg,b.jpg" two LocalMedia items are
                // built, and the preview opens on the first one (index 0).
                String[] photo = item.getPhotos().split(",");
                List<LocalMedia> list = new ArrayList<>();
                for (int i=0;i<photo.length;i++){
                    LocalMedia media = new LocalMedia();
                    media.setPath(photo[i]);
                    list.add(media);
                }
                PictureSelector.create((Activity) ctx)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(0, list);
            }

            @Override
            public void onLongClick(final CourseOrderYuepuEntity item) {
                // Deleting is allowed only while the order status is 1; for any other status, or
                // before the details load, a long press does nothing.
                if (orderEntity!=null && orderEntity.getStatus()==1){
                    SelectDialog.show(ctx, "提示", "确定删除吗", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Uses the item's own order id; the result comes back in
                                    // onDelYuepu, which reloads the list on success.
                                    mPresenter.delYuepu(item.getOrderId(),item.getOrderYuepuId(),CommonUtil.getToken(ctx));
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView are filled here, after super.onCreate has returned.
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Dismisses the wait dialog opened by shangke so a failed request does not leave it
        // showing; every error gets the same message.
        WaitDialog.dismiss();
        ToastUtil.toast(this, "网络异常，请稍后再试");
    }

    @OnClick(R.id.tv_gz)
    public void gz(){
        Intent intent=new Intent(this, H5Activity.class);
        // The rules page comes from the same base URL as the API, under the h5/shangkeAgreement
        // path.
        intent.putExtra("url", RetrofitClient.baseUrl+"h5/shangkeAgreement");
        intent.putExtra("title","上课规则");
        startActivity(intent);
    }
    @OnClick(R.id.rl_edit)
    public void openUpload() {
        // Editing opens ShangkeYuepuActivity only for status 1; for any other status the click is
        // ignored without feedback.
        if (orderEntity!=null && orderEntity.getStatus()==1){
            Intent intent=new Intent(this,ShangkeYuepuActivity.class);
            intent.putExtra("orderId",orderId);
            startActivity(intent);
        }
    }
    @OnClick(R.id.rl_cancel)
    public void openCancel(){
        // Uses the same status-1 gate as editing, but for any other status, or before the details
        // load, it shows a toast saying the order cannot be cancelled.
        if (orderEntity!=null && orderEntity.getStatus()==1){
            SelectDialog.show(ctx, "提示", "确定取消吗", "确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The presenter takes the order id as a string here, while the other
                            // calls pass the Long.
                            mPresenter.cancelShange(orderId.toString(),CommonUtil.getToken(ctx));
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        }else{
            ToastUtil.toast(this,"不能取消");
        }
    }

    @OnClick(R.id.rl_ping)
    public void openPing(){
        // Rating needs status 3 and a loaded teacher, whose name and head image are passed on to
        // the rating screen.
        if (orderEntity!=null && orderEntity.getStatus()==3 && teacherEntity!=null){
            Intent intent=new Intent(this, ShangkePingActivity.class);
            intent.putExtra("orderId",orderId);
            intent.putExtra("teacherName",teacherEntity.getNickName());
            intent.putExtra("teacherHeadImg",teacherEntity.getHeadImg());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_shangke)
    public void shangke() {
        // This wait dialog is dismissed in the doShange callback, or in onError.
        WaitDialog.show(this,"处理中...");
        mPresenter.doShange(orderId,CommonUtil.getToken(this));
    }
    @OnClick(R.id.ll_video)
    public void video() {
        // Plays the order's video; in this class only onGetOrderDetails makes ll_video visible,
        // and only for status 3 or 4 after it has set orderEntity.
        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra("url",orderEntity.getVideoUrl());
        startActivity(intent);
    }
    @OnClick(R.id.ll_back)
    public void back(){
        finish();
    }

    @Override
    public void onGetOrderList(OrderListResponse response) {

    }

    @Override
    public void onGetOrderDetails(OrderDetailsResponse response) {
        // A response without an order leaves the screen and both stored entities unchanged.
        if (response.getOrder()!=null){
            this.teacherEntity = response.getTeacher();
            this.orderEntity = response.getOrder();
            tv_course_name.setText(response.getOrder().getCourseName()+"在线陪练");
            tv_time.setText(response.getOrder().getCourseTime()+"分钟");

            String pat = "M月d日";
            SimpleDateFormat format = new SimpleDateFormat(pat);
            // getWeek() is used as an index into the comma-separated Constants.WEEKS list, so it
            // must fall within that list; the date, the weekday and getCourseTimeArea are joined
            // with single spaces.
            String[] weekAttr = Constants.WEEKS.split(",");
            tv_date.setText(format.format(response.getOrder().getCourseDate())+" "+weekAttr[response.getOrder().getWeek()]+" "+
                    response.getOrder().getCourseTimeArea());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_teacher_head)//加载成功之前占位图
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Glide gets the app context from ContentUtils instead of this activity; the
            // placeholder shows until the head image loads, and DiskCacheStrategy.ALL caches both
            // the original and the transformed image on disk.
            Glide.with(ContentUtils.getContext()).load(response.getTeacher().getHeadImg()).apply(options).into(iv_teacher);
            tv_teacher_name.setText(response.getTeacher().getNickName());
            // For status 3 or 4, only the video entry stays visible, and for status 3 the rating
            // row comes back when the response has no pings. For example, status 3 with null pings
            // shows video and rating, while status 4 shows only video.
            if (response.getOrder().getStatus()==3 || response.getOrder().getStatus()==4){
                rl_cancel.setVisibility(View.GONE);
                ll_video.setVisibility(View.VISIBLE);
                ll_shangke.setVisibility(View.GONE);
                ll_upload.setVisibility(View.GONE);
                rl_ping.setVisibility(View.GONE);
                if (response.getOrder().getStatus()==3 && response.getPings()==null){
                    rl_ping.setVisibility(View.VISIBLE);
                }

            }else if(response.getOrder().getStatus()==1){
                // Status 1 shows cancel, start-lesson and upload, and hides video and rating.
                rl_ping.setVisibility(View.GONE);
                rl_cancel.setVisibility(View.VISIBLE);
                ll_video.setVisibility(View.GONE);
                ll_shangke.setVisibility(View.VISIBLE);
                ll_upload.setVisibility(View.VISIBLE);
            }else if(response.getOrder().getStatus()==2){
                // Status 2 shows only the start-lesson area; a status outside 1 to 4 keeps
                // whatever visibility the layout or an earlier response set.
                rl_cancel.setVisibility(View.GONE);
                ll_video.setVisibility(View.GONE);
                ll_shangke.setVisibility(View.VISIBLE);
                ll_upload.setVisibility(View.GONE);
                rl_ping.setVisibility(View.GONE);
            }
            // The status is handed to the adapter and the list is redrawn, so rows already on
            // screen use the new status.
            adapter.orderStatus=response.getOrder().getStatus();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetOrderYuepu(OrderYuepuResponse response) {
        // Clearing first makes a reload after a delete or a YuepuEvent replace the rows instead of
        // appending to them.
        yuepulist.clear();
        yuepulist.addAll(response.getYuepus());
        adapter.notifyDataSetChanged();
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
        // Only a success code triggers a reload; the server's message is shown as a toast either
        // way.
        if (response.getCode()==Constants.SUCCESS_CODE){
            mPresenter.getOrderYuepu(orderId);
        }
        ToastUtil.toast(this,response.getMsg());
    }

    @Override
    public void onGetInstrument(InstrumentResponse response) {

    }

    @Override
    public void uploadFile(UploadResponseEntity responseEntity) {

    }

    @Override
    public void doShange(BaseEntity response) {
        // Dismissed before the code is checked, so the dialog closes on both success and failure.
        WaitDialog.dismiss();
        if (response.getCode()==Constants.SUCCESS_CODE){
            Intent intent = new Intent(this, ShangkeActivity.class);
            // room_id is the order id, and user_id puts "u:" before the order's uid (uid 42 gives
            // "u:42"); the teacher and course extras need both entities to be loaded.
            intent.putExtra("room_id", orderId);
            SharedPreferences mSettings =  this.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
            String mobile = mSettings.getString("phone", "");
            intent.putExtra("user_id", "u:"+orderEntity.getUid());
            intent.putExtra("teacherName", teacherEntity.getNickName());
            intent.putExtra("teacherHeadImg", teacherEntity.getHeadImg());
            intent.putExtra("courseName", orderEntity.getCourseName());
            intent.putExtra("room_id", orderId);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }else{
            ToastUtil.toast(this,response.getMsg());
        }
    }

    @Override
    public void finishShange(BaseEntity response) {

    }

    @Override
    public void ping(BaseEntity response) {

    }

    @Override
    public void getPingTags(PingTagsResponse response) {

    }

    @Override
    public void getInstrumentCate(InstrumentCateResponse response) {

    }

    @Override
    public void cancelShange(BaseEntity response) {
        // The toast comes before the check, so a failure also shows the server message.
        ToastUtil.toast(this,response.getMsg());
        // The event is posted as sticky, so a subscriber that registers after this screen closes
        // still receives it.
        if (response.getCode()==Constants.SUCCESS_CODE){
            //通知订单变更,并关闭页面
            EventBus.getDefault().postSticky(new CourseOrderEvent());
            finish();
        }

    }

    /**
     * Reloads the details, which runs the status-based visibility in onGetOrderDetails again.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(ShangkeDetailsEvent t){
        mPresenter.getOrderDetails(orderId);
    }
    /**
     * Reloads only the yuepu list, which refreshes the rows through onGetOrderYuepu.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(YuepuEvent t){
        mPresenter.getOrderYuepu(orderId);
    }
}
