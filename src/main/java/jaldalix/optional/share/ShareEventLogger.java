/*
 * Builds and sends the share analytics events. logShareRequest sends share_request and
 * logShareResult sends share_result. Each builds a JSON object from the key constants below, adds
 * the current user id, and sends it through the ICoreDataService found in ServiceManager.
 * getContentTypeName turns a TTShareContentType into a share_object_type value.
 * getShareResultStatus turns a channel's numeric code into success, cancel or fail, which
 * DouYinEntryActivity passes back in as the result field.
 */
package jaldalix.optional.share;

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.optional.share.api.TTShareContentType;
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏分享相关埋点
 */
public class ShareEventLogger {

    /**
     * event
     * 分享发起
     */
    public static final String SHARE_REQUEST_LOG = "share_request";

    /**
     * event
     * 分享结果
     */
    public static final String SHARE_RESULT_LOG = "share_result";

    /**
     * user_id
     * 用户id
     */
    public static final String USER_ID_KEY = "user_id";

    /**
     * share_type
     * 分享渠道类型
     */
    public static final String SHARE_TYPE_KEY = "share_type";

    /**
     * share_object_type
     * 分享内容类型，图片、视频、链接、混合等
     */
    public static final String SHARE_OBJECT_TYPE_KEY = "share_object_type";

    /**
     * anchor_type
     * 主播类型
     */
    public static final String ANCHOR_TYPE_KEY = "anchor_type";

    /**
     * result
     * 分享结果
     */
    public static final String RESULT_KEY = "result";

    /**
     * reason
     * 分享失败原因
     */
    public static final String REASON_KEY = "reason";

    /**
     * share_type: douyin_im
     * 分享给抖音好友，渠道类型
     */
    public static final String DOUYIN_IM_CHANNEL = "douyin_im";

    /**
     * share_type: douyin
     * 分享到抖音，渠道类型
     */
    public static final String DOUYIN_CHANNEL = "douyin";

    /**
     * share_type: douyin_capture
     * 分享给抖音拍摄页面，渠道类型
     */
    public static final String DOUYIN_CAPTURE_CHANNEL = "douyin_capture";

    /**
     * share_object_type: video
     * 分享内容为视频
     */
    public static final String VIDEO_TYPE = "video";

    /**
     * share_object_type: link
     * 分享内容为链接
     */
    public static final String LINK_TYPE = "link";

    /**
     * share_object_type: image
     * 分享内容为图片
     */
    public static final String IMAGE_TYPE = "image";

    /**
     * share_object_type: mixed
     * 分享内容为图片和视频
     */
    public static final String MIXED_TYPE = "mixed";

    /**
     * result: 10
     */
    public static final String SHARE_STATUS_10 = "10";

    /**
     * result: 13005
     */
    public static final String SHARE_STATUS_13005 = "13005";

    /**
     * result: success
     * 成功
     */
    public static final String SUCCESS_RESULT = "success";

    /**
     * result: cancel
     * 取消
     */
    public static final String CANCEL_RESULT = "cancel";

    /**
     * result: fail
     * 失败
     */
    public static final String FAIL_RESULT = "fail";

    /**
     * Passed to PatchProxy.proxy with a null target, because every method here is static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void logShareRequest(String shareType, String shareObjType, String anchorType) {
        if (PatchProxy.proxy(new Object[]{shareType, shareObjType, anchorType}, null, changeQuickRedirect, true, "e96cc00776b4234a48deb60a268ff607") != null) {
            return;
        }
        // The service is looked up on every call rather than cached, and it supplies both the user
        // id and the sendLog call.
        ICoreDataService coreDataService = (ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.share");
        try {
            JSONObject params = new JSONObject();
            params.put(SHARE_TYPE_KEY, shareType);
            params.put(SHARE_OBJECT_TYPE_KEY, shareObjType);
            // org.json's put removes the key when the value is null, so a null shareObjType or
            // anchorType leaves that field out of the event instead of failing.
            params.put(ANCHOR_TYPE_KEY, anchorType);
            params.put(USER_ID_KEY, coreDataService.getUserId());
            coreDataService.sendLog(SHARE_REQUEST_LOG, params);
        } catch (JSONException e) {
            // If building the parameters throws, the stack trace is printed, no event is sent, and
            // the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * DouYinEntryActivity passes the output of getShareResultStatus as result and the response's
     * error message as reason; null values drop their keys as in logShareRequest.
     */
    public static void logShareResult(String shareType, String shareObjType, String anchorType, String result,  String reason) {
        if (PatchProxy.proxy(new Object[]{shareType, shareObjType, anchorType, result, reason}, null, changeQuickRedirect, true, "29337426c17e80e51cc68d7e0a81bcd0") != null) {
            return;
        }
        ICoreDataService coreDataService = (ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.share");
        try {
            JSONObject params = new JSONObject();
            params.put(SHARE_TYPE_KEY, shareType);
            params.put(SHARE_OBJECT_TYPE_KEY, shareObjType);
            params.put(ANCHOR_TYPE_KEY, anchorType);
            params.put(RESULT_KEY, result);
            params.put(REASON_KEY, reason);
            params.put(USER_ID_KEY, coreDataService.getUserId());
            coreDataService.sendLog(SHARE_RESULT_LOG, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getContentTypeName(TTShareContentType contentType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contentType}, null, changeQuickRedirect, true, "71b9dca3507d6a2c179cea0337b322b7");
        if (proxy != null) {
            return (String) proxy.result;
        }
        // A null content type maps to null, which the log methods would leave out of the JSON if
        // passed on.
        if (contentType == null) {
            return null;
        }
        // IMAGE_VIDEO maps to mixed, VIDEO to video, IMAGE to image and H5 to link. Any other
        // constant falls to default and yields null.
        switch (contentType) {
            case IMAGE_VIDEO:
                return MIXED_TYPE;
            case VIDEO:
                return VIDEO_TYPE;
            case IMAGE:
                return IMAGE_TYPE;
            case H5:
                return LINK_TYPE;
            default:
                return null;
        }
    }

    /**
     * Codes are read per channel. DY treats only 0 as success and -2 as cancel, while DY_IM and
     * DY_CAPTURE use their own set below. For example, code 20000 gives success for DY_IM but fail
     * for DY.
     */
    public static String getShareResultStatus(int code, TTShareItemType shareType) {
        if (shareType == TTShareItemType.DY) {
            if (code == 0) {
                return ShareEventLogger.SUCCESS_RESULT;
            } else if (code == -2) {
                return ShareEventLogger.CANCEL_RESULT;
            }
        } else if (shareType == TTShareItemType.DY_IM || shareType == TTShareItemType.DY_CAPTURE) {
            if (code == 20000 || code == 0) {
                return ShareEventLogger.SUCCESS_RESULT;
            } else if (code == 20004 || code == 20013) {
                return ShareEventLogger.CANCEL_RESULT;
            }
        }
        // Any code not matched above ends here as fail. So does any share type other than the
        // three Douyin ones, including a null shareType.
        return ShareEventLogger.FAIL_RESULT;
    }
}
