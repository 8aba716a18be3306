// Stands in for PolyV live SDK's scene login manager: accepts any non-empty account and channel.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * No server check happens: any four non-empty values succeed, always as channel type ALONE,
     * unlike PolyV's SDK.
     */
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                             final OnLoginListener<PLVLiveLoginResult> listener) {
        final String missing = TextUtils.isEmpty(appId) ? "appId" : TextUtils.isEmpty(appSecret) ? "appSecret"
                : TextUtils.isEmpty(userId) ? "userId" : TextUtils.isEmpty(channelId) ? "channelId" : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (missing == null) {
                    listener.onLoginSuccess(new PLVLiveLoginResult(PLVLiveChannelType.ALONE));
                } else {
                    String msg = "登录失败：" + missing + " 为空";
                    listener.onLoginFailed(msg, new IllegalArgumentException(msg));
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
