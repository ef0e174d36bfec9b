// Stand-in for the app's server: packages, package orders and payments (billing answers unpaid; only the provider's notify pays).
package com.fs.qpl.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.fs.qpl.stubserver.Store.*;

class OrderApi {
    static void register(Store s, Map<String, StubServer.Api> m) {
        m.put("app/packages/getPackagesList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : s.packages) list.add(copy(p, "groups"));
            return ok("操作成功", "packages", page(list, r.page()));
        });
        m.put("app/packages/getPackages", r -> {
            JsonObject p = find(s.packages, "packageId", r.lng("packageId"));
            if (p == null) return fail("套餐不存在", "items", new ArrayList<>());
            return ok("操作成功", "packageDetails", copy(p, "groups"), "items", p.get("groups").deepCopy());
        });
        m.put("app/packages/createPackagesOrder", r -> {
            JsonObject me = s.me(r);
            JsonObject p = find(s.packages, "packageId", r.lng("packageId")), item = find(s.packageItems, "itemId", r.lng("packageItemId"));
            if (p == null || item == null || l(item, "packageId") != l(p, "packageId")) return fail("套餐不存在或已下架");
            Date now = new Date();
            long id = s.id();
            JsonObject o = obj("orderId", id, "orderSn", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id, "uid", l(me, "uid"),
                    "packageId", l(p, "packageId"), "packageItemId", l(item, "itemId"), "packageName", s(p, "packageName"),
                    "packageItemName", s(item, "itemName"), "packageImgUrl", s(p, "imgUrl"), "number", l(item, "courseNumber"), "useNumber", 0,
                    "courseTime", l(item, "courseTime"), "validityDays", l(p, "validityDays"), "money", item.get("money"), "status", 0,
                    "createTime", fmt(now), "startTime", fmt(now), "endTime", fmt(new Date(now.getTime() + l(p, "validityDays") * 86400000L)));
            s.packageOrders.add(o);
            return ok("下单成功", "orderId", id);
        });
        m.put("app/packages/cancelPackagesOrder", r -> {
            JsonObject o = myOrder(s, r);
            if (l(o, "status") != 0) return fail("订单不可取消");
            put(o, "status", -2);
            return ok("订单已取消");
        });
        m.put("app/packages/refundPackagesOrder", r -> {
            JsonObject o = myOrder(s, r);
            if (l(o, "status") != 1) return fail("订单不可退款");
            if (l(o, "useNumber") > 0) return fail("已使用课时的订单不能退款");
            put(o, "status", -1);
            s.record(l(o, "uid"), "套餐退款：" + s(o, "packageItemName"), l(o, "courseTime"), -l(o, "number"));
            return ok("退款成功");
        });
        m.put("app/packages/getPackagesOrderList", r -> {
            JsonObject me = s.memberOrNull(r);
            if (me == null) return needLogin("orders", page(new ArrayList<>(), 1));
            s.expireOrders();
            Long status = r.lng("status");
            List<JsonObject> list = new ArrayList<>();
            for (int i = s.packageOrders.size() - 1; i >= 0; i--) {
                JsonObject o = s.packageOrders.get(i);
                if (l(o, "uid") == l(me, "uid") && (status == null || l(o, "status") == status)) list.add(o);
            }
            return ok("操作成功", "orders", page(list, r.page()));
        });
        m.put("app/packages/getPackagesOrder", r -> ok("操作成功", "order", myOrder(s, r)));
        m.put("app/payment/createPackageOrder", r -> {
            JsonObject o = myOrder(s, r);
            long payType = r.lng("payType", 0);
            if (payType != 1 && payType != 2) return fail("请选择支付方式");
            if (l(o, "status") != 0) return fail("订单状态已变更，无法支付");
            String id = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.id();
            s.payments.add(obj("paymentId", id, "packageOrderId", l(o, "orderId"), "uid", l(o, "uid"), "payType", payType, "money", o.get("money"),
                    "subject", s(o, "packageItemName"), "status", 0, "createTime", fmt(new Date())));
            return ok("操作成功", "payment", obj("orderId", id, "payType", payType, "money", o.get("money")));
        });
        m.put("app/aliPay/appPay", r -> {
            JsonObject p = myPayment(s, r, 1);
            TreeMap<String, String> q = new TreeMap<>();
            q.put("app_id", s(s.pay, "aliAppId"));
            q.put("biz_content", GSON.toJson(obj("out_trade_no", s(p, "paymentId"), "total_amount", money(p), "subject", s(p, "subject"),
                    "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "20m")));
            q.put("charset", "utf-8");
            q.put("method", "alipay.trade.app.pay");
            q.put("notify_url", s.base + "app/payment/notify");
            // Signs with HMAC-SHA256 over the shared key in s.pay, whereas Alipay signs app pay
            // order strings with RSA2 or RSA using the merchant's private key.
            q.put("sign_type", "HMAC-SHA256");
            q.put("timestamp", fmt(new Date()));
            q.put("version", "1.0");
            StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
            for (Map.Entry<String, String> e : q.entrySet()) {
                plain.append(plain.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
                encoded.append(e.getKey()).append('=').append(enc(e.getValue())).append('&');
            }
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(s(s.pay, "key").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                String sign = Base64.getEncoder().encodeToString(mac.doFinal(plain.toString().getBytes(StandardCharsets.UTF_8)));
                return ok("操作成功", "data", encoded + "sign=" + enc(sign));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        m.put("app/wxPay/appPay", r -> {
            JsonObject p = myPayment(s, r, 2);
            TreeMap<String, String> q = new TreeMap<>();
            q.put("appid", s(s.pay, "wxAppId"));
            q.put("partnerid", s(s.pay, "wxMchId"));
            // Derives the prepay id locally from an MD5 of the payment id and key, whereas WeChat
            // Pay issues prepay ids from its unified order call.
            q.put("prepayid", "wx" + md5(s(p, "paymentId") + s(s.pay, "key")).substring(0, 30).toLowerCase());
            q.put("noncestr", md5(s(p, "paymentId") + System.nanoTime()).toLowerCase());
            q.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            q.put("package", "Sign=WXPay");
            StringBuilder plain = new StringBuilder();
            for (Map.Entry<String, String> e : q.entrySet()) plain.append(e.getKey()).append('=').append(e.getValue()).append('&');
            JsonObject data = obj("appid", q.get("appid"), "partnerid", q.get("partnerid"), "prepayid", q.get("prepayid"), "noncestr", q.get("noncestr"),
                    "timestamp", q.get("timestamp"), "sign", md5(plain + "key=" + s(s.pay, "key")));
            return ok("操作成功", "data", data);
        });
        // What the payment provider calls when a payment went through; nothing in the app calls it.
        m.put("app/payment/notify", r -> {
            String id = r.str("paymentId") != null ? r.str("paymentId") : r.need("out_trade_no", "缺少支付单号");
            return s.payNotify(id);
        });
    }

    private static JsonObject myOrder(Store s, Req r) {
        JsonObject me = s.me(r);
        s.expireOrders();
        JsonObject o = find(s.packageOrders, "orderId", r.lng("orderId"));
        if (o == null || l(o, "uid") != l(me, "uid")) throw new Fail(500, "订单不存在");
        return o;
    }

    /** The caller's pending payment for an order still awaiting payment. */
    private static JsonObject myPayment(Store s, Req r, int payType) {
        JsonObject me = s.me(r);
        s.expireOrders();
        JsonObject p = find(s.payments, "paymentId", r.str("orderId"));
        if (p == null || l(p, "uid") != l(me, "uid")) throw new Fail(500, "支付单不存在");
        if (l(p, "payType") != payType) throw new Fail(500, payType == 1 ? "该支付单不是支付宝支付" : "该支付单不是微信支付");
        if (l(p, "status") != 0) throw new Fail(500, "该订单已支付");
        long status = l(find(s.packageOrders, "orderId", l(p, "packageOrderId")), "status");
        if (status != 0) throw new Fail(500, status == 1 ? "该订单已支付" : "订单已关闭，无法支付");
        return p;
    }

    private static String money(JsonObject p) {
        return new BigDecimal(s(p, "money")).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String v) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
