package com.lansalio.wzcj.login;

import static com.lansalio.wzcj.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.lansalio.wzcj.TestSupport;
import com.lansalio.wzcj.model.FirstPageModel;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.Store;

/** MainActivity at start renews the session with the stored refresh token and stores the user's info, then follows its link or push. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void refreshesTokenAndStoresUserInfo() {
        String phone = "13800003001";
        JsonObject session = TestSupport.login(phone);
        String oldRefresh = SpUtil.getString("refresh_token", "");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Both the renewed refresh token and the stored user info are awaited before checking the
        // Store.
        waitUntil(() -> !oldRefresh.equals(SpUtil.getString("refresh_token", "")) && !SpUtil.getString("infousername", "").isEmpty());
        Store store = TestSupport.server().store;
        // The old refresh token must be gone from the Store, so each one works only once.
        assertFalse(store.refresh.containsKey(oldRefresh));
        assertTrue(store.refresh.containsKey(SpUtil.getString("refresh_token", "")));
        int uid = session.get("user_id").getAsInt();
        assertEquals(uid, (int) store.tokens.get(SpUtil.getString("token", "")));
        assertEquals("用户3001", SpUtil.getString("infousername", ""));
        assertEquals(phone, SpUtil.getString("infophone", ""));
        assertEquals(uid + "", SpUtil.getString("infouserid", ""));
        assertTrue(SpUtil.getString("headurl", "").endsWith(".png"));
        // No log message may contain the current access token.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains(SpUtil.getString("token", "")));
    }

    /** A wzcj://open link opens only the server's own pages; a link or push with a missing or odd value leaves the home page as it is. */
    @Test
    public void linksOpenOnlyServerPagesAndOddValuesStayHome() {
        TestSupport.login("13800003002");
        // no timed live pop-up from the home page during this test
        SPUtils.getInstance().put("livelog", System.currentTimeMillis() - 1000);
        // The url must lie under FirstPageModel.serverUrl() to open.
        String page = FirstPageModel.serverUrl() + "h5/agreement?kind=service";
        MainActivity main = open(new Intent(Intent.ACTION_VIEW, Uri.parse("wzcj://open?jump_type=1&jump_url=" + Uri.encode(page))));
        assertEquals(page, shadowOf(main).getNextStartedActivity().getStringExtra("urll"));
        // A foreign host, a link with no query and jump_type 2 with a non-url value must each
        // start nothing.
        for (String link : new String[] {"?jump_type=1&jump_url=" + Uri.encode("http://other.example/x"), "", "?jump_type=2&jump_url=abc"}) {
            main = open(new Intent(Intent.ACTION_VIEW, Uri.parse("wzcj://open" + link)));
            assertNull(link, shadowOf(main).getNextStartedActivity());
        }
        // A push whose id "abc" is not a number starts nothing and leaves MainActivity open.
        main = open(new Intent().putExtra("tstype", 2).putExtra("tspushid", "abc"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    private static MainActivity open(Intent in) {
        return Robolectric.buildActivity(MainActivity.class, in).setup().get();
    }
}
