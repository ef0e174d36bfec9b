/*
 * Checks the package purchase flow from start to finish. The shop tab lists package cards, and a
 * card opens the details screen. Buying from the details screen first requires login and then
 * opens order confirmation. Paying goes through a dialog that offers Alipay and WeChat. Each test
 * confirms outcomes against the shared `store`, reading `packageOrders` and `payments` through the
 * `orders` and `payment` helpers. In the payment test the order of steps matters: failures are
 * injected and then removed before the real pay taps, so `orders(uid)` stays empty until the
 * Alipay attempt.
 */
package com.fs.qpl.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fs.qpl.AppTest;
import com.fs.qpl.app.Constants;
import com.fs.qpl.R;
import com.fs.qpl.bean.PackagesEntity;
import com.fs.qpl.bean.PackagesItemEntity;
import com.fs.qpl.ui.LoginActivity;
import com.fs.qpl.ui.MainActivity;
import com.fs.qpl.ui.mine.H5Activity;
import com.fs.qpl.ui.taocan.ConfirmOrderActivity;
import com.fs.qpl.ui.taocan.TaocanDetailsActivity;
import com.fs.qpl.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PackageTest extends AppTest {

    @Test
    public void shopTabListsPackageCards() {
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        // The tab layout's first child holds the tab views. Tapping child 1 is expected to show
        // the fragment tagged "shop", which the next line looks up.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        click(tabs.getChildAt(1));
        View shop = main.getSupportFragmentManager().findFragmentByTag("shop").getView();
        RecyclerView rv = shop.findViewById(R.id.rv);
        // Waits until the adapter count matches `store.packages` and more than one row is laid
        // out, because the asserts below read child views 0 and 1 directly. Together with the
        // fixed 3, this means the store holds three packages.
        idleUntil(() -> rv.getAdapter().getItemCount() == store.packages.size() && rv.getChildCount() > 1);
        assertEquals(3, rv.getAdapter().getItemCount());
        // `cardTexts` returns the title, description, duration and price, in that order.
        assertEquals(Arrays.asList("钢琴陪练·入门套餐", "适合零基础及初级学员，一对一在线陪练，纠正手型与节奏", "90天", "680.00"),
                cardTexts(rv.getChildAt(0)));
        assertEquals(Arrays.asList("弦乐陪练·进阶套餐", "小提琴、大提琴、吉他进阶陪练，音准与弓法专项提升", "180天", "1880.00"),
                cardTexts(rv.getChildAt(1)));

        click(shop.findViewById(R.id.tv_gz));
        // `getNextStartedActivity` removes the intent from the shadow's queue, so each started
        // screen is read only once.
        Intent rules = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), rules.getComponent().getClassName());
        // The rules page URL is the server base with the agreement path appended.
        assertEquals(server.store().base + "h5/packageAgreement", rules.getStringExtra("url"));
        assertEquals("套餐规则", rules.getStringExtra("title"));

        // Tapping the second card (index 1) must pass `packagesId` 2 to the details screen.
        click(rv.getChildAt(1).findViewById(R.id.ll_content));
        TaocanDetailsActivity details = next(TaocanDetailsActivity.class);
        assertEquals(2L, details.getIntent().getLongExtra("packagesId", 0));
        // The details title loads asynchronously, so the test waits for it instead of asserting at
        // once.
        idleUntil(() -> text(details, R.id.tv_title).equals("弦乐陪练·进阶套餐"));
    }

    @Test
    public void packageDetailsShowGroupsAndBuyNeedsLogin() {
        TaocanDetailsActivity details = open(TaocanDetailsActivity.class,
                intent(TaocanDetailsActivity.class).putExtra("packagesId", 1L));
        RecyclerView groups = details.findViewById(R.id.rv);
        // Two group rows are expected, the 30- and 45-minute groups.
        idleUntil(() -> groups.getChildCount() == 2);
        assertEquals("钢琴陪练·入门套餐", text(details, R.id.tv_title));
        assertEquals("90天", text(details, R.id.tv_count));
        // The two page labels joined must read "1/2", so one of them carries the slash.
        assertEquals("1/2", text(details, R.id.tv_currentPage) + text(details, R.id.tv_totalPage));
        // The empty 60分钟课程 group is left out.
        assertEquals(Arrays.asList("30分钟课程", "30分钟×10次", "每次30分钟，适合低龄学员", "800.00", "购买",
                "30分钟×20次"), texts(groups.getChildAt(0)).subList(0, 6));
        assertEquals("45分钟课程", texts(groups.getChildAt(1)).get(0));

        // While logged out, buying leads to `LoginActivity` rather than to an order.
        click(groups.getChildAt(0).findViewById(R.id.tv_buy));
        next(LoginActivity.class);

        login("13900110001");
        // After login the same details screen is reused. Each group row holds its own nested
        // `RecyclerView` of items, and this taps buy on the first item of the 45-minute group.
        click(((RecyclerView) groups.getChildAt(1).findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_buy));
        Intent buy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        // Item and package reach `ConfirmOrderActivity` as Serializable extras. Item 13 belongs to
        // package 1, and the item's image must match the package's.
        PackagesItemEntity item = (PackagesItemEntity) buy.getSerializableExtra("item");
        PackagesEntity pkg = (PackagesEntity) buy.getSerializableExtra("package");
        assertEquals(13L, (long) item.getItemId());
        assertEquals(1L, (long) pkg.getPackageId());
        assertEquals(pkg.getImgUrl(), item.getImgUrl());
    }

    @Test
    public void buyWithAlipayThenWeChat() {
        // The `login` result carries the uid that `orders` filters on.
        long uid = login("13900110002").get("uid").getAsLong();
        TaocanDetailsActivity details = open(TaocanDetailsActivity.class,
                intent(TaocanDetailsActivity.class).putExtra("packagesId", 2L));
        // `tv_buy` appears only once the details have loaded.
        idleUntil(() -> details.findViewById(R.id.tv_buy) != null);
        click(details.findViewById(R.id.tv_buy));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        assertEquals(Arrays.asList("确认订单", "30分钟×24次", "24次课 180天", "30分钟/次", "1880.00"),
                Arrays.asList(text(confirm, R.id.tv_title), text(confirm, R.id.tv_item_title),
                        text(confirm, R.id.tv_count), text(confirm, R.id.tv_time), text(confirm, R.id.tv_price)));

        click(confirm.findViewById(R.id.tv_pay));
        // The dialog shows the amount to pay. Closing it and idling 300 ms must leave no order, so
        // an order is created only by `btn_pay`.
        assertEquals("1880.00", text(dialog().getWindow().getDecorView(), R.id.tv_money));
        click(dialog().findViewById(R.id.iv_close));
        idle(300);
        assertTrue(orders(uid).isEmpty());

        click(confirm.findViewById(R.id.tv_pay));
        Dialog pay = dialog();
        click(pay.findViewById(R.id.cb_checked_alipay));
        // A network error, then a session the server no longer knows: each ends the wait and says so.
        store.failing.add("app/packages/createPackagesOrder");
        assertPayShows(pay, "网络异常，请稍后再试");
        store.failing.remove("app/packages/createPackagesOrder");
        SharedPreferences sp = confirm.getSharedPreferences(Constants.SPName, Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        // The saved token is swapped for one the server rejects, then restored so later requests
        // authenticate again.
        sp.edit().putString("token", "expired").commit();
        assertPayShows(pay, "登录已失效，请重新登录");
        sp.edit().putString("token", token).commit();
        // Neither failed attempt may leave an order behind.
        assertTrue(orders(uid).isEmpty());

        // In this environment the Alipay attempt ends in a failure toast with the dialog still
        // open, yet it records an order whose payment has `payType` 1.
        click(pay.findViewById(R.id.btn_pay));
        idleUntil(() -> "支付失败".equals(toast()));
        assertTrue(pay.isShowing());
        assertEquals(1, payment(orders(uid).get(0)).get("payType").getAsInt());

        click(pay.findViewById(R.id.cb_checked_weixin));
        click(pay.findViewById(R.id.btn_pay));
        // Waits for both the second order and its payment, since the payment can be recorded after
        // the order.
        idleUntil(() -> orders(uid).size() == 2 && payment(orders(uid).get(1)) != null);
        assertEquals(2, payment(orders(uid).get(1)).get("payType").getAsInt());
        // WeChat itself is not installed: its SDK logs the request it was handed.
        idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        // Clears earlier toasts so the success toast is the one read below.
        ShadowToast.reset();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // Delivers a `PayResp` with `errCode` 0 to `WXPayEntryActivity.onResp`, as WeChat's
        // callback would. The app must then toast success and close the pay dialog.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        idle(50);
        assertEquals("支付成功", toast());
        assertFalse(pay.isShowing());
    }

    /**
     * Resets toasts so a stale one cannot end the wait. It grabs the waiting dialog straight after
     * the tap, before idling, and then requires the given message and that dialog's dismissal.
     */
    private static void assertPayShows(Dialog pay, String message) {
        ShadowToast.reset();
        click(pay.findViewById(R.id.btn_pay));
        Dialog wait = dialog();
        idleUntil(() -> toast() != null);
        assertEquals(message, toast());
        assertFalse(wait.isShowing());
    }

    /**
     * Filters `store.packageOrders` by uid, keeping the store's list order. The test treats index
     * 0 as the Alipay order and index 1 as the WeChat order.
     */
    private List<JsonObject> orders(long uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : store.packageOrders) {
            if (o.get("uid").getAsLong() == uid) {
                mine.add(o);
            }
        }
        return mine;
    }

    /**
     * Runs a linear search for the first payment whose `packageOrderId` equals the order's
     * `orderId`. It returns null when there is none, which the wait at 136 relies on.
     */
    private JsonObject payment(JsonObject order) {
        for (JsonObject p : store.payments) {
            if (p.get("packageOrderId").getAsLong() == order.get("orderId").getAsLong()) {
                return p;
            }
        }
        return null;
    }

    private static List<String> cardTexts(View card) {
        return Arrays.asList(text(card, R.id.tv_taocan_title), text(card, R.id.tv_desc), text(card, R.id.tv_count),
                text(card, R.id.tv_price));
    }
}
