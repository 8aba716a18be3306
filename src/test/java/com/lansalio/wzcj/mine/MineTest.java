/*
 * Runs the 我的 page, the my-courses list, both push landing screens and a few remaining screens
 * against the stub server. Each test starts from cleared SPUtils preferences and a freshly
 * logged-in random phone. Screens are built with Robolectric, and clicks are checked through the
 * intents they start, the toasts they show and the state they leave in the server's Store or in
 * SpUtil. Some tests change the Store directly, such as adding a paid order or checking that a
 * user is gone, and read the app's reaction.
 */
package com.lansalio.wzcj.mine;

import static com.lansalio.wzcj.TestSupport.text;
import static com.lansalio.wzcj.TestSupport.toast;
import static com.lansalio.wzcj.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lansalio.wzcj.R;
import com.lansalio.wzcj.TestSupport;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.LastxqActivity;
import com.lansalio.wzcj.view.MainActivity;
import com.lansalio.wzcj.view.MfrMessageActivity;
import com.lansalio.wzcj.view.MoreWebviewActivity;
import com.lansalio.wzcj.view.MyCustomNotificationClickActivity;
import com.lansalio.wzcj.view.MyUserKeActivity;
import com.lansalio.wzcj.view.MyviewActivity;
import com.lansalio.wzcj.view.NewMainActivity;
import com.lansalio.wzcj.view.NewOtherLoginActivity;
import com.lansalio.wzcj.view.RegristActivity;
import com.lansalio.wzcj.view.WeiHuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Store;

