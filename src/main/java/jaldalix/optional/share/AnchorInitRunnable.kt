/*
 * Calls the anchor service's initAnchor with a stored context and app key once
 * OptionalServiceManager supplies the service. DouYinShareHelper.initAnchorService creates it only
 * for a non-empty key and passes it along with AnchorServiceTarget. run then narrows the service
 * and forwards to initAnchor.
 */
package jaldalix.optional.share

import android.content.Context

import com.bytedance.ttgame.tob.common.host.base.api.service.OptionalServiceManager
import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.volcengine.zeus.transform.ZeusTransformUtils

class AnchorInitRunnable(context: Context, appKey: String?) : OptionalServiceManager.ServiceRunnable<IAnchorService> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val context: Context
    private val appKey: String?

    init {
        // The context is wrapped for the plugin name and kept for the later initAnchor call, while
        // the key is stored as given, null included.
        this.context = ZeusTransformUtils.wrapperContextForParams(context, Context::class.java, "jaldalix.plugin.share") as Context
        this.appKey = appKey
    }

    /**
     * A null service fails the cast to the non-null IAnchorService, so initAnchor is only reached
     * with a real service.
     */
    override fun run(anchorService: IAnchorService?) {
        if (PatchProxy.proxy(arrayOf<Any?>(anchorService), this, changeQuickRedirect, false, "ed4e224b2721bb3b469ec64c9e132223") != null) {
            return
        }
        initAnchor(ZeusTransformUtils.preCheckCast(anchorService, IAnchorService::class.java, "jaldalix.plugin.share") as IAnchorService)
    }

    /**
     * Can also be called directly with a non-null service; it leaves the service untouched when
     * PatchProxy.proxy returns non-null.
     */
    fun initAnchor(anchorService: IAnchorService) {
        if (PatchProxy.proxy(arrayOf<Any?>(anchorService), this, changeQuickRedirect, false, "7ab608c194781036743193536beb8f95") != null) {
            return
        }
        val wrappedAnchorService = ZeusTransformUtils.wrapperContextForParams(anchorService, IAnchorService::class.java, "jaldalix.plugin.share") as IAnchorService
        wrappedAnchorService.initAnchor(this.context, appKey)
    }
}
