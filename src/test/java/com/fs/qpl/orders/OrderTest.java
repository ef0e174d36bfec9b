/*
 * Tests for package orders: the status tabs of My Orders with paging, paying through the pay
 * dialog with a simulated WeChat result, cancelling, and the label for each server status. Orders
 * are created, paid and cancelled directly through the Retrofit API with the logged-in token. The
 * screens are then opened and checked against store.packageOrders and store.payments. A payment
 * completes only after a test calls store.payNotify with its payment id and then delivers a
 * PayResp to WXPayEntryActivity.
 */
package com.fs.qpl.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fs.qpl.AppTest;
import com.fs.qpl.R;
import com.fs.qpl.event.OrderEvent;
import com.fs.qpl.net.APIService;
import com.fs.qpl.net.RetrofitClient;
import com.fs.qpl.stubserver.Store;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.mine.MyOrderActivity;
import com.fs.qpl.ui.mine.MyOrderDetailsActivity;
import com.fs.qpl.ui.taocan.ConfirmOrderActivity;
import com.fs.qpl.ui.taocan.TaocanDetailsActivity;
import com.fs.qpl.util.CommonUtil;
import com.fs.qpl.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTest {

    /**
     * Set by order() and reused by pay() and cancel(), so each test must call order() before
     * either of them.
     */
    private APIService api;
    private String token;

    @Test
    public void orderTabsListByStatusLoadMoreAndSwitchBack() throws Exception {
        login("13900110003");
        // One paid order, one cancelled and eleven unpaid: 13 orders in the all tab and 11 in the
        // unpaid tab.
        long paid = order(1, 11);
        pay(paid);
        cancel(order(2, 21));
        for (int i = 0; i < 11; i++) {
            order(3, 31);
        }
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(4));
        click(main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.ll_my_order));
        MyOrderActivity orders = next(MyOrderActivity.class);
        assertEquals("我的订单", text(orders, R.id.tv_title));

        RecyclerView all = list(orders, 0);
        // Both the all and unpaid tabs load a first page of 10.
        idleUntil(() -> all.getAdapter().getItemCount() == 10 && list(orders, 1).getAdapter().getItemCount() == 10);
        loadMoreAfterAFailure("app/packages/getPackagesOrderList", () -> scrollToEnd(all));
        idleUntil(() -> all.getAdapter().getItemCount() == 13);
        // The all list is newest first, so the two oldest orders, paid then cancelled, sit at
        // positions 12 and 11.
        assertEquals(Arrays.asList("已取消", "已支付"), labels(all).subList(11, 13));
        // Position 12 lies outside the visible rows, so it is bound by hand through row().
        View row = row(all, 12);
        JsonObject o = find(paid);
        SimpleDateFormat day = new SimpleDateFormat("M月d日");
        SimpleDateFormat server = new SimpleDateFormat(Store.DATE_FORMAT);
        // Expected row: lesson counts, status, package name, start to end dates reformatted from
        // the server format as M月d日, length per lesson and price.
        assertEquals(Arrays.asList("总课时10节，剩余10节", "已支付", "30分钟×10次在线陪练",
                day.format(server.parse(o.get("startTime").getAsString())) + "-"
                        + day.format(server.parse(o.get("endTime").getAsString())), "30分/次", "680.00"), texts(row));

        tab(orders, 1);
        RecyclerView unpaid = list(orders, 1);
        idleUntil(() -> unpaid.getAdapter().getItemCount() == 10 && unpaid.getChildCount() > 0);
        assertEquals(View.VISIBLE, unpaid.getChildAt(0).findViewById(R.id.tv_pay).getVisibility());
        // Scrolling far past the end makes the unpaid tab load its 11th order.
        unpaid.scrollBy(0, 100000);
        idleUntil(() -> unpaid.getAdapter().getItemCount() == 11);
        tab(orders, 2);
        assertEquals(Arrays.asList("已支付"), labels(list(orders, 2)));
        tab(orders, 3);
        RecyclerView cancelled = list(orders, 3);
        idleUntil(() -> cancelled.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("已取消"), labels(cancelled));
        // Pages 0 and 1 lost their views; going back makes them again from the kept lists.
        tab(orders, 2);
        tab(orders, 1);
        tab(orders, 0);
        idle(300);
        // After the pages are rebuilt, they show the same 13 and 11 items that were loaded before.
        assertEquals(13, list(orders, 0).getAdapter().getItemCount());
        assertEquals(11, list(orders, 1).getAdapter().getItemCount());
    }

    @Test
    public void weChatSuccessFromOrderRowToastsOnceAndListsStillReload() {
        login("13900110004");
        long first = order(3, 31);
        // The count taken here lets the wait below detect the order created through the UI.
        int before = store.packageOrders.size();
        // The second order is left unpaid on the confirm page (WeChat closed), which the user then leaves.
        TaocanDetailsActivity pkg = open(TaocanDetailsActivity.class, intent(TaocanDetailsActivity.class).putExtra("packagesId", 1L));
        idleUntil(() -> pkg.findViewById(R.id.tv_buy) != null);
        click(pkg.findViewById(R.id.tv_buy));
        ActivityController<ConfirmOrderActivity> confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        click(confirm.get().findViewById(R.id.tv_pay));
        click(dialog().findViewById(R.id.btn_pay));
        // A payment id on the new order means the pay request was sent from the confirm page.
        idleUntil(() -> store.packageOrders.size() > before && store.paymentIdOf(last()) != null);
        long second = last();
        // The confirm page is destroyed without a WeChat result, so the second order stays unpaid
        // with one payment record.
        confirm.pause().stop().destroy();

        MyOrderActivity orders = open(MyOrderActivity.class, intent(MyOrderActivity.class));
        RecyclerView all = list(orders, 0);
        idleUntil(() -> all.getChildCount() == 2);
        // Row 1 of the all list is the older first order. Its pay dialog is opened and closed
        // without paying.
        click(all.getChildAt(1).findViewById(R.id.tv_pay));
        click(dialog().findViewById(R.id.iv_close));
        tab(orders, 1);
        RecyclerView unpaid = list(orders, 1);
        idleUntil(() -> unpaid.getChildCount() == 2);
        // In the unpaid tab, row 0 is the newer second order. Paying it again makes its second
        // payment record.
        click(unpaid.getChildAt(0).findViewById(R.id.tv_pay));
        Dialog pay = dialog();
        assertEquals("680.00", text(pay.getWindow().getDecorView(), R.id.tv_money));
        click(pay.findViewById(R.id.btn_pay));
        idleUntil(() -> payments(second) == 2);
        idle(300);
        // The server is told the payment succeeded before the WeChat result arrives. The result
        // must then give exactly one 支付成功 toast and close the dialog.
        store.payNotify(store.paymentIdOf(second));
        ShadowToast.reset();
        weChat(0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("支付成功", toast());
        assertFalse(pay.isShowing());

        // The unpaid tab reloads to hold only the first order.
        idleUntil(() -> unpaid.getAdapter().getItemCount() == 1 && unpaid.getChildCount() == 1);
        click(unpaid.getChildAt(0).findViewById(R.id.rl_order));
        MyOrderDetailsActivity details = next(MyOrderDetailsActivity.class);
        assertEquals(first, details.getIntent().getLongExtra("orderId", 0));
        idleUntil(() -> details.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.tv_cancel));
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Cancelling the first order from its details must refresh every tab: unpaid empty, paid
        // holding one, all showing 已支付 then 已取消.
        idleUntil(() -> unpaid.getAdapter().getItemCount() == 0 && list(orders, 2).getAdapter().getItemCount() == 1
                && labels(all).contains("已取消"));
        assertEquals(Arrays.asList("已支付", "已取消"), labels(all));
        assertEquals(Arrays.asList("已支付"), labels(list(orders, 2)));
    }

    @Test
    public void payFromDetailsToastsAndHidesAndChangedOrderIsRefused() {
        login("13900110005");
        long first = order(2, 22);
        long second = order(3, 31);
        MyOrderDetailsActivity details = details(first);
        click(details.findViewById(R.id.tv_pay));
        Dialog pay = dialog();
        click(pay.findViewById(R.id.btn_pay));
        idleUntil(() -> store.paymentIdOf(first) != null);
        idle(300);
        store.payNotify(store.paymentIdOf(first));
        ShadowToast.reset();
        weChat(0);
        assertEquals("支付成功", toast());
        assertFalse(pay.isShowing());
        idleUntil(() -> "已支付".equals(text(details, R.id.tv_status)));
        assertEquals(View.GONE, details.findViewById(R.id.tv_pay).getVisibility());
        // A sticky OrderEvent is left posted on the default EventBus after the payment.
        assertNotNull(EventBus.getDefault().getStickyEvent(OrderEvent.class));

        MyOrderDetailsActivity other = details(second);
        // The order is cancelled on the server after its details screen loaded it as unpaid.
        // Paying from that stale screen, even by Alipay, creates no payment, shows no toast and
        // leaves the dialog open.
        cancel(second);
        click(other.findViewById(R.id.tv_pay));
        click(dialog().findViewById(R.id.cb_checked_alipay));
        ShadowToast.reset();
        click(dialog().findViewById(R.id.btn_pay));
        idle(500);
        assertNull(store.paymentIdOf(second));
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void weChatCancelShowsNothing() {
        login("13900110006");
        long id = order(3, 31);
        MyOrderDetailsActivity details = details(id);
        click(details.findViewById(R.id.tv_pay));
        click(dialog().findViewById(R.id.btn_pay));
        idleUntil(() -> store.paymentIdOf(id) != null);
        idle(300);
        ShadowToast.reset();
        // -2 is the WeChat SDK's user-cancel code. It shows no toast and leaves the pay dialog
        // open.
        weChat(-2);
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void orderDetailsShowPayAndCancelOnlyWhileUnpaid() {
        login("13900110007");
        long unpaid = order(2, 21);
        long paid = order(1, 13);
        pay(paid);
        MyOrderDetailsActivity details = details(unpaid);
        JsonObject o = find(unpaid);
        // Package 2 item 21 is 24 lessons at 1880.00, shown as three separate price fields.
        assertEquals(Arrays.asList("待支付", "未支付订单会在20分钟后取消", "30分钟×24次在线陪练", "30分/次", "1880.00", "1880.00",
                "1880.00", "订单编号：" + o.get("orderSn").getAsString()), shown(details));
        // Only the year and the 年 after it are checked from the creation time.
        assertTrue(text(details, R.id.tv_createTime).startsWith("下单时间：" + o.get("createTime").getAsString().substring(0, 4) + "年"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_pay).getVisibility());

        MyOrderDetailsActivity done = details(paid);
        assertEquals(Arrays.asList("已支付", "已支付套餐", "45分钟×10次在线陪练", "45分/次", "990.00"), shown(done).subList(0, 5));
        assertEquals(View.GONE, done.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void cancelAsksFirstThenCancels() {
        login("13900110008");
        long id = order(3, 31);
        MyOrderDetailsActivity details = details(id);
        click(details.findViewById(R.id.tv_cancel));
        AlertDialog ask = (AlertDialog) dialog();
        assertEquals("确定取消订单吗", text(ask.getWindow().getDecorView(), android.R.id.message));
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        idle(300);
        // Declining the dialog leaves the order's status at 0.
        assertEquals(0, find(id).get("status").getAsInt());

        ShadowToast.reset();
        click(details.findViewById(R.id.tv_cancel));
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil(() -> text(details, R.id.tv_status).equals("已取消"));
        assertEquals("订单已取消", toast());
        // Confirming sets status -2, which the screen shows as 已取消.
        assertEquals(-2, find(id).get("status").getAsInt());
        assertEquals(View.GONE, details.findViewById(R.id.tv_pay).getVisibility());
        assertNotNull(EventBus.getDefault().getStickyEvent(OrderEvent.class));
    }

    @Test
    public void statusLabelsForEveryServerStatus() {
        login("13900110009");
        // Each status is written straight into a new order's record. The assertion below pairs
        // them in order: 0 待支付, 1 已支付, -1 已退款, -2 已取消, -3 已过期.
        int[] statuses = {0, 1, -1, -2, -3};
        List<String> seen = new ArrayList<>();
        for (int status : statuses) {
            long id = order(3, 31);
            find(id).addProperty("status", status);
            MyOrderDetailsActivity d = details(id);
            seen.add(text(d, R.id.tv_status) + "/" + text(d, R.id.tv_status_tip));
        }
        assertEquals(Arrays.asList("待支付/未支付订单会在20分钟后取消", "已支付/已支付套餐", "已退款/已退款套餐",
                "已取消/未支付套餐", "已过期/已过期套餐"), seen);
        // Built through a controller so the screen can be destroyed and its first page checked for
        // EventBus unregistration.
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class, intent(MyOrderActivity.class)).setup();
        MyOrderActivity orders = screen.get();
        RecyclerView all = list(orders, 0);
        idleUntil(() -> all.getAdapter().getItemCount() == 5);
        // Newest first, which is the reverse of the statuses' creation order.
        assertEquals(Arrays.asList("已过期", "已取消", "已退款", "已支付", "待支付"), labels(all));
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>".
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.page + ":0");
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    private long order(long packageId, long itemId) {
        api = RetrofitClient.getInstance().getApi();
        token = CommonUtil.getToken(RuntimeEnvironment.getApplication());
        // blockingFirst waits for the server's answer, so the order exists in the store when this
        // returns.
        return api.createPackagesOrder(packageId, itemId, token).blockingFirst().getOrderId();
    }

    private void pay(long orderId) {
        // Creates the payment record, then notifies the store with its id so the order becomes
        // paid.
        api.createPaymentPackageOrder(orderId, 1, token).blockingFirst();
        store.payNotify(store.paymentIdOf(orderId));
    }

    private void cancel(long orderId) {
        api.cancelPackagesOrder(String.valueOf(orderId), token).blockingFirst();
    }

    private JsonObject find(long orderId) {
        for (JsonObject o : store.packageOrders) {
            if (o.get("orderId").getAsLong() == orderId) {
                return o;
            }
        }
        // A missing order fails the test rather than returning null.
        throw new AssertionError("no order " + orderId);
    }

    private long last() {
        // The last record in the store is the most recently created order.
        return store.packageOrders.get(store.packageOrders.size() - 1).get("orderId").getAsLong();
    }

    private int payments(long orderId) {
        int n = 0;
        for (JsonObject p : store.payments) {
            n += p.get("packageOrderId").getAsLong() == orderId ? 1 : 0;
        }
        return n;
    }

    private static MyOrderDetailsActivity details(long orderId) {
        MyOrderDetailsActivity details = open(MyOrderDetailsActivity.class,
                intent(MyOrderDetailsActivity.class).putExtra("orderId", orderId));
        // Both texts are filled only after the order detail response is bound.
        idleUntil(() -> text(details, R.id.tv_status_tip).length() > 0 && text(details, R.id.tv_p_name).length() > 0);
        return details;
    }

    /**
     * Reads the eight detail fields in a fixed order that the tests' expected lists follow.
     */
    private static List<String> shown(MyOrderDetailsActivity d) {
        List<String> out = new ArrayList<>();
        for (int id : new int[] {R.id.tv_status, R.id.tv_status_tip, R.id.tv_p_name, R.id.tv_time, R.id.tv_price,
                R.id.tv_price1, R.id.tv_price2, R.id.tv_ordersn}) {
            out.add(text(d, id));
        }
        return out;
    }

    private static void weChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fresh WXPayEntryActivity receives the response directly through onResp, as the WeChat
        // SDK would deliver it.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        idle(50);
    }

    private static void tab(MyOrderActivity orders, int index) {
        // The tab layout's first child is the strip that holds one view per tab.
        click(((ViewGroup) ((ViewGroup) orders.findViewById(R.id.xTablayout)).getChildAt(0)).getChildAt(index));
        idle(100);
    }

    /**
     * Finds the tab page's fragment by its pager tag; it fails if that page has no fragment or
     * view at that moment.
     */
    private static RecyclerView list(MyOrderActivity orders, int page) {
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.page + ":" + page)
                .getView().findViewById(R.id.rv);
    }

    /** A row bound as the list binds it, also for rows outside the window. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // Creates a holder of view type 0 and binds it at the given position, whether or not that
        // position is on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Binds every adapter position, so the labels cover all loaded items, not just the rows
     * attached as children.
     */
    private static List<String> labels(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(row(rv, i), R.id.tv_status));
        }
        return out;
    }
}
