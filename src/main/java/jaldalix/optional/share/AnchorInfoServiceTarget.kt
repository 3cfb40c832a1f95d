/*
 * Names IAnchorService as the service to resolve; DouYinShareHelper.attachAnchor passes it to
 * OptionalServiceManager.getService together with an AnchorInfoRunnable.
 */
package jaldalix.optional.share

import com.bytedance.ttgame.tob.common.host.base.api.service.OptionalServiceManager
import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService
import com.meituan.robust.ChangeQuickRedirect

object AnchorInfoServiceTarget : OptionalServiceManager.ServiceTarget<IAnchorService> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(): Class<IAnchorService> {
        return IAnchorService::class.java
    }
}
