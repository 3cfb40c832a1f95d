/*
 * Stand-in for the open-platform SDK's link card sent to a contact.
 */
package com.bytedance.sdk.open.douyin.model;

public class ContactHtmlObject {
    private String html;
    private String description;
    private String thumbUrl;
    private String title;

    public void setHtml(String html) {
        this.html = html;
    }

    public void setDiscription(String description) {
        this.description = description;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
