/*
 * Stand-in for the open-platform SDK's anchor: the link shown on a shared video.
 */
package com.bytedance.sdk.open.aweme.base;

public class AnchorObject {
    private int anchorBusinessType;
    private String anchorIconUrl;
    private String anchorTitle;
    private String anchorContent;

    public void setAnchorBusinessType(int anchorBusinessType) {
        this.anchorBusinessType = anchorBusinessType;
    }

    public void setAnchorIconUrl(String anchorIconUrl) {
        this.anchorIconUrl = anchorIconUrl;
    }

    public void setAnchorTitle(String anchorTitle) {
        this.anchorTitle = anchorTitle;
    }

    public void setAnchorContent(String anchorContent) {
        this.anchorContent = anchorContent;
    }
}
