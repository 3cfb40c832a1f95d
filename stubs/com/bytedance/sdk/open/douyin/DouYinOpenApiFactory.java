/*
 * Stand-in for the open-platform SDK's factory: it keeps the config from init, and creates an API
 * object only once that is set. Nothing reads the caller config that initConfig is given.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.api.IOpenConfig;

public class DouYinOpenApiFactory {
    private static DouYinOpenConfig config;

    public static void init(DouYinOpenConfig config) {
        DouYinOpenApiFactory.config = config;
    }

    public static void initConfig(Context context, IOpenConfig openConfig) {
    }

    public static DouYinOpenConfig getConfig() {
        return config;
    }

    public static DouYinOpenApi create(Activity activity) {
        return config == null ? null : new DouYinOpenApi(activity, config.clientKey);
    }
}
