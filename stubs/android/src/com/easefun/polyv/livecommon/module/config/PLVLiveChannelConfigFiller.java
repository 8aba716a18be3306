// Stands in for PolyV scene module's channel config filler: keeps the live account.
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {
    static String userId, appId, appSecret;

    public static void setupAccount(String userId, String appId, String appSecret) {
        PLVLiveChannelConfigFiller.userId = userId;
        PLVLiveChannelConfigFiller.appId = appId;
        PLVLiveChannelConfigFiller.appSecret = appSecret;
    }
}
