/*
 * Receives the result the Douyin app sends back, turns it into a TTShareResult for the callback
 * held by DouYinShareHelper, logs it through ShareEventLogger, and closes. onCreate creates the
 * Douyin open API and hands it the launching intent, and the API then calls onResp, onReq or
 * onErrorIntent on this same object. onResp picks one of three branches by response kind. Each
 * branch has its own channel name and TTShareItemType for the result status. Content and anchor
 * type are read from DouYinShareHelper's shared instance.
 */
package com.bytedance.ttgame.tob.optional.share.impl.callback;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType;
import com.bytedance.ttgame.tob.optional.share.api.TTShareResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.activity.GeneratePluginActivity;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import jaldalix.optional.share.DouYinShareHelper;
import jaldalix.optional.share.ShareEventLogger;

public class DouYinEntryActivity extends GeneratePluginActivity implements IApiEventHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate, and stays null if the factory returns null.
     */
    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null PatchProxy result means the call was taken over, so the whole body, including
        // super.onCreate, is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "78ac3bce2642d648335642d3cb636d49") != null) {
            return;
        }
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // Without an API object the intent is not handled, so none of the callbacks below run and
        // this class does not finish the activity.
        if (douYinOpenApi == null) {
            return;
        }
        // Passing this activity as the handler is what routes the parsed intent back to onResp,
        // onReq or onErrorIntent.
        douYinOpenApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onErrorIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, "7ef646fe253ea6ede91170b1f0142ec3") != null) {
            return;
        }
        // An intent that cannot be handled ends the activity with no result sent to
        // DouYinShareHelper or the event log.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        if (PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, "50875c58bc02bca12388738d3879346f") != null) {
            return;
        }
        req = (BaseReq) ZeusTransformUtils.wrapperContextForParams(req, BaseReq.class, "jaldalix.plugin.share");
    }

    @Override
    public void onResp(BaseResp resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, "b29ccced3eae3ebc2d994f758725bac5") != null) {
            return;
        }
        // Every later cast and instanceOf check in this method goes through ZeusTransformUtils
        // with the same package name that getPluginPkgName returns.
        resp = (BaseResp) ZeusTransformUtils.wrapperContextForParams(resp, BaseResp.class, "jaldalix.plugin.share");
        // type 4: Douyin share response
        if (resp.getType() == 4) {
            Share.Response response = (Share.Response) ZeusTransformUtils.preCheckCast(resp, Share.Response.class, "jaldalix.plugin.share");
            ALogger.i("ShareResult", "抖音分享结果," + "errorCode: " + response.errorCode + "subcode" + response.subErrorCode + " Error Msg : " + response.errorMsg);
            DouYinShareHelper.INSTANCE.getEventCallBack().onShareResultEvent(
                    new TTShareResult(response.errorCode, response.subErrorCode, response.errorMsg)
            );
            // Only this branch passes an anchor type. errorCode picks the status through the DY
            // rules of getShareResultStatus, so -2 logs cancel and 20000 logs fail.
            ShareEventLogger.logShareResult(ShareEventLogger.DOUYIN_CHANNEL, DouYinShareHelper.INSTANCE.getContentType(), DouYinShareHelper.INSTANCE.getAnchorType(),
                    ShareEventLogger.getShareResultStatus(response.errorCode, TTShareItemType.DY), response.errorMsg);
        } else if (ZeusTransformUtils.instanceOf(resp, ShareToContact.Response.class)) {
            ShareToContact.Response response = (ShareToContact.Response) ZeusTransformUtils.preCheckCast(resp, ShareToContact.Response.class, "jaldalix.plugin.share");
            ALogger.i("ShareResult", "抖音好友分享结果," + "errorCode: " + response.errorCode + response.errorMsg);
            DouYinShareHelper.INSTANCE.getEventCallBack().onShareResultEvent(
                    new TTShareResult(response.errorCode, response.errorCode, response.errorMsg)
            );
            // anchorType is null here, so the logged event has no anchor_type key. A code of 20000
            // or 0 logs success under the DY_IM rules.
            ShareEventLogger.logShareResult(ShareEventLogger.DOUYIN_IM_CHANNEL, DouYinShareHelper.INSTANCE.getContentType(), null,
                    ShareEventLogger.getShareResultStatus(response.errorCode, TTShareItemType.DY_IM), response.errorMsg);
        } else if (ZeusTransformUtils.instanceOf(resp, OpenRecord.Response.class)) {
            OpenRecord.Response response = (OpenRecord.Response) ZeusTransformUtils.preCheckCast(resp, OpenRecord.Response.class, "jaldalix.plugin.share");
            ALogger.i("ShareResult", "打开抖音拍摄页结果," + "errorCode: " + response.errorCode + response.errorMsg);
            DouYinShareHelper.INSTANCE.getEventCallBack().onShareResultEvent(
                    new TTShareResult(response.errorCode, response.errorCode, response.errorMsg)
            );
            // Same reporting as the contact branch but with the capture channel and DY_CAPTURE,
            // whose code rules match DY_IM.
            ShareEventLogger.logShareResult(ShareEventLogger.DOUYIN_CAPTURE_CHANNEL, DouYinShareHelper.INSTANCE.getContentType(), null,
                    ShareEventLogger.getShareResultStatus(response.errorCode, TTShareItemType.DY_CAPTURE), response.errorMsg);
        }
        // Reached after every branch, including a response that matches none of them, which closes
        // the activity without reporting any result.
        finish();
    }

    /**
     * Must stay equal to the package name string passed to every ZeusTransformUtils call in this
     * class, since those calls repeat it literally.
     */
    public String getPluginPkgName() {
        return "jaldalix.plugin.share";
    }
}
