/*
 * Stand-in for the anchor module's service: the anchor shown on a shared video, and its content,
 * which the anchor server gives once the module is initialised with the app's client key.
 */
package com.bytedance.ttgame.tob.optional.anchor.api;

import android.content.Context;

import com.bytedance.ttgame.tob.framework.service.annotation.IService;
import com.bytedance.ttgame.tob.optional.anchor.api.callback.DYAnchorCallBack;

import org.json.JSONObject;

public interface IAnchorService extends IService {
    void initAnchor(Context context, String clientKey);

    int getAnchorType();

    String getAnchorIconUrl();

    String getAnchorTitle();

    void getAnchorInfo(JSONObject extra, DYAnchorCallBack callBack);
}
