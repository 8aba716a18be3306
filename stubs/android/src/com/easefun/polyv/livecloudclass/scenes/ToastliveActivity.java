// Stands in for the app's PolyV live room variant launched from the home page: the same plain player screen.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;

public class ToastliveActivity extends PLVLCCloudClassActivity {
    public static PLVLaunchResult launchLivexs(Activity activity, String channelId, PLVLiveChannelType channelType,
                                               String viewerId, String viewerName, String avatar, String plvUserId,
                                               String appId, String appSecret, String showLong, int courseId) {
        return launch(activity, ToastliveActivity.class, channelId, String.valueOf(courseId), join(viewerName, viewerId));
    }
}