/** 我的 page, my courses, push landings and the remaining screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * A new account per test, because the server and its store live for the whole JVM and one test
     * deletes its user.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // Without this, the url_fx and kefuphone checks on the 我的 page could pass on values left
        // over from an earlier test.
        SPUtils.getInstance().clear();
        // no timed live pop-up from the home tab during these tests
        SPUtils.getInstance().put("livelog", System.currentTimeMillis() - 1000);
        // 10000000 + (int)(random * 89999999) lies in 10000000..99999998, so the phone always has
        // 11 digits, such as 13912345678.
        phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        TestSupport.login(phone);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent in) {
        // setup() takes the activity through create, start and resume; a null intent gives the
        // activity's default one.
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    /**
     * Takes the next started intent off the queue; if nothing was started, the lookup throws
     * before the class is compared.
     */
    private static Intent next(Activity a, Class<?> cls) {
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), in.getComponent().getClassName());
        return in;
    }

    /**
     * Empties the queue first, so the returned intent is one started by this click, or null if it
     * started nothing.
     */
    private static Intent click(Activity a, int id) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
        a.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the queue is read.
        shadowOf(a.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The 我的 screen is reached the way a user reaches it, from the main screen's tab. The wait
     * ends once the user-info reply has put the logged-in phone on screen.
     */
    private MyviewActivity mine() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.main_rl_mine).performClick();
        MyviewActivity my = open(MyviewActivity.class, next(main, MyviewActivity.class));
        waitUntil(() -> my.findViewById(R.id.tv_phone) != null && text(my, R.id.tv_phone).equals(phone));
        return my;
    }

    @Test
    public void minePageRows() throws Exception {
        MyviewActivity my = mine();
        assertTrue(text(my, R.id.tv_username).length() > 0);
        assertTrue(text(my, R.id.tv_version).startsWith("v"));
        assertEquals(MyUserKeActivity.class.getName(), click(my, R.id.re_myke).getComponent().getClassName());

        // The orders link carries the stored token reversed, for example "abc" becomes "cba", and
        // the server page shows the orders only when it accepts it.
        String token = new StringBuilder(SpUtil.getString("token", "")).reverse().toString();
        String orders = click(my, R.id.re_mydingdan).getStringExtra("urll");
        assertTrue(orders, orders.startsWith(FirstPageModel.serverUrl() + "h5/orders?device=ard&version="));
        assertTrue(orders.endsWith("&token=" + token));
        String page = get(orders);
        assertTrue(page.contains("我的订单") && !page.contains("请先登录"));
        assertTrue(click(my, R.id.re_mydy).getStringExtra("urll").contains("h5/subscribes?"));
        assertTrue(click(my, R.id.re_myyhq).getStringExtra("urll").contains("h5/coupons?"));
        assertTrue(click(my, R.id.re_wenti).getStringExtra("urll").contains("h5/questions?"));

        // The click is retried on each wait round, so the row counts only once a click both starts
        // an activity and carries the service-agreement URL.
        waitUntil(() -> {
            Intent in = click(my, R.id.re_fuwuxy);
            return in != null && in.getStringExtra("urll").endsWith("h5/agreement?kind=service");
        });
        // Fetches the privacy page itself and checks that it names the privacy text the store
        // holds.
        assertTrue(get(click(my, R.id.re_ysxy).getStringExtra("urll")).contains(TestSupport.server().store.info.privacy_name));

        // The home tab (MainActivity) stored the service phone and share link from api 51.
        waitUntil(() -> !SPUtils.getInstance().getString("url_fx", "").isEmpty());
        // The dial number comes from the kefuphone preference, written from the store's
        // phone_three.
        Intent dial = click(my, R.id.re_kefu);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + TestSupport.server().store.info.phone_three, dial.getDataString());
        // With kefuphone removed, the row starts nothing and only shows a toast.
        SPUtils.getInstance().remove("kefuphone");
        assertNull(click(my, R.id.re_kefu));
        assertEquals("暂无客服电话", toast());

        // The share row starts a chooser, and the shared text is in its wrapped intent.
        Intent share = click(my, R.id.rered).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SPUtils.getInstance().getString("url_fx"), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.lansalio.wzcj", click(my, R.id.re_update).getDataString());
        Intent tz = click(my, R.id.re_tongzhi);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, tz.getAction());
        assertEquals("com.lansalio.wzcj", tz.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        click(my, R.id.re_qingchu);
        assertEquals("缓存已清除", toast());
    }

    @Test
    public void logoutClearsKeysAndOpensLogin() {
        MyviewActivity my = mine();
        Intent in = click(my, R.id.btn_tuichu);
        assertEquals(NewOtherLoginActivity.class.getName(), in.getComponent().getClassName());
        assertTrue((in.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        for (String k : new String[]{"token", "refresh_token", "user_id", "phone", "username"}) {
            assertNull(k, SpUtil.getString(k, null));
        }
    }

    @Test
    public void cancelAccountAfterConfirm() {
        MyviewActivity my = mine();
        Store store = TestSupport.server().store;
        // The first click only opens the confirm dialog and starts no activity.
        assertNull(click(my, R.id.btn_xh));
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialog_common_negtive).performClick();
        assertFalse(d.isShowing());
        // Cancelling has to leave the account on the server.
        assertTrue(store.users.values().stream().anyMatch(u -> phone.equals(u.phone)));

        click(my, R.id.btn_xh);
        d.findViewById(R.id.dialog_common_positive).performClick();
        // peek leaves the intent in the queue, so next() can still take it and check its class.
        waitUntil(() -> shadowOf(my).peekNextStartedActivity() != null);
        next(my, NewOtherLoginActivity.class);
        assertFalse(store.users.values().stream().anyMatch(u -> phone.equals(u.phone)));
        assertNull(SpUtil.getString("token", null));
    }

    @Test
    public void myCoursesEmptyThenPaid() {
        MyUserKeActivity ke = open(MyUserKeActivity.class, null);
        // With no orders yet, the list gives only the "暂无课程" toast.
        waitUntil(() -> "暂无课程".equals(toast()));

        Store store = TestSupport.server().store;
        Store.Order o = new Store.Order();
        // Post-increment: the order takes the current nextId, and the store's counter moves on for
        // later orders.
        o.id = store.nextId++;
        o.user_id = Integer.parseInt(SpUtil.getString("user_id", ""));
        // Package 1 appears in the list as course 2, as the row name and the courseids extra below
        // show.
        o.package_id = 1;
        o.paid = true;
        o.created = o.paid_at = System.currentTimeMillis();
        store.orders.put(o.id, o);
        MyUserKeActivity ke2 = open(MyUserKeActivity.class, null);
        RecyclerView list = ke2.findViewById(R.id.recycler_myke);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals("我的课程", text(ke2, R.id.title_name));
        assertEquals(1, list.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs, and the layout that follows creates the row
        // views so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_mykename);
        assertEquals(store.course(2).name, name.getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(2, next(ke2, LastxqActivity.class).getIntExtra("courseids", 0));
        click(ke2, R.id.lin_back);
        assertTrue(ke2.isFinishing());

        // An empty token has to end with the login toast and the loading dialog closed, not left
        // spinning.
        SpUtil.put("token", "");
        open(MyUserKeActivity.class, null);
        waitUntil(() -> "请先登录".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myCoursesLoggedOutShowsMsgAndHidesLoading() {
        // Expects the same message the server gives TestSupport.post for user/courses with the
        // token currently stored.
        SpUtil.put("token", null);
        open(MyUserKeActivity.class, null);
        // The dialog is taken right after open, while loading, so the last assertion checks that
        // the error reply closed it.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> toast() != null);
        assertEquals(TestSupport.post("user/courses", "").get("msg").getAsString(), toast());
        assertFalse(loading.isShowing());
    }

    @Test
    public void pushBodyOpensCourse() {
        // custom is a JSON string inside the JSON body, which is why its quotes are escaped twice.
        // jump_type 3 with jump_url "3" is expected to open course 3.
        Intent in = new Intent().putExtra("body", "{\"msg_id\":\"m1\",\"body\":{\"custom\":\"{\\\"jump_type\\\":3,\\\"jump_url\\\":\\\"3\\\"}\"}}");
        MyCustomNotificationClickActivity push = open(MyCustomNotificationClickActivity.class, in);
        assertTrue(push.isFinishing());
        Intent main = next(push, NewMainActivity.class);
        // The landing screen only forwards: it passes the jump type on as tstype, and the home
        // screen then opens the course.
        assertEquals(3, main.getIntExtra("tstype", 0));
        NewMainActivity home = open(NewMainActivity.class, main);
        LastxqActivity course = open(LastxqActivity.class, next(home, LastxqActivity.class));
        waitUntil(() -> TestSupport.server().store.course(3).name.equals(text(course, R.id.text_name)));
    }

    @Test
    public void mfrPushOpensMainWithPage() {
        // jump_type 1 carries a page URL, which goes on as tspushid and reaches
        // MoreWebviewActivity as urll.
        Intent in = new Intent().putExtra("body", "{\"body\":{\"custom\":\"{\\\"jump_type\\\":1,\\\"jump_url\\\":\\\"http://x/a\\\"}\"}}");
        MfrMessageActivity push = open(MfrMessageActivity.class, in);
        Intent main = next(push, NewMainActivity.class);
        assertEquals("http://x/a", main.getStringExtra("tspushid"));
        assertTrue(push.isFinishing());
        NewMainActivity home = open(NewMainActivity.class, main);
        assertEquals("http://x/a", next(home, MoreWebviewActivity.class).getStringExtra("urll"));
    }

    @Test
    public void weihuAndRegristOpen() {
        // The image URL points at the stub server, so the screen shows an image the server serves.
        WeiHuActivity weihu = open(WeiHuActivity.class, new Intent().putExtra("weihuimg", FirstPageModel.serverUrl() + "img/weihu.png"));
        assertTrue(weihu.findViewById(R.id.img_weihu).isShown());
        RegristActivity regrist = open(RegristActivity.class, null);
        assertTrue(shadowOf((WebView) regrist.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://"));
        regrist.findViewById(R.id.lin_back).performClick();
        assertTrue(regrist.isFinishing());
    }
}
