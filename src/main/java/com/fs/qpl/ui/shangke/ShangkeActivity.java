/*
 * Runs a live video screen for one order. Once camera, audio and storage permissions are granted,
 * it reads ids from the launching intent, joins a TRTC room as anchor with local preview, and
 * opens a WebSocket keyed by the user id. Server messages drive the rest: "updateYuepu" refetches
 * the order's yuepus through the presenter, and the result rebuilds the ViewPager pages and the
 * dot strip, while "finish" shows the course-ended dialog. Three Handlers carry the heartbeat, the
 * delayed refetch and the end dialog onto the main thread. onDestroy clears them, leaves the room
 * and closes the socket.
 */
package com.fs.qpl.ui.shangke;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fs.qpl.R;
import com.fs.qpl.adapter.VideoYuepuAdapter;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CourseOrderYuepuEntity;
import com.fs.qpl.bean.InstrumentCateResponse;
import com.fs.qpl.bean.InstrumentResponse;
import com.fs.qpl.bean.OrderDetailsResponse;
import com.fs.qpl.bean.OrderListResponse;
import com.fs.qpl.bean.OrderYuepuResponse;
import com.fs.qpl.bean.PingTagsResponse;
import com.fs.qpl.bean.UploadResponseEntity;
import com.fs.qpl.bean.VideoYuepuDotEntity;
import com.fs.qpl.bean.WebsocketMsgEntity;
import com.fs.qpl.bean.YuepuItemResponse;
import com.fs.qpl.bean.YuepuResponse;
import com.fs.qpl.contract.ShangkeContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.CourseOrderEvent;
import com.fs.qpl.event.ShangkeDetailsEvent;
import com.fs.qpl.net.JWebSocketClient;
import com.fs.qpl.presenter.ShangkePresenter;
import com.fs.qpl.rtc.GenerateTestUserSig;
import com.fs.qpl.util.ToastUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialog.v2.MessageDialog;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;

public class ShangkeActivity extends BaseMvpActivity<ShangkePresenter> implements ShangkeContract.View ,View.OnClickListener{

    private static final String TAG = "RTCActivity";
    /**
     * Checked in onRequestPermissionsResult so that only this screen's own permission request
     * resumes setup.
     */
    private static final int REQ_PERMISSION_CODE = 0x1000;

    @BindView(R.id.trtc_tc_cloud_view_main)
    TXCloudVideoView mLocalPreviewView;
    /**
     * Holds the remote video slots. initViews adds exactly one, so only the first remote user in
     * mRemoteUidList gets a view.
     */
    private List<TXCloudVideoView> mRemoteViewList;

