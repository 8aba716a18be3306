/*
 * Drives WXEntryActivity and BdPhoneActivity with made-up WeChat auth replies and checks where
 * each one leads. Each reply goes through the SDK's own bundle format, so the activity reads it as
 * it would a real one. The stub server turns an auth code c into the unionid "wx_" + c, so a code
 * whose unionid is not yet bound is sent to phone binding, and after binding the same code logs
 * the user straight in. The tests share the server's store and the app's stored keys, so each one
 * uses its own codes.
 */
package com.lansalio.wzcj.login;

import static com.lansalio.wzcj.TestSupport.toast;
import static com.lansalio.wzcj.TestSupport.waitUntil;
import static com.lansalio.wzcj.login.LoginScreenTest.click;
import static com.lansalio.wzcj.login.LoginScreenTest.next;
import static com.lansalio.wzcj.login.LoginScreenTest.type;
import static com.lansalio.wzcj.login.LoginScreenTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.lansalio.wzcj.R;
import com.lansalio.wzcj.TestSupport;
import com.lansalio.wzcj.frag.login.BdPhoneActivity;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.NewMainActivity;
import com.lansalio.wzcj.view.NewOtherLoginActivity;
import com.lansalio.wzcj.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** WeChat sign-in: the auth reply in WXEntryActivity and phone binding in BdPhoneActivity. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    @Before
    public void setUp() {
        // Starts the server once per JVM and sets the wzcj.server property to it; it has to run
        // before any activity sends a request.
        TestSupport.server();
    }

    /** The intent WeChat sends back after the user allows sign-in, as the SDK reads it. */
    static Intent authReply(String code, int errCode) {
        // toBundle writes the response fields into the bundle, and code and errCode are the only
        // fields these tests change.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        // content, ver and pkg go into both the message extras and the checksum call, so the same
        // values have to be used in both places.
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int ver = 638058496;
        return new Intent().putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", ver)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, ver, pkg));
    }

    /**
     * setup() runs create, start and resume, so the activity has already read the reply when this
     * returns.
     */
    static WXEntryActivity reply(String code, int errCode) {
        return Robolectric.buildActivity(WXEntryActivity.class, authReply(code, errCode)).setup().get();
    }

    @Test
    public void unknownAccountIsSentToBindPhone() {
        // The code "new1" gives the unionid "wx_new1", which no account has yet, so the reply has
        // to lead to binding rather than the home screen.
        WXEntryActivity wx = reply("new1", BaseResp.ErrCode.ERR_OK);
        waitUntil(wx::isFinishing);
        Intent bind = next(wx);
        assertEquals(BdPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx_new1", bind.getStringExtra("unionid"));
    }

    @Test
    public void bindPhoneThenWechatLogsIn() {
        String phone = "13800002001";
        // Gives the phone an account on the server and its keys in SpUtil before the bind.
        TestSupport.login(phone);
        NewOtherLoginActivity login = Robolectric.buildActivity(NewOtherLoginActivity.class).setup().get();
        BdPhoneActivity bd = Robolectric.buildActivity(BdPhoneActivity.class,
                new Intent().putExtra("unionid", "wx_bind1")).setup().get();
        type(bd, R.id.login_et_phone, phone);
        click(bd, R.id.tv_findcode);
        // The code is read from the store only after the send has succeeded; read earlier, it
        // could be missing or stale.
        waitToast("发送成功");
        type(bd, R.id.login_et_yzm, TestSupport.lastSmsCode(phone));
        click(bd, R.id.login_btn_getqr);
        waitUntil(bd::isFinishing);
        assertEquals(NewMainActivity.class.getName(), next(bd).getComponent().getClassName());
        assertTrue(login.isFinishing());
        Store store = TestSupport.server().store;
        // Looks up which user the token now stored belongs to, and checks that this user carries
        // the bound unionid.
        int uid = store.tokens.get(SpUtil.getString("token", ""));
        assertEquals("wx_bind1", store.users.get(uid).union_id);

        // Blanks the token so that the following wait ends only when the WeChat login writes a new
        // one.
        SpUtil.put("token", "");
        WXEntryActivity wx = reply("bind1", BaseResp.ErrCode.ERR_OK);
        waitUntil(() -> !SpUtil.getString("token", "").isEmpty());
        // Same user as the bind: the code "bind1" maps to "wx_bind1", which now belongs to uid.
        assertEquals(uid, (int) store.tokens.get(SpUtil.getString("token", "")));
        assertEquals(uid + "", SpUtil.getString("user_id", ""));
        Intent home = next(wx);
        assertEquals(NewMainActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TASK means the home screen replaces the whole stack rather than stacking on it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(wx.isFinishing());
    }

    @Test
    public void failedOrCancelledReplyCloses() {
        // A success status with an empty code has to be refused on the device, with no request and
        // no next screen.
        WXEntryActivity empty = reply("", BaseResp.ErrCode.ERR_OK);
        waitUntil(empty::isFinishing);
        assertNull(next(empty));
        assertEquals("微信授权码为空", toast());
        // Inside this block the server property points at a port where nothing listens, so the
        // login request fails and the activity closes with the server-error toast.
        TestSupport.offline(() -> {
            WXEntryActivity offline = reply("x", BaseResp.ErrCode.ERR_OK);
            waitUntil(offline::isFinishing);
            assertEquals("服务器异常", toast());
        });
        // No wait follows: a cancelled reply closes the activity during setup itself, without any
        // request.
        WXEntryActivity cancelled = reply("x", BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(cancelled.isFinishing());
    }
}
