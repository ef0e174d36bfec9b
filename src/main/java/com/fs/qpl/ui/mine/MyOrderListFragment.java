/*
 * Shows a paged list of package orders for one status, fetched through the presenter with the
 * user's token. Pull-to-refresh, load-more and an OrderEvent reload or extend it. Tapping a row
 * opens the details screen. Tapping pay opens a dialog whose choice creates a payment order, then
 * asks the presenter for WeChat parameters (payMode 2) or Alipay parameters (payMode 1). WeChat
 * requests go to its SDK. Alipay runs on a worker thread and returns through mHandler. Alipay
 * success and PaymentEvent both post a sticky OrderEvent, which reloads the list from page 1. The
 * fragment is an EventBus subscriber from initView until onDestroy.
 */
package com.fs.qpl.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.fs.qpl.R;
import com.fs.qpl.app.Constants;
import com.fs.qpl.adapter.OrderItemAdapter;
import com.fs.qpl.base.BaseMvpFragment;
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
import com.fs.qpl.di.component.FragmentComponent;
import com.fs.qpl.event.OrderEvent;
import com.fs.qpl.event.PaymentEvent;
import com.fs.qpl.presenter.PackagesOrderPresenter;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.util.ContentUtils;
import com.fs.qpl.util.PayDialogUtil;
import com.fs.qpl.util.ToastUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MyOrderListFragment extends BaseMvpFragment<PackagesOrderPresenter> implements PackagesOrderContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Wraps the list field itself, so changes to list only appear after notifyDataSetChanged.
     */
    OrderItemAdapter adapter;
    /**
     * Message.what for Alipay results sent from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    // 列表数据
    List<PackagesOrderEntity> list = new ArrayList<>();
    /**
     * Page numbers start at 1. Refresh and OrderEvent reset it to 1, and load-more increments it;
     * a failed load-more steps it back.
     */
    int currentPage = 1;
    /** True while a load-more request is out; the pay requests share onError with it. */
    boolean loadingMore;
    /**
     * Payment channel picked in the dialog and read by onCreatePaymentPackageOrder: 2 routes to
     * WeChat, 1 to Alipay, and any other value does nothing there. Defaults to 2.
     */
    Integer payMode = 2;
    /**
     * Built anew on each pay tap. The PaymentEvent handler nulls it after reporting success.
     */
    PayDialogUtil payDialogUtil;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment. The
     * Alipay worker posts here so the toasts and the dialog calls run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    // AliPayResult parses the map that payV2 returned. Only the status string
                    // decides the outcome.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功后关闭窗口
                        ToastUtil.toast(getActivity(), "支付成功");
                        payDialogUtil.hide();
                        // Reaches every order list registered at this moment, this one included,
                        // and each reloads from page 1.
                        EventBus.getDefault().postSticky(new OrderEvent());
                    } else {
                        // 6001 代表取消支付
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.toast(getActivity(), "取消支付");
                        } else {
                            // 其他值判断为支付失败
                            ToastUtil.toast(getActivity(), "支付失败");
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
     * Passed unchanged to every list request. It is null when the no-argument constructor built
     * the fragment.
     */
    Integer status;

    public MyOrderListFragment() {
    }

    /**
     * The lint check wants fragments to have only a no-argument constructor. This extra one
     * carries the status filter.
     */
    @SuppressLint("ValidFragment")
    public MyOrderListFragment(Integer status) {
        this.status = status;
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        // 注册订阅者
        EventBus.getDefault().register(this);

        // This fragment handles both gestures itself through onRefresh and onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        //创建默认的线性LayoutManager
        adapter = new OrderItemAdapter(R.layout.item_order, list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLinearLayoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrderItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(PackagesOrderEntity item) {
                Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                intent.putExtra("orderId", item.getOrderId());
                startActivity(intent);
            }

            @Override
            public void onPayClick(PackagesOrderEntity item) {
                // A fresh dialog per tap replaces any earlier reference, so only the latest dialog
                // is hidden on success.
                payDialogUtil = new PayDialogUtil();
                payDialogUtil.showGoodsDialog(getActivity(), item.getMoney().toString());
                payDialogUtil.setOnItemClickListener(new PayDialogUtil.OnOkClickListener() {
                    @Override
                    public void onClick(int payType) {
                        // Stored before the request because the payment-order response does not
                        // say which channel was chosen. onCreatePaymentPackageOrder reads it back.
                        payMode = payType;
                        mPresenter.createPaymentPackageOrder(item.getOrderId(), payType, CommonUtil.getToken(getActivity()));
                    }
                });
            }
        });

        // The first load asks for page 1. A first page replaces the list in
        // onGetPackagesOrderList.
        mPresenter.getPackagesOrderList(status, currentPage, CommonUtil.getToken(getContext()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {
        // The presenter reports every failed request here, pay requests included, so the page
        // rolls back only while a load-more is pending. Example: load-more moves currentPage from
        // 2 to 3 and fails, so it returns to 2 and the next load-more asks for 3 again. The guard
        // keeps the page at 1 or above.
        if (loadingMore && currentPage > 1) {
            currentPage--;
        }
        loadingMore = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more indicator closes at once, before the next page has arrived. The page
        // advances when the request is sent; onError steps it back if the request fails.
        refreshLayout.finishLoadMore();
        // Incremented before the call so the request carries the new page number.
        currentPage++;
        loadingMore = true;
        mPresenter.getPackagesOrderList(status, currentPage, CommonUtil.getToken(getContext()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        // Resetting to 1 makes the response handler clear the old rows instead of appending.
        currentPage = 1;
        mPresenter.getPackagesOrderList(status, currentPage, CommonUtil.getToken(getContext()));
    }

    @Override
    public void onGetPackagesOrderList(PackagesOrderListResponse entity) {
        loadingMore = false;
        // Page 1 replaces the rows and later pages append. Example: after a refresh, currentPage
        // is 1, so ten old rows are cleared before the new first page is added.
        if (currentPage == 1) {
            list.clear();
        }

        // When the server marks the last page, the footer stops offering load-more until this is
        // set false again by a later response.
        refreshLayout.setNoMoreData(entity.getOrders().isLastPage());

        if (entity.getOrders().getList() != null && entity.getOrders().getList().size() > 0) {
            list.addAll(entity.getOrders().getList());
            rl_empty.setVisibility(View.GONE);
        } else {
            // The empty view shows only for an empty first page. An empty later page keeps the
            // existing rows and leaves the empty view hidden.
            if (currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPackagesOrder(PackagesOrderResponse entity) {

    }

    @Override
    public void onCancelPackagesOrder(BaseEntity entity) {

    }

    @Override
    public void onRefundPackagesOrder(BaseEntity entity) {

    }

    @Override
    public void onCreatePackagesOrder(CreatePackageResponse response) {

    }

    @Override
    public void onCreatePaymentPackageOrder(PaymentPacketageResponse response) {
        // Continues only on the success code. Any other code ends the payment silently.
        if (response.getCode() == Constants.SUCCESS_CODE) {
            if (payMode == 2) {
                mPresenter.wxAppPay(response.getPayment().getOrderId(), CommonUtil.getToken(getActivity()));
            } else if (payMode == 1) {
                mPresenter.aliAppPay(response.getPayment().getOrderId(), CommonUtil.getToken(getActivity()));
            }
        }
    }

    @Override
    public void onWxAppPay(WxPayResponseEntity entity) {
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            // The API is created without an app id, then registered with the id the server
            // returned before the request is sent.
            IWXAPI api = WXAPIFactory.createWXAPI(ContentUtils.getContext(), null);
            api.registerApp(entity.getData().getAppid());
            PayReq request = new PayReq();
            request.appId = entity.getData().getAppid();
            request.partnerId = entity.getData().getPartnerid();
            request.prepayId = entity.getData().getPrepayid();
            request.nonceStr = entity.getData().getNoncestr();
            request.timeStamp = entity.getData().getTimestamp();
            // Fixed package value that WeChat's app-pay request expects, while the signature comes
            // from the server.
            request.packageValue = "Sign=WXPay";
            request.sign = entity.getData().getSign();
            api.sendReq(request);
        } else {
            ToastUtil.toast(getActivity(), entity.getMsg());
        }
    }

    @Override
    public void onAliAppPay(AlipayResponseEntity entity) {
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            // payV2 blocks until the Alipay flow ends, so it runs on its own thread instead of the
            // main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(entity.getData().toString(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // Hands the result map to mHandler, which turns it into a toast and, on
                    // success, an OrderEvent.
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtil.toast(getActivity(), entity.getMsg());
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(PaymentEvent event) {
        // Only the page whose pay dialog is open reports the payment.
        if (payDialogUtil == null || !payDialogUtil.isShowing()) {
            return;
        }
        ToastUtil.toast(ContentUtils.getContext(), "支付成功");
        payDialogUtil.hide();
        // Nulling the dialog makes a repeated PaymentEvent return early, so success is reported
        // once per dialog.
        payDialogUtil = null;
        // Every order list reloads, so the paid order leaves the unpaid rows.
        EventBus.getDefault().postSticky(new OrderEvent());
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(OrderEvent event) {
        // Same reset as onRefresh. The subscription is not sticky, so the sticky post reaches only
        // lists already registered when it is posted.
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getPackagesOrderList(status, currentPage, CommonUtil.getToken(getContext()));
    }
}