    /**
     * Lists the remote users whose video is available, in arrival order. Slot i shows user i, and
     * onUserVideoAvailable checks indexOf first so no id is added twice.
     */
    private List<String> mRemoteUidList;
    private String mUserId;
    private Long mRoomId;
    private String teacherName;
    private String teacherHeadImg;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.iv_teacher_img)
    CircleImageView iv_teacher_img;

    /**
     * sdk api
     */
    private TRTCCloud mTRTCCloud;
    /**
     * Passed to startLocalPreview and flipped on every successful camera switch, so it tracks
     * which camera is live.
     */
    private boolean mIsFrontCamera = true;
    /**
     * Counts granted results within one permission callback and is reset to 0 afterwards, so each
     * callback starts from zero.
     */
    private int mGrantedCount = 0;
    private int mUserCount = 0;
    /**
     * Cycled 0, 1, 2, 0 by showDebugView.
     */
    private int mLogLevel = 0;
    @BindView(R.id.ll_trtc_mute_video_default)
    LinearLayout ll_trtc_mute_video_default;
    @BindView(R.id.ll_change_video)
    LinearLayout ll_change_video;
    @BindView(R.id.tv_title)
    TextView tv_title;
    Context ctx;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<View> pageview;
    @BindView(R.id.rc_v)
    RecyclerView rc_v;
    VideoYuepuAdapter videoYuepuAdapter;
    /**
     * Holds one selection dot per yuepu, in the same order as pageview, so page i maps to
     * imgs.get(i).
     */
    List<VideoYuepuDotEntity> imgs = new ArrayList<>();
    ArrayList<CourseOrderYuepuEntity> yuepus = new ArrayList<>();
    /**
     * Selects the order whose yuepus are fetched. It stays 0 when the intent has no "orderId".
     */
    Long orderId = 0L;
    JWebSocketClient webSocketClient;
    /**
     * Page to show after the next yuepu reload. It is set from the index of an "updateYuepu"
     * message before the refetch is posted.
     */
    int currentPage = 0;

    /**
     * finishCourse, the end dialog and onDestroy remove all callbacks on this handler, which is
     * the only thing that stops the heartbeat loop.
     */
    Handler mHandler = new Handler();
    // 每 10 秒发送一次心跳，未连接时重新连接
    Runnable heartbeatRunnable = new Runnable() {
        public void run() {
            if (webSocketClient != null && webSocketClient.isOpen()) {
                WebsocketMsgEntity msg = new WebsocketMsgEntity();
                msg.setCmd("heartbeat");
                msg.setUserId(mUserId);
                webSocketClient.send(new Gson().toJson(msg));
            } else {
                if(webSocketClient.isOpen()) {
                    webSocketClient.close();
                }
                webSocketClient.connect();
            }
            // The runnable reposts itself, so the loop keeps going until its callbacks are
            // removed.
            mHandler.postDelayed(this, 10000);
        }
    };
    Handler updateYuepuHandler = new Handler();
    Runnable updateYuepuRunnable = new Runnable() {
        public void run() {
            // The response arrives in onGetOrderYuepu, which rebuilds the pages and opens
            // currentPage.
            mPresenter.getOrderYuepu(orderId);
        }
    };
    Handler finishHandler = new Handler();
    Runnable finishRunnable = new Runnable() {
        public void run() {
            MessageDialog.show(ctx, "提示", "课程已结束", "关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Posted sticky, so a subscriber that registers later still receives it. The
                    // heartbeat is stopped before finishing.
                    EventBus.getDefault().postSticky(new ShangkeDetailsEvent());
                    mHandler.removeCallbacksAndMessages(null);
                    finish();
                }
            });
        }
    };

    /**
     * Every method reads the pageview field when it is called. The new list that onGetOrderYuepu
     * assigns is therefore picked up once the adapter is set again.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return pageview.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a plain identity check
            // matches a page to its key.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Keeps the screen on for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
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
    public int getLayoutId() {
        return R.layout.activity_shangke;
    }

    /**
     * Must run only after permissions are granted. initView and onRequestPermissionsResult both
     * call it, each time just before enterRoom and connectWebSocket.
     */
    private void initViews() {
        ctx = this;
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.black)
                .init();
        // 获得上一页面传递过来的参数

        Intent intent = getIntent();
        mUserId = intent.getStringExtra("user_id");
        // Defaults to 0 when the extra is missing, and that value is then used as the room id in
        // enterRoom.
        mRoomId = intent.getLongExtra("room_id", 0);
        intent.getStringExtra("courseName");
        tv_title.setText("切分音陪练");
        teacherName = intent.getStringExtra("teacherName");
        teacherHeadImg = intent.getStringExtra("teacherHeadImg");
        tv_teacher_name.setText(teacherName+"老师");
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_teacher_head)//图片加载出来前，显示的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(teacherHeadImg)
                .apply(options)
                .into(iv_teacher_img);
        mRemoteUidList = new ArrayList<>();
        mRemoteViewList = new ArrayList<>();
        // This is the only remote slot. refreshRemoteVideoViews toggles it against the placeholder
        // layout.
        TXCloudVideoView remoteView0 = (TXCloudVideoView) findViewById(R.id.trtc_tc_cloud_view_1);
        mRemoteViewList.add(remoteView0);
        orderId = intent.getLongExtra("orderId", 0);

        mPresenter.getOrderYuepu(orderId);
        // The list must exist before setAdapter, because getCount sizes it right away. An empty
        // list gives zero pages.
        pageview = new ArrayList<View>();
        //设置适配器
        viewPager.setAdapter(mPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every dot, then marks the selected page's dot, so exactly one is
                // selected. This relies on imgs having an entry for each page.
                for (VideoYuepuDotEntity y : imgs
                ) {
                    y.setSelect(false);
                }
                imgs.get(position).setSelect(true);
                videoYuepuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        videoYuepuAdapter = new VideoYuepuAdapter(R.layout.item_yuepu_dot, imgs);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rc_v.setLayoutManager(mLinearLayoutManager);
        rc_v.setAdapter(videoYuepuAdapter);

    }

    @Override
    public void initView() {
        // When anything is missing, checkPermission starts a request and returns false. Setup then
        // resumes from onRequestPermissionsResult.
        if (checkPermission()) {
            initViews();
            enterRoom();
            connectWebSocket();
        }
    }

    private void connectWebSocket() {
        // The socket URL is Constants.WEBSOCKETURL with the user id appended.
        URI uri = URI.create(Constants.WEBSOCKETURL + mUserId);
        webSocketClient = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                // Only the "updateYuepu" and "finish" commands are acted on. Any other cmd is
                // ignored.
                WebsocketMsgEntity msg = new Gson().fromJson(message, WebsocketMsgEntity.class);
                if(msg.getCmd().equals("updateYuepu")){
                    // 不直接更新，通过handler通知主线程更新
                    currentPage=msg.getIndex();
                    updateYuepuHandler.postDelayed(updateYuepuRunnable,200);

                }else if(msg.getCmd().equals("finish")){
                    finishHandler.postDelayed(finishRunnable, 200);
                }
            }

            @Override
            public void onOpen(ServerHandshake message) {
                // Sends one heartbeat as soon as the socket opens, so the server gets the user id
                // without waiting for the loop.
                WebsocketMsgEntity msg = new WebsocketMsgEntity();
                msg.setCmd("heartbeat");
                msg.setUserId(mUserId);
                send(new Gson().toJson(msg));
            }
        };


        webSocketClient.connect();
        // The first heartbeat check runs after 1 s. After that the runnable reposts itself every
        // 10 s.
        mHandler.postDelayed(heartbeatRunnable, 1000);
    }

    private void enterRoom() {
        // This is the process-wide instance, and exitRoom destroys it.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new TRTCCloudImplListener(this));

        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = GenerateTestUserSig.SDKAPPID; // TRTC 应用的 SDKAppID
        // The TRTC user id is "u" plus the app user id, for example "42" becomes "u42". The
        // signature is generated for that same string.
        trtcParams.userId = "u" + mUserId;
        // The room id must fit in an int. A value such as 3000000000 makes parseInt throw
        // NumberFormatException.
        trtcParams.roomId = Integer.parseInt(mRoomId.toString());
        trtcParams.userSig = GenerateTestUserSig.genTestUserSig(trtcParams.userId);
        // The anchor role lets this user publish audio and video, not just watch.
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;

        //旁路直播id
        trtcParams.streamId = mRoomId.toString();
        // The cloud record id is the room id string too, the same as streamId.
        trtcParams.userDefineRecordId = mRoomId.toString();

        mTRTCCloud.enterRoom(trtcParams, 0);
        mTRTCCloud.startLocalAudio();
        // The preview renders into the bound main view and uses the camera that mIsFrontCamera
        // selects.
        mTRTCCloud.startLocalPreview(mIsFrontCamera, mLocalPreviewView);

        TXBeautyManager beautyManager = mTRTCCloud.getBeautyManager();
        // Applies fixed beauty settings: nature style, beauty level 5, whiteness level 1.
        beautyManager.setBeautyStyle(TXBeautyManager.TXBeautyStyleNature);
        beautyManager.setBeautyLevel(5);
        beautyManager.setWhitenessLevel(1);

        //调整编码器的相关参数
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 114;
        encParam.videoFps = 15;
        encParam.videoBitrate = 550;
        encParam.videoResolutionMode = 1;
        // The encoder values are passed to the SDK as written, and encoding is mirrored.
        mTRTCCloud.setVideoEncoderParam(encParam);
        mTRTCCloud.setVideoEncoderMirror(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitRoom();
        // Removing every callback on the three handlers means no heartbeat, refetch or dialog runs
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        updateYuepuHandler.removeCallbacksAndMessages(null);
        finishHandler.removeCallbacksAndMessages(null);
        if (webSocketClient != null) {
            webSocketClient.close();
        }
    }

    private void exitRoom() {
        // Stops local capture and leaves the room only if one was entered. The shared instance is
        // destroyed either way.
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
        }
        // Once this is null, switchCamera returns at once.
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
    }

    private boolean checkPermission() {
        // Below Marshmallow, permissions are granted at install, so the method returns true
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+ 特定权限 Runtime Permission 申请（apply for specific permissions）
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // Only the missing permissions are requested. Returning false defers setup to
            // onRequestPermissionsResult.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQ_PERMISSION_CODE) {
            for (int ret : grantResults) {
                if (ret == PackageManager.PERMISSION_GRANTED) mGrantedCount++;
            }
            // Setup proceeds only if every requested permission was granted. For example, with 4
            // requested and 3 granted, 3 != 4, so the user sees the toast and no room is joined.
            if (mGrantedCount == permissions.length) {
                initViews();
                enterRoom();
                connectWebSocket();
            } else {
                Toast.makeText(this, getString(R.string.rtc_permisson_error_tip), Toast.LENGTH_SHORT).show();
            }
            mGrantedCount = 0;
        }
    }

    @OnClick(R.id.ll_change_video)
    public void change_video() {
        switchCamera();
    }

    private void switchCamera() {
        // No room was entered (permissions denied), so there is no camera to switch.
        if (mTRTCCloud == null) {
            return;
        }
        mTRTCCloud.switchCamera();
        mIsFrontCamera = !mIsFrontCamera;
    }

    private void showDebugView() {
        // Cycles the level 0, 1, 2, 0, and each step passes the new level to the SDK debug view.
        mLogLevel = (mLogLevel + 1) % 3;
        mTRTCCloud.showDebugView(mLogLevel);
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
    public void onGetOrderList(OrderListResponse orderListResponse) {

    }

    @Override
    public void onGetOrderDetails(OrderDetailsResponse orderDetailsResponse) {

    }

    @Override
    public void onGetOrderYuepu(OrderYuepuResponse orderYuepuResponse) {
        // On any other code, the current pages, dots and lists are left as they are.
        if (orderYuepuResponse.getCode() == Constants.SUCCESS_CODE) {
            yuepus.clear();
            yuepus.addAll(orderYuepuResponse.getYuepus());
            imgs.clear();
            // A new list replaces the old one. The adapter reads the field, so it only sees the
            // change after setAdapter below.
            pageview = new ArrayList<>();
            // 填充pageview和dot
            for (CourseOrderYuepuEntity y : yuepus
            ) {
                View view = getLayoutInflater().inflate(R.layout.item_video_img,    null);
                ImageView  imageView = (ImageView) view.findViewById(R.id.iv_img);
                RequestOptions options1 = new RequestOptions();
                // Shows only the first entry of the comma-separated photos, for example
                // "a.jpg,b.jpg" gives "a.jpg".
                Glide.with(this)
                        .load(y.getPhotos().split(",")[0]) //图片资源
                        .apply(options1)
                        .into(imageView);
                pageview.add(view);

                imgs.add(new VideoYuepuDotEntity( y.getOrderYuepuId()));
            }

            // Setting the adapter again makes the ViewPager drop its old pages and build them from
            // the new list.
            viewPager.setAdapter(mPagerAdapter);
            mPagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentPage);
            // currentPage must be below the number of yuepus, because it indexes imgs directly.
            if (imgs != null && imgs.size() > 0)
                imgs.get(currentPage).setSelect(true);
            videoYuepuAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onGetYuepuList(YuepuResponse yuepuResponse) {

    }

    @Override
    public void onGetYuepuItemList(YuepuItemResponse yuepuItemResponse) {

    }

    @Override
    public void onAddYuepu(BaseEntity baseEntity) {

    }

    @Override
    public void onDelYuepu(BaseEntity baseEntity) {

    }

    @Override
    public void onGetInstrument(InstrumentResponse instrumentResponse) {

    }

    @Override
    public void uploadFile(UploadResponseEntity uploadResponseEntity) {

    }

    @Override
    public void doShange(BaseEntity baseEntity) {

    }

    @Override
    public void finishShange(BaseEntity baseEntity) {
        // Both events are sticky, so screens that subscribe later still see that this order
        // changed.
        EventBus.getDefault().postSticky(new CourseOrderEvent());
        EventBus.getDefault().postSticky(new ShangkeDetailsEvent());
        ToastUtil.toast(this, baseEntity.getMsg());
        finish();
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

    @Override
    public void onClick(View v) {

    }


    private class TRTCCloudImplListener extends TRTCCloudListener {
        private WeakReference<ShangkeActivity> mContext;

        public TRTCCloudImplListener(ShangkeActivity activity) {
            super();
            mContext = new WeakReference<ShangkeActivity>(activity);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // mUserCount is only logged here.
            Log.d(TAG, "onUserVideoAvailable userId " + userId + ", mUserCount " + mUserCount + ",available " + available);

            int index = mRemoteUidList.indexOf(userId);
            if (available) {
                if (index == -1) {
                    mRemoteUidList.add(userId);
                    refreshRemoteVideoViews();
                }
            } else {
                if (index != -1) {
                    // Decoding for this user is stopped before the id leaves the list, and the
                    // slots are then redrawn.
                    mTRTCCloud.stopRemoteView(userId);
                    mRemoteUidList.remove(index);
                    refreshRemoteVideoViews();
                }
            }
        }

        private void refreshRemoteVideoViews() {
            // Example with one slot: with one remote id, the slot is shown, decoding starts and
            // the placeholder is hidden. With no ids, the placeholder shows and the slot is
            // hidden.
            for (int i = 0; i < mRemoteViewList.size(); i++) {
                if (i < mRemoteUidList.size()) {
                    String remoteUid = mRemoteUidList.get(i);
                    mRemoteViewList.get(i).setVisibility(View.VISIBLE);
                    // 启动远程画面的解码和显示
                    mTRTCCloud.startRemoteView(remoteUid, mRemoteViewList.get(i));
                    ll_trtc_mute_video_default.setVisibility(View.GONE);
                } else {
                    ll_trtc_mute_video_default.setVisibility(View.VISIBLE);
                    mRemoteViewList.get(i).setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.d(TAG, "sdk callback onError");
            // Uses the weak reference. If the activity is already gone, no toast is shown and the
            // room is not left.
            ShangkeActivity activity = mContext.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT).show();
                // 进房失败
                if (errCode == -3301) {
                    activity.exitRoom();
                }
            }
        }
    }

    @OnClick(R.id.ll_back)
    public void goback() {
        finishCourse();
    }

    private void finishCourse() {
        // Only the heartbeat is stopped here. Leaving the room and closing the socket happen in
        // onDestroy.
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }


}
