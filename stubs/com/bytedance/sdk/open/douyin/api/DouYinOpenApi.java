/*
 * Stand-in for the open-platform SDK's API object and the app on the other side. What the app
 * supports is read from its package's presence and version code in the PackageManager. Each request
 * goes to the app's package as an Intent: its type, its fields as JSON, the client key and the
 * caller's package. The app's reply (reply) goes to the request's callerLocalEntry with the reply's
 * type and fields as JSON under the same keys, and handleIntent turns that into the matching
 * response.
 */
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DouYinOpenApi {
    public static final String APP_PACKAGE = "com.ss.android.ugc.aweme";
    public static final String ACTION_REQUEST = "com.bytedance.sdk.open.action.REQUEST";
    public static final String EXTRA_TYPE = "open_type";
    public static final String EXTRA_BODY = "open_body";
    public static final String EXTRA_CLIENT_KEY = "open_client_key";
    public static final String EXTRA_CALLER_PACKAGE = "open_caller_package";
    /** The first app version codes that support each feature. */
    public static final long FILE_PROVIDER_VERSION = 2;
    public static final long CONTACTS_VERSION = 3;
    public static final long RECORD_PAGE_VERSION = 4;
    public static final long MIX_SHARE_VERSION = 5;
    private static final Gson gson = new Gson();
    private final Activity activity;
    private final String clientKey;

    public DouYinOpenApi(Activity activity, String clientKey) {
        this.activity = activity;
        this.clientKey = clientKey;
    }

    private long appVersion() {
        try {
            return activity.getPackageManager().getPackageInfo(APP_PACKAGE, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public boolean isAppInstalled() {
        return appVersion() >= 0;
    }

    public boolean isShareSupportFileProvider() {
        return appVersion() >= FILE_PROVIDER_VERSION;
    }

    public boolean isAppSupportShareToContacts() {
        return appVersion() >= CONTACTS_VERSION;
    }

    public boolean isSupportOpenRecordPage() {
        return appVersion() >= RECORD_PAGE_VERSION;
    }

    public boolean isAppSupportMixShare() {
        return appVersion() >= MIX_SHARE_VERSION;
    }

    public void share(Share.Request request) {
        send(request);
    }

    public void shareToContacts(ShareToContact.Request request) {
        send(request);
    }

    public void openRecordPage(OpenRecord.Request request) {
        send(request);
    }

    private void send(BaseReq request) {
        activity.startActivity(new Intent(ACTION_REQUEST).setPackage(APP_PACKAGE)
                .putExtra(EXTRA_TYPE, request.getType())
                .putExtra(EXTRA_BODY, gson.toJson(request))
                .putExtra(EXTRA_CLIENT_KEY, clientKey)
                .putExtra(EXTRA_CALLER_PACKAGE, activity.getPackageName()));
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        Class<? extends BaseResp> type = null;
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case Share.Response.TYPE:
                type = Share.Response.class;
                break;
            case ShareToContact.Response.TYPE:
                type = ShareToContact.Response.class;
                break;
            case OpenRecord.Response.TYPE:
                type = OpenRecord.Response.class;
                break;
        }
        String body = intent.getStringExtra(EXTRA_BODY);
        if (type == null || body == null) {
            handler.onErrorIntent(intent);
            return false;
        }
        handler.onResp(gson.fromJson(body, type));
        return true;
    }

    /**
     * The app's side: its reply to a request that it was sent.
     */
    public static Intent reply(Intent request, BaseResp response) {
        String entry = gson.fromJson(request.getStringExtra(EXTRA_BODY), JsonObject.class).get("callerLocalEntry").getAsString();
        return new Intent().setClassName(request.getStringExtra(EXTRA_CALLER_PACKAGE), entry)
                .putExtra(EXTRA_TYPE, response.getType())
                .putExtra(EXTRA_BODY, gson.toJson(response));
    }
}
