/*
 * The share feature that the host hands out: set up with the app's client key, check for the
 * target app, and share a game's media or link to it.
 */
package com.bytedance.ttgame.tob.optional.share.api;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.tob.framework.service.annotation.IService;

public interface IShareService extends IService {
    void init(Context context);

    boolean isDouYinInstalled(Activity activity);

    void share(Activity activity, TTShareModel model);
}
