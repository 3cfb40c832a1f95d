/*
 * Stand-in for the anchor module and its server: it answers from what it is given, the client key
 * from initAnchor and the extra JSON, with code 0 once initialised and NOT_INITIALISED before.
 */
package com.bytedance.ttgame.tob.optional.anchor.impl;

import android.content.Context;

import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService;
import com.bytedance.ttgame.tob.optional.anchor.api.callback.DYAnchorCallBack;

import org.json.JSONObject;

public class AnchorService implements IAnchorService {
    public static final int NOT_INITIALISED = -1;
    private final int anchorType;
    private final String anchorIconUrl;
    private final String anchorTitle;
    private String clientKey;

    public AnchorService(int anchorType, String anchorIconUrl, String anchorTitle) {
        this.anchorType = anchorType;
        this.anchorIconUrl = anchorIconUrl;
        this.anchorTitle = anchorTitle;
    }

    @Override
    public void initAnchor(Context context, String clientKey) {
        this.clientKey = clientKey;
    }

    @Override
    public int getAnchorType() {
        return anchorType;
    }

    @Override
    public String getAnchorIconUrl() {
        return anchorIconUrl;
    }

    @Override
    public String getAnchorTitle() {
        return anchorTitle;
    }

    @Override
    public void getAnchorInfo(JSONObject extra, DYAnchorCallBack callBack) {
        if (clientKey == null) {
            callBack.onDone(NOT_INITIALISED, null);
            return;
        }
        callBack.onDone(0, "{\"client_key\":" + JSONObject.quote(clientKey) + ",\"extra\":" + extra + "}");
    }
}
