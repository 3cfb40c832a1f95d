/*
 * The micro-app card that a share or a record page can carry.
 */
package com.bytedance.ttgame.tob.optional.share.api;

/**
 * The four values are fixed at construction and never change. ShareServiceTest expects them to
 * reach the request's mMicroAppInfo under the same four names.
 */
public class TTMicroAppInfo {
    private final String appId;
    private final String appTitle;
    private final String appUrl;
    private final String description;

    public TTMicroAppInfo(String appId, String appTitle, String appUrl, String description) {
        this.appId = appId;
        this.appTitle = appTitle;
        this.appUrl = appUrl;
        this.description = description;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getDescription() {
        return description;
    }
}
