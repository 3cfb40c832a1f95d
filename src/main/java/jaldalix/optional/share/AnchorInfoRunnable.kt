/*
 * Fills an AnchorObject from the anchor service and attaches it to a share request once the
 * service reports success. DouYinShareHelper.attachAnchor builds it with a fresh AnchorObject, the
 * model and the request, and OptionalServiceManager calls run with the resolved service. run
 * narrows the service to non-null and hands it to fetchAnchorInfo. fetchAnchorInfo copies type,
 * icon and title, adds identifying keys to the extra JSON and asks for the anchor content.
 */
package jaldalix.optional.share

import com.bytedance.sdk.open.aweme.base.AnchorObject
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.base.api.service.OptionalServiceManager
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService
import com.bytedance.ttgame.tob.optional.anchor.api.callback.DYAnchorCallBack
import com.bytedance.ttgame.tob.optional.share.api.TTShareModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.volcengine.zeus.transform.ZeusTransformUtils

import org.json.JSONObject

class AnchorInfoRunnable(anchorObject: AnchorObject, model: TTShareModel, request: Share.Request) : OptionalServiceManager.ServiceRunnable<IAnchorService> {
    companion object {
        /**
         * run, fetchAnchorInfo and the callback each pass this to PatchProxy.proxy, and skip their
         * own work when that call returns non-null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val anchorObject: AnchorObject
    private val model: TTShareModel
    private val request: Share.Request

    init {
        this.anchorObject = ZeusTransformUtils.wrapperContextForParams(anchorObject, AnchorObject::class.java, "jaldalix.plugin.share") as AnchorObject
        this.model = model
        this.request = ZeusTransformUtils.wrapperContextForParams(request, Share.Request::class.java, "jaldalix.plugin.share") as Share.Request
    }

    override fun run(anchorService: IAnchorService?) {
        if (PatchProxy.proxy(arrayOf<Any?>(anchorService), this, changeQuickRedirect, false, "d5eb8b6014cc94babd929b1099cfc694") != null) {
            return
        }
        fetchAnchorInfo(ZeusTransformUtils.preCheckCast(anchorService, IAnchorService::class.java, "jaldalix.plugin.share") as IAnchorService)
    }

    fun fetchAnchorInfo(anchorService: IAnchorService) {
        if (PatchProxy.proxy(arrayOf<Any?>(anchorService), this, changeQuickRedirect, false, "2464df22241d1f7ef1bee0ca730cff4a") != null) {
            return
        }
        val wrappedAnchorService = ZeusTransformUtils.wrapperContextForParams(anchorService, IAnchorService::class.java, "jaldalix.plugin.share") as IAnchorService
        val anchorType = wrappedAnchorService.anchorType
        this.anchorObject.setAnchorBusinessType(anchorType)
        // Overwritten on every fetch; shareToDouYin logs this text as the anchor type.
        DouYinShareHelper.anchorType = anchorType.toString()
        this.anchorObject.setAnchorIconUrl(wrappedAnchorService.anchorIconUrl)
        this.anchorObject.setAnchorTitle(wrappedAnchorService.anchorTitle)
        // An existing gameExtra is reused, so the appid and fromsource keys below are written into
        // the model's own object; a new JSONObject is made only when it is null.
        var extra: JSONObject? = this.model.gameExtra
        if (extra == null) {
            extra = JSONObject()
        }
        val coreDataService = ServiceManager.getService(ICoreDataService::class.java)
        extra.put("appid", (ZeusTransformUtils.preCheckCast(coreDataService, ICoreDataService::class.java, "jaldalix.plugin.share") as ICoreDataService).config.appId)
        extra.put("fromsource", "jaldalix_android")
        wrappedAnchorService.getAnchorInfo(extra, ZeusTransformUtils.preCheckCast(object : DYAnchorCallBack {
            override fun onDone(code: Int, anchorContent: String?) {
                if (PatchProxy.proxy(arrayOf<Any?>(code, anchorContent), this, changeQuickRedirect, false, "03c8e6f7dbe828cc2802f400bece2700") != null) {
                    return
                }
                // A non-zero code is only logged: the content stays unset and request.mAnchorInfo
                // is left as it was.
                if (code != 0) {
                    ALogger.d("DouYinAnchorObject", "onDone: 获取锚点信息错误，code = $code")
                } else {
                    ALogger.d("DouYinAnchorObject", "onDone: 获取锚点信息，anchorContent = $anchorContent")
                    // Content is set before the object is attached, so this path never hands the
                    // request an anchor without its content.
                    this@AnchorInfoRunnable.anchorObject.setAnchorContent(anchorContent)
                    this@AnchorInfoRunnable.request.mAnchorInfo = this@AnchorInfoRunnable.anchorObject
                }
            }
        }, DYAnchorCallBack::class.java, "jaldalix.plugin.share") as DYAnchorCallBack)
    }
}
