/*
 * start first clears any floating player and reads the account and live settings from preferences
 * on the calling thread, then passes them to the login manager. The listener runs done before
 * anything else on either outcome. After that it either launches the cloud-class player for the
 * channel or shows a toast.
 */
package com.lansalio.wzcj.util;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.lansalio.wzcj.R;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;

/** Logs into the live service with the app's account and opens the player, as the course page does. */
public final class LiveLogin {
    private LiveLogin() {
    }

    /** done runs once the login has answered, success or not. */
    public static void start(Activity activity, PLVSceneLoginManager loginManager, String channelId, int courseid,
                             String ketittle, String userType, Runnable done) {
        PLVFloatingPlayerManager.getInstance().clear();
        // Each value defaults to an empty string when missing, and the login is still attempted
        // with those values.
        String userId = SpUtil.getString("infouserid", "");
        String name = SpUtil.getString("infousername", "");
        String headurl = SpUtil.getString("headurl", "");
        String urlfx = SPUtils.getInstance().getString("url_fx", "");
        String plvUserId = SpUtil.getString("plvuserid", "");
        String appId = SpUtil.getString("plvappid", "");
        String appSecret = SpUtil.getString("plvappSecret", "");
        loginManager.loginLiveNew(appId, appSecret, plvUserId, channelId, new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
            @Override
            public void onLoginSuccess(PLVLiveLoginResult result) {
                done.run();
                // If the activity is finishing, the account setup and the player launch are both
                // skipped.
                if (activity.isFinishing()) return;
                // Registers the same user id, app id and secret that the login used with the
                // player configuration, before the launch.
                PLVLiveChannelConfigFiller.setupAccount(plvUserId, appId, appSecret);
                PLVLiveChannelType channelType = result.getChannelTypeNew();
                // Only channel types that the cloud-class scene supports are launched; any other
                // type shows the not-supported toast.
                if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                    PLVLaunchResult playResult = PLVLCCloudClassActivity.launchLive(activity, channelId, channelType,
                            userId, name, headurl, courseid + "", urlfx, ketittle, userType);
                    if (!playResult.isSuccess()) ToastUtils.showShort(playResult.getErrorMessage());
                } else {
                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                }
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable error) {
                done.run();
                ToastUtils.showShort(errorMsg);
                PLVCommonLog.e("LiveLogin", "loginLive onLoginFailed:" + error.getMessage());
            }
        });
    }
}
