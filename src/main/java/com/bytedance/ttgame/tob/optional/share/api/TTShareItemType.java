/*
 * Where a share goes: to the app, to a contact in it, or to its record page.
 */
package com.bytedance.ttgame.tob.optional.share.api;

import jaldalix.optional.share.ShareEventLogger;

public enum TTShareItemType {
    DY(ShareEventLogger.DOUYIN_CHANNEL),
    DY_IM(ShareEventLogger.DOUYIN_IM_CHANNEL),
    DY_CAPTURE(ShareEventLogger.DOUYIN_CAPTURE_CHANNEL);

    private final String channel;

    TTShareItemType(String channel) {
        this.channel = channel;
    }

    /**
     * The share_type that the events carry for this kind of share.
     */
    public static String getChannel(TTShareItemType type) {
        return type == null ? null : type.channel;
    }
}
