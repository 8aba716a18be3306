package com.lansalio.wzcj.login;

import static com.lansalio.wzcj.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lansalio.wzcj.TestSupport;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** MainActivity at start renews the session with the stored refresh token and stores the user's info. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void refreshesTokenAndStoresUserInfo() {
        String phone = "13800003001";
        JsonObject session = TestSupport.login(phone);
        String oldRefresh = SpUtil.getString("refresh_token", "");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> !oldRefresh.equals(SpUtil.getString("refresh_token", "")) && !SpUtil.getString("infousername", "").isEmpty());
        Store store = TestSupport.server().store;
        assertFalse(store.refresh.containsKey(oldRefresh));
        assertTrue(store.refresh.containsKey(SpUtil.getString("refresh_token", "")));
        int uid = session.get("user_id").getAsInt();
        assertEquals(uid, (int) store.tokens.get(SpUtil.getString("token", "")));
        assertEquals("用户3001", SpUtil.getString("infousername", ""));
        assertEquals(phone, SpUtil.getString("infophone", ""));
        assertEquals(uid + "", SpUtil.getString("infouserid", ""));
        assertTrue(SpUtil.getString("headurl", "").endsWith(".png"));
    }
}
