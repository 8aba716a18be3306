/*
 * Robolectric tests for buying a course package: choosing a package, entering a delivery address,
 * creating an order, passing the risk test, signing electronically and paying. Each test starts
 * the stub server, logs in with its own phone number, builds activities by hand and follows
 * started intents from one screen to the next through the helpers at the bottom. Assertions check
 * both the screens and the stub server's order store. Payment is simulated by marking the stored
 * order paid, then resuming the order page so it reloads.
 */
package com.lansalio.wzcj.buy;

import static com.lansalio.wzcj.TestSupport.count;
import static com.lansalio.wzcj.TestSupport.text;
import static com.lansalio.wzcj.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.TestSupport;
import com.lansalio.wzcj.view.DingdPayActivity;
import com.lansalio.wzcj.view.LastxqActivity;
import com.lansalio.wzcj.view.PingCeActivity;
import com.lansalio.wzcj.view.PingCetwoActivity;
import com.lansalio.wzcj.view.PingceSuccesActivity;
import com.lansalio.wzcj.view.QuestiontwoActivity;
import com.lansalio.wzcj.view.SignActivity;
import com.lansalio.wzcj.view.SwichTcActivity;
import com.lansalio.wzcj.view.ZfsuccesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Buying a package: package choice and order, risk test, e-signature, payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    @Test
    public void coursePackageAddressAndOrder() {
        // Start the stub server before logging in, because the login and every screen below talk
        // to it.
        TestSupport.server();
        TestSupport.login("13800007001");
        // Course 3 is used because its first package needs a delivery address, which the rest of
        // this test fills in.
        LastxqActivity course = Robolectric.buildActivity(LastxqActivity.class,
                new Intent().putExtra("courseids", 3)).setup().get();
        TestSupport.waitUntil(() -> "王建国·价值投资".equals(text(course, R.id.text_name)));
        click(course, R.id.but_pay);
        SwichTcActivity tc = open(course, SwichTcActivity.class);
        // Both lists load asynchronously, so wait for the package details and the whole-course
        // button before asserting on the package list.
        TestSupport.waitUntil(() -> count(tc, R.id.recycle_tcxq) == 1 && tc.findViewById(R.id.btn_goquanmai).isShown());
        assertEquals(2, count(tc, R.id.tc_recycle));
        assertEquals("价值投资季卡", text(tc, R.id.tv_tcxx));
        assertTrue(tc.findViewById(R.id.lin_address).isShown());

        click(tc, R.id.re_shq);
        // Confirming the region picker without changing it gives the province, city and district
        // asserted on the next line.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("广东省,广州市,天河区", text(tc, R.id.tv_shq));
        type(tc, R.id.edit_name, "张三");
        type(tc, R.id.edit_phone, "13800007001");
        // The detailed address is still empty here, so the order must be refused with a toast and
        // no screen opened.
        click(tc, R.id.btn_pay);
        assertEquals("请填写下方必填信息", toast());
        assertNull(shadowOf(tc).getNextStartedActivity());

        type(tc, R.id.edit_xqaddress, "天河路1号");
        click(tc, R.id.btn_pay);
        Intent pay = started(tc);
        assertEquals(DingdPayActivity.class.getName(), pay.getComponent().getClassName());
        // The order id comes back in the intent; reading the stored order proves the address and
        // city reached the server and that the order starts unpaid.
        Store.Order order = TestSupport.server().store.orders.get(pay.getIntExtra("orderid", 0));
        assertEquals("天河路1号", order.address);
        assertEquals("广州市", order.city);
        assertFalse(order.paid);
    }

    @Test
    public void tappedAndWholeCoursePackages() {
        TestSupport.server();
        TestSupport.login("13800007002");
        SwichTcActivity tc = swich(3, 0);
        TestSupport.waitUntil(() -> count(tc, R.id.recycle_tcxq) == 1 && tc.findViewById(R.id.btn_goquanmai).isShown());
        RecyclerView list = tc.findViewById(R.id.tc_recycle);
        // The second package row has no address section and three detail rows, each with a 365-day
        // service period.
        list.getChildAt(1).performClick();
        TestSupport.waitUntil(() -> count(tc, R.id.recycle_tcxq) == 3);
        assertEquals("全科年卡", text(tc, R.id.tv_tcxx));
        assertFalse(tc.findViewById(R.id.lin_address).isShown());
        TextView days = ((RecyclerView) tc.findViewById(R.id.recycle_tcxq)).getChildAt(0).findViewById(R.id.tv_kedays);
        assertEquals("服务期：365天", days.getText().toString());

        // The whole-course button opens another package screen, which shows a single package and
        // hides its own whole-course button.
        click(tc, R.id.btn_goquanmai);
        SwichTcActivity whole = open(tc, SwichTcActivity.class);
        TestSupport.waitUntil(() -> count(whole, R.id.tc_recycle) == 1 && count(whole, R.id.recycle_tcxq) == 3);
        TestSupport.waitUntil(() -> whole.findViewById(R.id.btn_goquanmai).getVisibility() == View.GONE);
    }

    @Test
    public void boughtPackageShowsDialogInsteadOfOrder() {
        TestSupport.server();
        TestSupport.login("13800007003");
        DingdPayActivity pay = orderPage(2).get();
        // Marking the course 2 order paid makes the next buy attempt on the same package show a
        // dialog instead of starting a new order.
        paid(pay);
        SwichTcActivity tc = swich(2, 0);
        TestSupport.waitUntil(() -> count(tc, R.id.recycle_tcxq) == 1);
        click(tc, R.id.btn_pay);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "购买成功是否返回？"));
        assertNull(shadowOf(tc).getNextStartedActivity());
        find(dialog, "确定").performClick();
        // Confirming that dialog closes the package screen.
        assertTrue(tc.isFinishing());
    }

    @Test
    public void riskTestWithAnswers() {
        TestSupport.server();
        TestSupport.login("13800007004");
        DingdPayActivity pay = orderPage(2).get();
        TestSupport.waitUntil(() -> "趋势精讲月卡".equals(text(pay, R.id.tv_tcname)));
        click(pay, R.id.btn_pingce);
        PingCeActivity pc = open(pay, PingCeActivity.class);
        assertEquals("开通趋势精讲月卡", text(pc, R.id.tv_name));
        // Reading is required first: the button stays disabled until the agreement is scrolled,
        // and the large offset reaches the bottom whatever the content height.
        assertFalse(pc.findViewById(R.id.btn_yuedu).isEnabled());
        pc.findViewById(R.id.scrollxy).scrollTo(0, 100000);
        assertTrue(pc.findViewById(R.id.btn_yuedu).isEnabled());
        click(pc, R.id.btn_yuedu);
        Intent two = started(pc);
        // The intermediate screen is not kept, so the question screen it starts is read from the
        // application-wide queue by passing null to open.
        Robolectric.buildActivity(PingCetwoActivity.class, two).setup();
        QuestiontwoActivity qt = open(null, QuestiontwoActivity.class);
        assertTrue(text(qt, R.id.tv_tiname).startsWith("1,"));

        RecyclerView answers = qt.findViewById(R.id.recycleda);
        answer(answers, 0);
        // Only question 1 is answered, so submitting is refused with a toast about unanswered
        // questions.
        click(qt, R.id.btn_tijiao);
        assertEquals("您第九题或者第十二题未填写", toast());
        // Each pass moves forward and picks option 3, so passes 1 through 19 answer questions 2
        // through 20.
        for (int i = 1; i < 20; i++) {
            click(qt, R.id.btn_xia);
            answer(answers, 3);
        }
        // A further forward press on the last question leaves question 20 showing.
        click(qt, R.id.btn_xia);
        assertTrue(text(qt, R.id.tv_tiname).startsWith("20,"));
        // Offline submission must show the network error and must not leave the loading dialog
        // open.
        TestSupport.offline(() -> {
            click(qt, R.id.btn_tijiao);
            TestSupport.waitUntil(() -> "网络请求失败".equals(toast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        click(qt, R.id.btn_tijiao);
        PingceSuccesActivity done = open(qt, PingceSuccesActivity.class);
        assertTrue(text(done, R.id.tv_result).contains("积极型"));
        // A successful submission finishes both the risk test screens.
        assertTrue(pc.isFinishing() && qt.isFinishing());
    }

    @Test
    public void signThenPayStaysUnpaidUntilPaid() {
        TestSupport.server();
        TestSupport.login("13800007005");
        ActivityController<DingdPayActivity> ctl = orderPage(2);
        DingdPayActivity pay = ctl.get();
        // Payment is refused until a signature exists, and signing is refused until name and ID
        // number are filled.
        click(pay, R.id.btn_zhifu);
        assertEquals("请先完成电子签名", toast());
        click(pay, R.id.btn_sign);
        assertEquals("请填写姓名和身份证号码", toast());
        type(pay, R.id.edit_username, "张三");
        type(pay, R.id.edit_sfnum, "11010119900101123X");
        click(pay, R.id.btn_sign);
        SignActivity sign = open(pay, SignActivity.class);
        View pad = sign.findViewById(R.id.view_signature);
        long t = SystemClock.uptimeMillis();
        // Down, move and up give the signature pad one stroke, so saving has something to store.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 80, 60, 0));
        click(sign, R.id.btn_save);
        // Wait for the signature screen to close, then drain every intent queued application-wide
        // so later checks on the order page start from an empty queue.
        TestSupport.waitUntil(sign::isFinishing);
        while (started(null, false) != null) ;
        assertEquals("已签名", text(pay, R.id.tv_sign));
        Store.Order order = TestSupport.server().store.orders.get(pay.getIntent().getIntExtra("orderid", 0));
        assertNotNull(order.sign);

        click(pay, R.id.btn_zhifu);
        TestSupport.waitUntil(() -> "未安装微信，无法支付，订单未支付".equals(toast()));
        // With no payment client present the order stays unpaid; pausing and resuming reloads the
        // page, which must show the price and open nothing.
        ctl.pause().resume();
        TestSupport.waitUntil(() -> "¥1999".equals(text(pay, R.id.tv_tcprice)));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(order.paid);

        paid(pay);
        // After the store marks the order paid, resuming the page detects it and opens the payment
        // success screen.
        ctl.pause().resume();
        ZfsuccesActivity ok = open(pay, ZfsuccesActivity.class);
        TestSupport.waitUntil(() -> "趋势精讲月卡".equals(text(ok, R.id.tv_tcxx)));
        click(ok, R.id.btn_gogk);
        // Leaving the success screen also finishes the order page.
        assertTrue(pay.isFinishing());
    }

    private static SwichTcActivity swich(int course, int pkg) {
        return Robolectric.buildActivity(SwichTcActivity.class,
                new Intent().putExtra("courseids", course).putExtra("packageids", pkg)).setup().get();
    }

    /** An unpaid order of the course's first package (no address), opened as SwichTcActivity opens it. */
    private static ActivityController<DingdPayActivity> orderPage(int course) {
        SwichTcActivity tc = swich(course, 0);
        TestSupport.waitUntil(() -> count(tc, R.id.recycle_tcxq) > 0);
        click(tc, R.id.btn_pay);
        ActivityController<DingdPayActivity> ctl = Robolectric.buildActivity(DingdPayActivity.class, started(tc)).setup();
        TestSupport.waitUntil(() -> text(ctl.get(), R.id.tv_tcname).length() > 0);
        return ctl;
    }

    /**
     * Simulates payment by editing the stub store directly: the order found by the intent's order
     * id is flagged paid with the current time.
     */
    private static void paid(DingdPayActivity pay) {
        Store.Order o = TestSupport.server().store.orders.get(pay.getIntent().getIntExtra("orderid", 0));
        o.paid = true;
        o.paid_at = System.currentTimeMillis();
    }

    private static void answer(RecyclerView answers, int i) {
        // Scrolling first makes the row's view holder exist; findViewHolderForAdapterPosition
        // returns null for rows not laid out, so the 100 ms idle lets layout run before the click.
        answers.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        answers.findViewHolderForAdapterPosition(i).itemView.performClick();
        // Run the work posted by the click so the choice is recorded before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until some activity has been started and returns its intent; the one-element array
     * lets the lambda keep the intent it pops, since getNextStartedActivity removes it from the
     * queue.
     */
    private static Intent started(Activity a) {
        Intent[] i = new Intent[1];
        TestSupport.waitUntil(() -> (i[0] = started(a, false)) != null);
        return i[0];
    }

    /**
     * A null activity reads the application-wide queue, used when the starting activity was not
     * kept.
     */
    private static Intent started(Activity a, boolean unused) {
        return a == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : shadowOf(a).getNextStartedActivity();
    }

    /**
     * Takes the next started intent, checks it targets the expected class and builds that activity
     * through setup.
     */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent i = started(from);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Idling the main looper after the click runs whatever the click posted before the caller
     * asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, visiting
     * children in order; returns null when nothing matches.
     */
    private static View find(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }
}
