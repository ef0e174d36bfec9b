/*
 * Shows one package order, loaded by the id in the launching intent, and lets the user cancel it
 * or pay for it. onGetPackagesOrder stores the loaded order in orderEntity and fills the views by
 * status; the pay, cancel and success paths later read the order's id and money from it. Paying
 * runs from the pay button to a dialog that sets payMode, then to a payment request, then to
 * either a WeChat request or an Alipay task whose result comes back through mHandler. Success,
 * from mHandler or from a PaymentEvent on the event bus, hides the dialog, reloads the order and
 * posts a sticky OrderEvent.
 */
package com.fs.qpl.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.base.BaseMvpActivity;
import com.fs.qpl.bean.AliPayResult;
import com.fs.qpl.bean.AlipayResponseEntity;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.CreatePackageResponse;
import com.fs.qpl.bean.PackagesOrderEntity;
import com.fs.qpl.bean.PackagesOrderListResponse;
import com.fs.qpl.bean.PackagesOrderResponse;
import com.fs.qpl.bean.PaymentPacketageResponse;
import com.fs.qpl.bean.WxPayResponseEntity;
import com.fs.qpl.contract.PackagesOrderContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.OrderEvent;
import com.fs.qpl.event.PaymentEvent;
import com.fs.qpl.presenter.PackagesOrderPresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ContentUtils;
import com.fs.qpl.util.PayDialogUtil;
import com.fs.qpl.util.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailsActivity extends BaseMvpActivity<PackagesOrderPresenter> implements PackagesOrderContract.View {
    /**
     * Tags the Alipay result message sent from the worker thread; mHandler ignores every other
     * what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_p_name)
    TextView tv_p_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_order_bg)
    RelativeLayout rl_order_bg;
    @BindView(R.id.iv_order_icon)
    ImageView iv_order_icon;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_tip)
    TextView tv_status_tip;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_createTime)
    TextView tv_createTime;
    @BindView(R.id.tv_ordersn)
    TextView tv_ordersn;
    /**
     * Null until the first successful load; pay, cancel and both success paths read its id, so
     * they assume that load has happened.
     */
    PackagesOrderEntity orderEntity;
    /**
     * Kept so the anonymous listeners can pass this activity where their own this would be the
     * listener.
     */
    Context ctx;
    /**
     * Pay type chosen in the dialog; onCreatePaymentPackageOrder starts WeChat for 2 and Alipay
     * for 1, and neither for any other value.
     */
    Integer payMode = 2;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_details;
    }

    @Override
    public void initView() {
        ctx = this;
        // Registers for PaymentEvent; this is undone in onDestroy, or earlier in messageEventBus
        // after the first event.
        EventBus.getDefault().register(this);
        // Transparent status bar with light icons, with content laid out under it rather than
        // below it.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing extra gives 0, which is still sent to the presenter as the order id.
        Long orderId = getIntent().getLongExtra("orderId", 0);

        // The answer arrives in onGetPackagesOrder.
        mPresenter.getPackagesOrder(orderId, CommonUtil.getToken(this));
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
        // Stops event delivery once the activity is gone; messageEventBus may already have
        // unregistered it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failures are ignored here, so a failed load leaves the screen showing the layout's defaults.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onGetPackagesOrderList(PackagesOrderListResponse entity) {

    }

    @Override
    public void onGetPackagesOrder(PackagesOrderResponse entity) {
        // Any other code leaves the views and orderEntity as they were, which is null on a first
        // load.
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            orderEntity = entity.getOrder();
//            0待支付，1已支付，-1退款成功, -2取消，-3已过期
            if (entity.getOrder().getStatus() == 0) {
                tv_cancel.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_status.setText("待支付");
                tv_status_tip.setText("未支付订单会在20分钟后取消");
                Glide.with(this)
                        .load(R.mipmap.stay_payment_icon)
                        .into(iv_order_icon);
                rl_order_bg.setBackgroundColor(getResources().getColor(R.color.colorBg));
            } else if (entity.getOrder().getStatus() == 1) {
                tv_cancel.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_status.setText("已支付");
                tv_status_tip.setText("已支付套餐");
                Glide.with(this)
                        .load(R.mipmap.my_order_paid_icon)
                        .into(iv_order_icon);
                rl_order_bg.setBackgroundColor(getResources().getColor(R.color.colorBg));
            } else if (entity.getOrder().getStatus() == -1) {
                tv_cancel.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_status.setText("已退款");
                tv_status_tip.setText("已退款套餐");
                Glide.with(this)
                        .load(R.mipmap.my_order_cancel_icon)
                        .into(iv_order_icon);
                // Refunded, cancelled and expired orders use colorBg1, while awaiting payment and
                // paid use colorBg.
                rl_order_bg.setBackgroundColor(getResources().getColor(R.color.colorBg1));
            } else if (entity.getOrder().getStatus() == -2) {
                tv_cancel.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_status.setText("已取消");
                tv_status_tip.setText("未支付套餐");
                Glide.with(this)
                        .load(R.mipmap.my_order_cancel_icon)
                        .into(iv_order_icon);
                rl_order_bg.setBackgroundColor(getResources().getColor(R.color.colorBg1));
            } else if (entity.getOrder().getStatus() == -3) {
                tv_cancel.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_status.setText("已过期");
                tv_status_tip.setText("已过期套餐");
                Glide.with(this)
                        .load(R.mipmap.my_order_cancel_icon)
                        .into(iv_order_icon);
                rl_order_bg.setBackgroundColor(getResources().getColor(R.color.colorBg1));
            }
            tv_p_name.setText(entity.getOrder().getPackageItemName() + "在线陪练");
            // Month and day without zero padding in the default time zone; a start on March 5 and
            // an end on April 20 show "3月5日-4月20日".
            String pat = "M月d日";
            SimpleDateFormat format = new SimpleDateFormat(pat);
            tv_date.setText(format.format(entity.getOrder().getStartTime()).toString() + "-" + format.format(entity.getOrder().getEndTime()).toString());
            // Course length followed by a per-session unit, so 30 shows "30分/次".
            tv_time.setText(entity.getOrder().getCourseTime() + "分/次");
            // The same amount fills all three price views.
            tv_price.setText(entity.getOrder().getMoney().toString());
            tv_price1.setText(entity.getOrder().getMoney().toString());
            tv_price2.setText(entity.getOrder().getMoney().toString());
            // The cover is center-cropped and then given corners of radius 10 pixels, kept in the
            // disk cache and skipped in the memory cache.
            RequestOptions option = new RequestOptions();
            option.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸
            option.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
            option.skipMemoryCache(true);
            Glide.with(this)
                    .load(entity.getOrder().getPackageImgUrl())
                    .apply(option)
                    .into(iv_head);

            // Creation time with zero-padded fields and a 24-hour clock, in the default time zone.
            String pat1 = "yyyy年MM月dd日 HH:mm:ss";
            SimpleDateFormat format1 = new SimpleDateFormat(pat1);
            tv_createTime.setText("下单时间：" + format1.format(entity.getOrder().getCreateTime()));
            tv_ordersn.setText("订单编号：" + entity.getOrder().getOrderSn());
        }
    }

    @Override
    public void onCancelPackagesOrder(BaseEntity entity) {
        // Runs whatever the response code, then reloads the order so the status and buttons
        // update, and posts a sticky event so a subscriber that registers later still receives it.
        ToastUtil.toast(this, entity.getMsg());
        mPresenter.getPackagesOrder(orderEntity.getOrderId(), CommonUtil.getToken(this));
        EventBus.getDefault().postSticky(new OrderEvent());

    }

    @Override
    public void onRefundPackagesOrder(BaseEntity entity) {

    }

    @OnClick(R.id.tv_pay)
    public void pay() {
        // Each tap makes a new dialog helper; the field keeps the latest one so the success paths
        // can hide it.
        payDialogUtil = new PayDialogUtil();
        payDialogUtil.showGoodsDialog(this, orderEntity.getMoney().toString());
        payDialogUtil.setOnItemClickListener(new PayDialogUtil.OnOkClickListener() {
            @Override
            public void onClick(int payType) {
                // Stored before the request so the response handler picks the provider the user
                // chose.
                payMode = payType;
                mPresenter.createPaymentPackageOrder(orderEntity.getOrderId(), payType, CommonUtil.getToken(ctx));

            }

        });
    }

    @Override
    public void onCreatePackagesOrder(CreatePackageResponse response) {

    }

    @Override
    public void onCreatePaymentPackageOrder(PaymentPacketageResponse response) {
        // Both branches use the order id from the payment response, not from orderEntity.
        if (response.getCode() == Constants.SUCCESS_CODE) {
            //调起支付
            if (payMode == 2) {
                mPresenter.wxAppPay(response.getPayment().getOrderId(), CommonUtil.getToken(this));
            } else if (payMode == 1) {
                mPresenter.aliAppPay(response.getPayment().getOrderId(), CommonUtil.getToken(this));

            }
        }
    }

    @Override
    public void onWxAppPay(WxPayResponseEntity entity) {
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            // Registers the app id sent by the server, then copies the server's signed fields into
            // the request; "Sign=WXPay" is the fixed package value for WeChat app pay.
            IWXAPI api = WXAPIFactory.createWXAPI(ContentUtils.getContext(), null);
            api.registerApp(entity.getData().getAppid());
            PayReq req = new PayReq();
            req.appId = entity.getData().getAppid();
            req.partnerId = entity.getData().getPartnerid();
            req.prepayId = entity.getData().getPrepayid();
            req.nonceStr = entity.getData().getNoncestr();
            req.timeStamp = entity.getData().getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = entity.getData().getSign();
            // No result comes back here; this screen learns of WeChat success only through
            // messageEventBus.
            api.sendReq(req);
        } else {
            ToastUtil.toast(this, entity.getMsg());
        }

    }

    /**
     * Created during construction on the main thread with no looper given, so its messages run on
     * the main thread, where toasts and presenter calls belong.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The map is the result that payV2 returned on the worker thread.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String payStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payStatus, "9000")) {
                        ToastUtil.toast(ctx, "支付成功");
                        // Only success hides the pay dialog and reloads the order and the lists.
                        // After a cancel or failure it stays open so the user can try again.
                        payDialogUtil.hide();
                        mPresenter.getPackagesOrder(orderEntity.getOrderId(), CommonUtil.getToken(ctx));
                        EventBus.getDefault().postSticky(new OrderEvent());
                    } else if (TextUtils.equals(payStatus, "6001")) {
                        ToastUtil.toast(ctx, "取消支付");

                    } else {
                        ToastUtil.toast(ctx, "支付失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Null until the pay button is first tapped; both success paths call hide on it.
     */
    PayDialogUtil payDialogUtil;

    @Override
    public void onAliAppPay(final AlipayResponseEntity entity) {
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends its
            // result back as a message to mHandler.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(MyOrderDetailsActivity.this);
                    // The response data's string form is passed as the order string, and true asks
                    // Alipay to show its loading view.
                    Map<String, String> result = alipay.payV2(entity.getData().toString(), true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // A fresh thread for each payment, with no reference kept to it.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtil.toast(this, entity.getMsg());
        }
    }

    /**
     * Runs on the main thread and unregisters at once, so only the first PaymentEvent is handled;
     * it then does the same success steps as mHandler.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)//在ui线程执行
    public void messageEventBus(PaymentEvent event) {
        EventBus.getDefault().unregister(this);
        ToastUtil.toast(ContentUtils.getContext(), "支付成功");
        payDialogUtil.hide();
        mPresenter.getPackagesOrder(orderEntity.getOrderId(), CommonUtil.getToken(this));
        EventBus.getDefault().postSticky(new OrderEvent());
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        // Confirming sends the cancel request with the order id as a string, and the reply goes to
        // onCancelPackagesOrder; the second button's listener does nothing.
        SelectDialog.show(this, "提示", "确定取消订单吗", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.cancelPackagesOrder(orderEntity.getOrderId().toString(), CommonUtil.getToken(ctx));

            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
    }

    @OnClick(R.id.left_icon)
    public void close() {
        // Back icon closes the screen.
        finish();
    }
}
