package com.bytedance.ttgame.tob.optional.share.impl

import android.app.Activity
import android.content.Context

import com.bytedance.ttgame.tob.optional.share.api.IShareService
import com.bytedance.ttgame.tob.optional.share.api.TTShareModel

import jaldalix.optional.share.DouYinShareHelper

/**
 * The plug-in's IShareService, as the host gets it from ServiceManager: each call goes to
 * DouYinShareHelper.
 */
class ShareService : IShareService {
    override fun init(context: Context) = DouYinShareHelper.init(context)

    override fun isDouYinInstalled(activity: Activity) = DouYinShareHelper.isDouYinInstalled(activity)

    override fun share(activity: Activity, model: TTShareModel) = DouYinShareHelper.share(activity, model)
}
