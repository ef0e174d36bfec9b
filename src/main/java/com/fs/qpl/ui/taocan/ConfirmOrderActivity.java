/*
 * Shows a confirmation screen for one package item and pays for it through a chain of presenter
 * calls. pay opens a pay dialog. The chosen type is saved in payMode, and then the package order
 * is created. Each callback starts the next step: package order, then payment order, then a WeChat
 * or Alipay request chosen by payMode. An Alipay result comes back from a worker thread through
 * mHandler, and a PaymentEvent on EventBus also hides the dialog, so payDialogUtil, payMode and
 * ctx are shared across these callbacks.
 */
package com.fs.qpl.ui.taocan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fs.qpl.bean.CreatePackageResponse;
import com.fs.qpl.bean.PackagesEntity;
import com.fs.qpl.bean.PackagesItemEntity;
import com.fs.qpl.bean.PaymentPacketageResponse;
import com.fs.qpl.bean.WxPayResponseEntity;
import com.fs.qpl.contract.ConfirmOrderContract;
import com.fs.qpl.di.component.ActivityComponent;
import com.fs.qpl.event.PaymentEvent;
import com.fs.qpl.presenter.ConfirmOrderPresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ContentUtils;
import com.fs.qpl.util.PayDialogUtil;
import com.fs.qpl.util.ToastUtil;
import com.kongzue.dialog.v2.WaitDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseMvpActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_item_title)
    TextView tv_item_title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_payMoney)
    TextView tv_payMoney;
    @BindView(R.id.tv_totalMoney)
    TextView tv_totalMoney;
    /**
     * Set to the activity in initView so the anonymous pay listener and mHandler, where this is
     * another object, can show dialogs and toasts and read the token.
     */
    Context ctx;

    @Override
    public void initView() {
        // Registered so a PaymentEvent can close the pay dialog. It leaves the bus on the first
        // event, or in onDestroy when the user leaves without paying.
        EventBus.getDefault().register(this);
        tv_title.setText("确认订单");
        ctx = this;
        // Both extras are required, because their getters are called below without checks; a
        // missing "item" or "package" extra throws NullPointerException.
        item = (PackagesItemEntity) getIntent().getSerializableExtra("item");
        packagesEntity = (PackagesEntity) getIntent().getSerializableExtra("package");
        tv_item_title.setText(item.getItemName());
        tv_item_title.getPaint().setFakeBoldText(true);
        // Joins course count and validity; for example, 10 courses and 30 days give "10次课 30天".
        tv_count.setText(item.getCourseNumber() + "次课 " + packagesEntity.getValidityDays() + "天");
        tv_time.setText(item.getCourseTime() + "分钟/次");
        tv_price.setText(item.getMoney().toString());
        tv_price1.setText(item.getMoney().toString());
        tv_payMoney.setText(item.getMoney().toString());
        tv_totalMoney.setText(item.getMoney().toString());
        RequestOptions option = new RequestOptions();
        option.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Crop runs before rounding, so the 10-pixel corners are cut from the cropped bitmap;
        // skipMemoryCache makes each load come from disk cache or network.
        option.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
        option.skipMemoryCache(true);
        Glide.with(ctx).
                load(item.getImgUrl())
                .apply(option)
.into(iv_img);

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
    protected void onDestroy() {
        // Balances the register in initView for users who leave without paying; if messageEventBus
        // already unregistered, EventBus only logs that the subscriber was not registered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        // Any failed request in the pay chain lands here, so the wait dialog shown by the pay
        // listener is closed before the toast.
        WaitDialog.dismiss();
        ToastUtil.toast(this, "网络异常，请稍后再试");
    }

    PackagesItemEntity item;
    PackagesEntity packagesEntity;
    @OnClick(R.id.tv_pay)
    public void pay() {
        // A new dialog helper is made on every tap and replaces the one that mHandler and
        // messageEventBus later hide.
        payDialogUtil = new PayDialogUtil();
        payDialogUtil.showGoodsDialog(this, item.getMoney().toString());
        payDialogUtil.setOnItemClickListener(new PayDialogUtil.OnOkClickListener() {
            @Override
            public void onClick(int payType) {
                // Saved before the first request, because onCreatePaymentPackageOrder reads
                // payMode only after two network round trips.
                payMode = payType;
                WaitDialog.show(ctx, "正在处理中");
                mPresenter.createPackagesOrder(item.getPackageId(), item.getItemId(), CommonUtil.getToken(ctx));
            }
        });
    }

    @Override
    public void onCreatePackagesOrder(CreatePackageResponse response) {
        // On success, asks for a payment order for the returned orderId with the saved payMode; on
        // failure, closes the wait dialog and shows the server message.
        if (response.getCode() == Constants.SUCCESS_CODE) {
            mPresenter.createPaymentPackageOrder(response.getOrderId(), payMode, CommonUtil.getToken(ctx));
        } else {
            WaitDialog.dismiss();
            ToastUtil.toast(this, response.getMsg());
        }
    }

    /**
     * 2 selects the WeChat branch and 1 the Alipay branch in onCreatePaymentPackageOrder; any
     * other value sends no pay request.
     */
    Integer payMode = 2;

    @Override
    public void onCreatePaymentPackageOrder(PaymentPacketageResponse response) {
        // The wait dialog closes before the third-party pay step; a non-success code ends the
        // chain with no toast.
        WaitDialog.dismiss();
        if (response.getCode() == Constants.SUCCESS_CODE) {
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

            // Registers the app id from the response, then sends a PayReq built field by field
            // from the server data; packageValue is the fixed "Sign=WXPay" that WeChat app pay
            // expects.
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
            api.sendReq(req);
        } else {
            ToastUtil.toast(this, entity.getMsg());
        }
    }
    private static final int SDK_PAY_FLAG = 1;
    @Override
    public void onAliAppPay(AlipayResponseEntity entity) {
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and not
            // on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                    // The server data is passed as the order string; the second argument asks the
                    // SDK to show its own loading view.
                    Map<String, String> result = alipay.payV2(entity.getData().toString(), true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result map, tagged SDK_PAY_FLAG, is posted to mHandler. That handler was
                    // built by a field initializer with no looper argument, so it runs on the main
                    // thread, where toasts and the dialog may be touched.
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else {
            ToastUtil.toast(this, entity.getMsg());
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.toast(ctx, "支付成功");
                        // Only status "9000" hides the dialog; after "6001" or any other status
                        // this code leaves it as it is, so the user can choose again.
                        payDialogUtil.hide();
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.toast(ctx, "取消支付");
                        } else {
                            ToastUtil.toast(ctx, "支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Null until pay first runs; mHandler and messageEventBus call hide on it.
     */
    PayDialogUtil payDialogUtil;

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void messageEventBus(PaymentEvent event) {
        // Unregisters on the first PaymentEvent, so later events are no longer delivered to this
        // activity.
        EventBus.getDefault().unregister(this);
        ToastUtil.toast(ContentUtils.getContext(), "支付成功");
        payDialogUtil.hide();

    }

}
