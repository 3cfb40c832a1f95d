package com.bytedance.ttgame.tob.optional.share.impl.utils

import android.app.Activity

import com.bytedance.sdk.open.douyin.api.IOpenConfig

/**
 * The caller config that the open API factory keeps, made for the sharing activity.
 */
class OpenApiInitConfig(activity: Activity) : IOpenConfig
