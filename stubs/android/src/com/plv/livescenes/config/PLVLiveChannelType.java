// Stands in for PolyV live SDK's channel type enum.
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    PPT, ALONE
}
