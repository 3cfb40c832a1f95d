/*
 * What the game shares, where to, and the callback for its outcome. The game fills it with the
 * setters; the media lists hold file paths, and the link fields are for H5 shares.
 */
package com.bytedance.ttgame.tob.optional.share.api;

import com.bytedance.ttgame.tob.optional.share.api.callback.TTShareEventCallback;

import org.json.JSONObject;

import java.util.ArrayList;

public class TTShareModel {
    /**
     * The target picks the channel that events report as share_type ("douyin", "douyin_im" or
     * "douyin_capture"). It also picks which reply codes count as success or cancel.
     */
    private TTShareItemType shareType;
    /**
     * The content type picks which media list goes into the request: IMAGE maps to mImagePaths,
     * VIDEO to mVideoPaths and IMAGE_VIDEO to mMediaPaths. The events report it as image, video,
     * mixed or link.
     */
    private TTShareContentType shareContentType;
    /**
     * The callback receives one TTShareResult per share: either at once when the share is refused,
     * or later from the app's reply.
     */
    private TTShareEventCallback eventCallBack;
    /**
     * Each path is stored as given. Whether it is sent as a file path or prefixed with the
     * file-provider content URI depends on the installed app's version.
     */
    private ArrayList<String> imageList;
    private ArrayList<String> videoList;
    private ArrayList<String> imageVideoList;
    /**
     * Only H5 shares to a contact read these four fields, sent as html, title, description and
     * thumbUrl.
     */
    private String linkUrl;
    private String title;
    private String text;
    private String thumbnailUrl;
    /**
     * The state is expected to come back as the request's mState.
     */
    private String state;
    private ArrayList<String> hashTagList;
    /**
     * This flag is expected in the request as shareToPublish.
     */
    private boolean shareToPublish;
    private TTMicroAppInfo microAppInfo;
    /**
     * Its keys are merged into the anchor content's extra, together with the app id and a
     * fromsource value.
     */
    private JSONObject gameExtra;

    public TTShareItemType getShareType() {
        return shareType;
    }

    public void setShareType(TTShareItemType shareType) {
        this.shareType = shareType;
    }

    public TTShareContentType getShareContentType() {
        return shareContentType;
    }

    public void setShareContentType(TTShareContentType shareContentType) {
        this.shareContentType = shareContentType;
    }

    public TTShareEventCallback getEventCallBack() {
        return eventCallBack;
    }

    public void setEventCallBack(TTShareEventCallback eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    /**
     * The getters return the stored lists themselves, not copies. A caller that edits a returned
     * list therefore edits the model.
     */
    public ArrayList<String> getImageList() {
        return imageList;
    }

    /**
     * The setter keeps the caller's list as is, so later changes by the caller also show in the
     * model.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public ArrayList<String> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<String> videoList) {
        this.videoList = videoList;
    }

    public ArrayList<String> getImageVideoList() {
        return imageVideoList;
    }

    public void setImageVideoList(ArrayList<String> imageVideoList) {
        this.imageVideoList = imageVideoList;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<String> getHashTagList() {
        return hashTagList;
    }

    public void setHashTagList(ArrayList<String> hashTagList) {
        this.hashTagList = hashTagList;
    }

    public boolean getShareToPublish() {
        return shareToPublish;
    }

    public void setShareToPublish(boolean shareToPublish) {
        this.shareToPublish = shareToPublish;
    }

    public TTMicroAppInfo getMicroAppInfo() {
        return microAppInfo;
    }

    public void setMicroAppInfo(TTMicroAppInfo microAppInfo) {
        this.microAppInfo = microAppInfo;
    }

    public JSONObject getGameExtra() {
        return gameExtra;
    }

    public void setGameExtra(JSONObject gameExtra) {
        this.gameExtra = gameExtra;
    }
}
