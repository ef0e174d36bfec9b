package com.fs.qpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fs.qpl.stubserver.Store;
import com.fs.qpl.stubserver.StubServer;
import com.fs.qpl.ui.LoginActivity;
import com.fs.qpl.ui.home.YuekeActivity;
import com.fs.qpl.ui.taocan.ConfirmOrderActivity;
import com.fs.qpl.ui.taocan.TaocanDetailsActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the stand-in server in this JVM, a fresh event bus and click gate per
 * test (as in a new process), and the steps a user takes that many jobs begin with.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    protected Store store;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        store = server.store();
        store.failing.clear();
        store.failed.clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.set(null, true);
    }

    /** Runs the main looper, where the network answers arrive, until the condition holds. */
    protected static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle(20);
        }
    }

    /** Runs the main looper for a while, for answers that should change nothing. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // A few ms of the looper's clock, so that layout passes (frame callbacks) run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Runs a load-more while the server refuses its page call, waits until it was refused and the
     * answer handled, then runs it again with the server answering.
     */
    protected void loadMoreAfterAFailure(String path, Runnable loadMore) {
        store.failing.add(path);
        loadMore.run();
        idleUntil(() -> store.failed.contains(path));
        idle(200);
        store.failing.remove(path);
        loadMore.run();
    }

    /** Scrolls a list up a little, then to its end: a load-more when it is at its end. */
    protected static void scrollToEnd(RecyclerView rows) {
        rows.scrollBy(0, -100);
        rows.scrollBy(0, 100000);
    }

    /** Taps a view, then lets the main looper run once (ButterKnife's click gate reopens). */
    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The number of rows a list shows once its adapter has them. */
    protected static int rows(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The activity the app started last, which the test now opens with that very intent. */
    protected static <A extends Activity> A next(Class<A> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Logs in on the SMS-code screen as a user does; the member exists on the server after it. */
    protected JsonObject login(String mobile) {
        LoginActivity activity = open(LoginActivity.class, intent(LoginActivity.class));
        type(activity, R.id.et_mobile, mobile);
        click(activity.findViewById(R.id.tv_code));
        idleUntil(() -> store.smsCode(mobile) != null);
        type(activity, R.id.et_code, store.smsCode(mobile));
        click(activity.findViewById(R.id.btn_login));
        idleUntil(activity::isFinishing);
        return store.memberByMobile(mobile);
    }

    /**
     * Buys the first item of a package on its details screen with Alipay, whose stand-in answers
     * unpaid, then has the payment provider confirm it (the server's notify call, as only tests
     * may). Answers the package order.
     */
    protected JsonObject buyPackage(long packagesId) {
        TaocanDetailsActivity details = open(TaocanDetailsActivity.class,
                intent(TaocanDetailsActivity.class).putExtra("packagesId", packagesId));
        idleUntil(() -> details.findViewById(R.id.tv_buy) != null);
        click(details.findViewById(R.id.tv_buy));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        click(confirm.findViewById(R.id.tv_pay));
        ShadowToast.reset();
        click(dialog().findViewById(R.id.cb_checked_alipay));
        click(dialog().findViewById(R.id.btn_pay));
        idleUntil(() -> "支付失败".equals(toast()));
        dialog().dismiss();
        JsonObject payment = store.payments.get(store.payments.size() - 1);
        store.payNotify(payment.get("paymentId").getAsString());
        long orderId = payment.get("packageOrderId").getAsLong();
        for (JsonObject o : store.packageOrders) {
            if (o.get("orderId").getAsLong() == orderId) {
                return o;
            }
        }
        throw new AssertionError("no package order");
    }

    /** Books the first free slot shown for a teacher on the booking screen. Answers the lesson. */
    protected JsonObject book(long tid) {
        List<JsonObject> free = new ArrayList<>();
        for (JsonObject lesson : store.lessons) {
            if (lesson.get("status").getAsInt() == 0) {
                free.add(lesson);
            }
        }
        YuekeActivity activity = open(YuekeActivity.class, intent(YuekeActivity.class).putExtra("tid", tid));
        RecyclerView slots = activity.findViewById(R.id.rv_list);
        idleUntil(() -> slots.getChildCount() > 0);
        click(slots.getChildAt(0).findViewById(R.id.rl_body));
        click(activity.findViewById(R.id.btn_yueke));
        idleUntil(activity::isFinishing);
        for (JsonObject lesson : free) {
            if (lesson.get("status").getAsInt() != 0) {
                return lesson;
            }
        }
        throw new AssertionError("nothing booked");
    }
}
