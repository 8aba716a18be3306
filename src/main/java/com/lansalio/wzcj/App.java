/*
 * Runs once when the process starts. It stores itself for getContext(), initialises the utility
 * library and SpUtil before any write, and creates and registers the WeChat api into
 * GuanggaoActivity's static field. It then copies three live-player account strings from resources
 * into the store and starts push registration, whose token is saved later and asynchronously.
 */
package com.lansalio.wzcj;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.lansalio.wzcj.util.SpUtil;
import com.lansalio.wzcj.view.GuanggaoActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

/**
 * Sets up at start what the screens read: the store, the WeChat api, the push registration
 * (device token) and the live-player account.
 */
public class App extends Application {
    private static App instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Must come before the puts below and before the push callback writes the token.
        SpUtil.init(this);
        String wxAppId = getString(R.string.wx_app_id);
        GuanggaoActivity.wapi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        GuanggaoActivity.wapi.registerApp(wxAppId);
        SpUtil.put("plvuserid", getString(R.string.plv_user_id));
        SpUtil.put("plvappid", getString(R.string.plv_app_id));
        SpUtil.put("plvappSecret", getString(R.string.plv_app_secret));
        PushAgent.getInstance(this).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Written only on success and only when the callback arrives; after a failure this
                // code stores no deviceToken.
                SpUtil.put("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e("App", "push register failed: " + errCode + " " + errDesc);
            }
        });
    }
}
