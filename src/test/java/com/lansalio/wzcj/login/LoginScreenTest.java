/*
 * Robolectric tests of the SMS-code login screen NewOtherLoginActivity and of CodeActivity:
 * agreement links, phone checks and the resend countdown, logins for new and known users, the
 * agreement prompt and the missing WeChat client. A fresh login screen is built before each test.
 * The helpers run the main looper after each click, type text so watchers fire, and read codes
 * back from the stub server with TestSupport.lastSmsCode. assertHome checks the home intent and
 * then compares every stored session value with the Store.
 */
package com.lansalio.wzcj.login;

import static com.lansalio.wzcj.TestSupport.texts;
import static com.lansalio.wzcj.TestSupport.toast;
import static com.lansalio.wzcj.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.google.android.material.tabs.TabLayout;
import com.lansalio.wzcj.R;
import com.lansalio.wzcj.TestSupport;
import com.lansalio.wzcj.frag.login.CodeActivity;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.MainActivity;
import com.lansalio.wzcj.view.MoreWebviewActivity;
import com.lansalio.wzcj.view.NewMainActivity;
import com.lansalio.wzcj.view.NewOtherLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Store;

/** The SMS-code login screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    private NewOtherLoginActivity a;

    @Before
    public void open() {
        TestSupport.server();
        a = Robolectric.buildActivity(NewOtherLoginActivity.class).setup().get();
    }

    /**
     * Resolves the id on the activity and clicks it the same way as the View overload.
     */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Idling the main looper right after the click runs the work that the click posted before any
     * assertion.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the field's text watchers; CodeActivity submits as soon as a code is typed,
     * without a button click.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Reads this activity's own next started intent, or null if it has started none. Tests use the
     * null to show that nothing was opened yet.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Waiting for the success toast makes sure the request reached the server before its code is
     * read; read too early, lastSmsCode could still be null.
     */
    private void askCode(String phone) {
        type(a, R.id.edit_phone, phone);
        click(a, R.id.btn_getyzm);
        waitToast("发送成功");
        type(a, R.id.edit_yzm, TestSupport.lastSmsCode(phone));
    }

    /**
     * The uid is found by looking up the stored token in the Store's token map. For 13800001002,
     * substring(7) is "1002", so the stored name must be "用户1002".
     */
    private Intent assertHome(String phone) {
        Intent home = next(a);
        assertEquals(NewMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Store store = TestSupport.server().store;
        int uid = store.tokens.get(SpUtil.getString("token", ""));
        assertEquals(uid + "", SpUtil.getString("user_id", ""));
        assertEquals(phone, SpUtil.getString("phone", ""));
        assertEquals(phone, store.users.get(uid).phone);
        assertEquals("用户" + phone.substring(7), SpUtil.getString("username", ""));
        assertTrue(store.refresh.containsKey(SpUtil.getString("refresh_token", "")));
        return home;
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        TextView tv = a.findViewById(R.id.frag_login_tv_agree);
        Store.Info info = TestSupport.server().store.info;
        // The agreement text is only complete once the server info has loaded, so the test waits
        // for the privacy name.
        waitUntil(() -> tv.getText().toString().contains(info.privacy_name));
        Spanned text = (Spanned) tv.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first span must cover the service name and the second the privacy name.
        assertEquals(info.service_name, text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals(info.privacy_name, text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(tv);
        Intent page = next(a);
        assertEquals(MoreWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("urll").endsWith("h5/agreement?kind=privacy"));
        // Building the page from the same intent checks that the WebView really loads urll.
        MoreWebviewActivity web = Robolectric.buildActivity(MoreWebviewActivity.class, page).setup().get();
        assertEquals(page.getStringExtra("urll"), shadowOf((WebView) web.findViewById(R.id.web_more)).getLastLoadedUrl());
        links[0].onClick(tv);
        assertTrue(next(a).getStringExtra("urll").endsWith("h5/agreement?kind=service"));
    }

    @Test
    public void getCodeChecksPhoneAndCountsDown() {
        // An empty phone and then "123" must both be refused by toast, and no code may be recorded
        // for "123".
        click(a, R.id.btn_getyzm);
        waitToast("请输入手机号");
        type(a, R.id.edit_phone, "123");
        click(a, R.id.btn_getyzm);
        waitToast("请输入正确的手机号");
        assertNull(TestSupport.lastSmsCode("123"));
        askCode("13800001001");
        assertNotNull(TestSupport.lastSmsCode("13800001001"));
        TextView time = a.findViewById(R.id.tv_time);
        // Two seconds in, the countdown shows and the button is not clickable; 60 seconds later
        // both are back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, time.getVisibility());
        assertFalse(a.findViewById(R.id.btn_getyzm).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, time.getVisibility());
        assertTrue(a.findViewById(R.id.btn_getyzm).isClickable());
    }

    @Test
    public void newUserGetsRewardDialogThenHome() {
        // Ticks the agreement box first, so login goes ahead without the prompt.
        click(a, R.id.frag_login_btn_agree);
        askCode("13800001002");
        click(a, R.id.btn_login);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.img_sf) != null && ShadowDialog.getLatestDialog().isShowing());
        // A new user must see the reward dialog, and no screen may open until its image is
        // clicked.
        assertNull(next(a));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.img_sf));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent home = assertHome("13800001002");
        assertTrue(a.isFinishing());
        String loginRefresh = SpUtil.getString("refresh_token", "");
        // Opening home with the login intent and selecting the live tab must load the user info
        // and renew the refresh token.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, home).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        waitUntil(() -> main.findViewById(R.id.btn_golive) != null && main.findViewById(R.id.btn_golive).isShown()
                && !SpUtil.getString("infouserid", "").isEmpty() && !loginRefresh.equals(SpUtil.getString("refresh_token", "")));
        assertTrue(TestSupport.server().store.refresh.containsKey(SpUtil.getString("refresh_token", "")));
        TestSupport.settle();
        main.findViewById(R.id.btn_golive).performClick();
        // The viewer extra is the username followed by the user id in full-width brackets.
        assertEquals("用户1002（" + SpUtil.getString("user_id", "") + "）",
                TestSupport.next(PLVLCCloudClassActivity.class).getStringExtra("plv_viewer"));
    }

    @Test
    public void knownUserWithWrongThenRightCodeGoesHome() {
        String phone = "13800001003";
        TestSupport.login(phone);
        // Blanking the token logs out locally while the user stays in the Store, so this login is
        // for a known user.
        SpUtil.put("token", "");
        click(a, R.id.frag_login_ll_agree);
        askCode(phone);
        // Picks a code that surely differs from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        type(a, R.id.edit_yzm, "000000".equals(TestSupport.lastSmsCode(phone)) ? "111111" : "000000");
        click(a, R.id.btn_login);
        // A wrong code must show an error dialog and leave the screen open with nothing started.
        waitUntil(() -> !a.isFinishing() && dialogText(ShadowDialog.getLatestDialog()).contains("验证码错误"));
        assertNull(next(a));
        type(a, R.id.edit_yzm, TestSupport.lastSmsCode(phone));
        click(a, R.id.btn_login);
        waitUntil(a::isFinishing);
        assertHome(phone);
    }

    @Test
    public void loginWithoutAgreementAsksFirst() {
        String phone = "13800001004";
        TestSupport.login(phone);
        askCode(phone);
        click(a, R.id.btn_login);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(d).contains("您是否阅读并同意"));
        // Cancelling only closes the prompt; the next login tap has to show a new one.
        click(d.findViewById(R.id.dialog_agree_btn_cancel));
        assertFalse(d.isShowing());
        click(a, R.id.btn_login);
        Dialog d2 = ShadowDialog.getLatestDialog();
        assertTrue(d2 != d && d2.isShowing());
        // Agreeing in the prompt carries on with the login without another tap.
        click(d2.findViewById(R.id.dialog_agree_btn_sure));
        waitUntil(a::isFinishing);
        assertHome(phone);
    }

    @Test
    public void wechatLoginTellsThatWechatIsMissing() {
        click(a, R.id.lin_wxlogin);
        // The first tap goes through the agreement dialog. After the toast is reset, a second tap
        // must toast again with no agreement click, so one agreement is enough.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree_btn_sure));
        waitToast("您还未安装微信客户端");
        ShadowToast.reset();
        click(a, R.id.lin_wxlogin);
        waitToast("您还未安装微信客户端");
    }

    @Test
    public void codeScreenSendsChecksLogsInAndGoesBack() {
        String phone = "13800001005";
        // CodeActivity sends the code for the phone extra on its own when it starts.
        CodeActivity c = Robolectric.buildActivity(CodeActivity.class, new Intent().putExtra("phone", phone)).setup().get();
        waitToast("发送成功");
        String code = TestSupport.lastSmsCode(phone);
        type(c, R.id.frag_code_et, "000000".equals(code) ? "111111" : "000000");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && dialogText(ShadowDialog.getLatestDialog()).contains("验证码错误"));
        type(c, R.id.frag_code_et, code);
        waitUntil(c::isFinishing);
        // On success this screen starts MainActivity, not NewMainActivity.
        assertEquals(MainActivity.class.getName(), next(c).getComponent().getClassName());
        int uid = TestSupport.server().store.tokens.get(SpUtil.getString("token", ""));
        assertEquals(uid + "", SpUtil.getString("user_id", ""));
        assertEquals(phone, SpUtil.getString("phone", ""));
        CodeActivity back = Robolectric.buildActivity(CodeActivity.class, new Intent().putExtra("phone", phone)).setup().get();
        click(back, R.id.frag_code_ll_back);
        assertTrue(back.isFinishing());
    }

    /**
     * Gathers all text shown in the dialog's window through TestSupport.texts.
     */
    static String dialogText(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    /**
     * Matches by contains, so a toast with extra text still passes; toast() is null before any
     * toast.
     */
    static void waitToast(String text) {
        waitUntil(() -> toast() != null && toast().contains(text));
    }
}
