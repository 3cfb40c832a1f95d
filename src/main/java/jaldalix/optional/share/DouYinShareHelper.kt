/*
 * Drives sharing through the DouYin open SDK: init reads the client key and starts the anchor
 * service, then share picks one of three targets from the model's shareType. share and
 * isDouYinInstalled both set up DouYinOpenApiFactory on first use when a key is present, then
 * create an API bound to the activity. Each target builds its SDK request, checks the installed
 * app's support where needed, and either reports a failure through the model's callback or sends
 * the request and logs it. On Android 7.0 and later, media paths become FileProvider URIs with
 * read access granted. clientKey, contentType and anchorType persist on this singleton between
 * calls.
 */
package jaldalix.optional.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import com.bytedance.sdk.open.aweme.base.AnchorObject
import com.bytedance.sdk.open.aweme.base.IMediaObject
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.base.MicroAppInfo
import com.bytedance.sdk.open.aweme.base.MixObject
import com.bytedance.sdk.open.aweme.base.VideoObject
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.bytedance.sdk.open.douyin.ShareToContact
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.bytedance.sdk.open.douyin.api.IOpenConfig
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject
import com.bytedance.sdk.open.douyin.model.OpenRecord
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.base.api.service.OptionalServiceManager
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService
import com.bytedance.ttgame.tob.optional.share.api.TTShareContentType
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType
import com.bytedance.ttgame.tob.optional.share.api.TTShareModel
import com.bytedance.ttgame.tob.optional.share.api.TTShareResult
import com.bytedance.ttgame.tob.optional.share.api.callback.TTShareEventCallback
import com.bytedance.ttgame.tob.optional.share.impl.utils.OpenApiInitConfig
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.volcengine.zeus.transform.ZeusTransformUtils

import jaldalix.android.support.v4.content.FileProvider
import jaldalix.plugin.share.R

import java.io.File

object DouYinShareHelper {
    /**
     * Each function and the eventCallBack accessors pass this to PatchProxy.proxy first. A
     * non-null result ends the call early and, for functions that return a value, supplies that
     * value.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Set as callerLocalEntry on every request built here: the share request, the contact request
     * and the record request.
     */
    private const val entryActivityName = "com.bytedance.ttgame.tob.optional.share.impl.callback.DouYinEntryActivity"
    /**
     * Recomputed from the model at the start of each share call and reused by the log calls that
     * follow. The one exception is the record-page success log, which passes null.
     */
    var contentType: String? = null
    /**
     * Written by AnchorInfoRunnable.fetchAnchorInfo and logged by shareToDouYin. It stays null
     * until an anchor fetch has run, then keeps the last value across shares.
     */
    var anchorType: String? = null
    /**
     * Backing field for eventCallBack; share assigns it straight from the model, which skips the
     * plugin wrapping the setter applies.
     */
    private var shareEventCallbackValue: TTShareEventCallback? = null
    var eventCallBack: TTShareEventCallback
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "f6a331e0612278b447bb266afe3fcf52")
            if (result != null) {
                return result.result as TTShareEventCallback
            }
            // Acts like an unset lateinit: reading before the setter has run, or before any share
            // call has passed the install check, throws.
            return shareEventCallbackValue ?: throw UninitializedPropertyAccessException("lateinit property eventCallBack has not been initialized")
        }
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, "a1541fda25f6f07cb126eec4b2ce5d67") != null) {
                return
            }
            shareEventCallbackValue = ZeusTransformUtils.wrapperContextForParams(value, TTShareEventCallback::class.java, "jaldalix.plugin.share") as TTShareEventCallback
        }
    /**
     * Read from the core config in init. Null or empty means this helper neither sets up the SDK
     * factory nor starts the anchor service.
     */
    private var clientKey: String? = null

    // init：初始化分享入口
    fun init(activity: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, "913172de3d648fa989508d1a19a830c8") != null) {
            return
        }
        val wrappedActivity = ZeusTransformUtils.wrapperContextForParams(activity, Context::class.java, "jaldalix.plugin.share") as Context
        val coreDataService = ServiceManager.getService(ICoreDataService::class.java)

        // The key is looked up as "douyin_key" in the config's clientKey object. A missing config,
        // object or entry yields null instead of throwing, because each step uses a safe call.
        clientKey = (ZeusTransformUtils.preCheckCast(coreDataService, ICoreDataService::class.java, "jaldalix.plugin.share") as ICoreDataService).config?.clientKey?.get("douyin_key")?.asString
        // The anchor service is started only from here, and only when the key just read is
        // non-empty.
        initAnchorService(wrappedActivity, clientKey)
    }

    // isDouYinInstalled:判断是否安装抖音
    fun isDouYinInstalled(activity: Activity): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, "de57f0a632e7f205d101ee25c56bcf49")
        if (result != null) {
            return result.result as Boolean
        }
        val wrappedActivity = ZeusTransformUtils.wrapperContextForParams(activity, Activity::class.java, "jaldalix.plugin.share") as Activity
        // One-time factory setup: it runs only with a non-empty key and only while getConfig is
        // still null. A later call, from here or from share, reuses the first setup.
        if (!TextUtils.isEmpty(ZeusTransformUtils.preCheckCast(clientKey, CharSequence::class.java, "jaldalix.plugin.share") as CharSequence?)
            && DouYinOpenApiFactory.getConfig() == null) {
            DouYinOpenApiFactory.init(DouYinOpenConfig(clientKey))
            DouYinOpenApiFactory.initConfig(ZeusTransformUtils.preCheckCast(wrappedActivity, Context::class.java, "jaldalix.plugin.share") as Context, ZeusTransformUtils.preCheckCast(OpenApiInitConfig(wrappedActivity), IOpenConfig::class.java, "jaldalix.plugin.share") as IOpenConfig)
        }
        // A new API is created for the activity on every call, whether or not the setup above ran.
        return DouYinOpenApiFactory.create(wrappedActivity).isAppInstalled
    }

    // share:根据model调用抖音SDK接口分享
    fun share(activity: Activity, model: TTShareModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, model), this, changeQuickRedirect, false, "50432be7f532f42c5ab0012961fb77f8") != null) {
            return
        }
        val wrappedActivity = ZeusTransformUtils.wrapperContextForParams(activity, Activity::class.java, "jaldalix.plugin.share") as Activity
        // Same one-time factory setup as isDouYinInstalled; whichever of the two first runs with a
        // key performs it.
        if (!TextUtils.isEmpty(ZeusTransformUtils.preCheckCast(clientKey, CharSequence::class.java, "jaldalix.plugin.share") as CharSequence?) && DouYinOpenApiFactory.getConfig() == null) {
            DouYinOpenApiFactory.init(DouYinOpenConfig(clientKey))
            DouYinOpenApiFactory.initConfig(ZeusTransformUtils.preCheckCast(wrappedActivity, Context::class.java, "jaldalix.plugin.share") as Context, ZeusTransformUtils.preCheckCast(OpenApiInitConfig(wrappedActivity), IOpenConfig::class.java, "jaldalix.plugin.share") as IOpenConfig)
        }
        val douYinOpenApi = DouYinOpenApiFactory.create(wrappedActivity)
        // Set before any check, so the failure logs further down carry the model's content type.
        contentType = ShareEventLogger.getContentTypeName(model.shareContentType)
        // 判断抖音是否安装
        if (douYinOpenApi == null) {
            // Nothing is logged and no callback fires on this path.
            return
        }
        if (!douYinOpenApi.isAppInstalled) {
            val coreDataService = ServiceManager.getService(ICoreDataService::class.java)
            // The failure message is read through the core service's application context, not
            // through the activity.
            val appContext = ZeusTransformUtils.preCheckCast((ZeusTransformUtils.wrapperContext((ZeusTransformUtils.preCheckCast(coreDataService, ICoreDataService::class.java, "jaldalix.plugin.share") as ICoreDataService).appContext, "jaldalix.plugin.share") as Context), Context::class.java, "jaldalix.plugin.share") as Context
            // Every failure path keeps this order: logShareRequest, then the model's callback with
            // the error result, then logShareResult with "fail" and the same localized message.
            ShareEventLogger.logShareRequest(TTShareItemType.getChannel(model.shareType), contentType, null)
            // Here the callback receives -6 and 21001; the feature checks further down pass 21002
            // as both codes, with a version-unsupported message.
            model.getEventCallBack().onShareResultEvent(TTShareResult(-6, 21001, appContext.getString(ZeusTransformUtils.mapRes(R.string.osdk_app_uninstall, "string", "osdk_app_uninstall"))))
            ShareEventLogger.logShareResult(TTShareItemType.getChannel(model.shareType), contentType, null, "fail", appContext.getString(ZeusTransformUtils.mapRes(R.string.osdk_app_uninstall, "string", "osdk_app_uninstall")))
            return
        }
        // Stored only after the install check passes, so a failed check leaves the previous
        // callback in place; eventCallBack returns this one from here on.
        shareEventCallbackValue = model.getEventCallBack()
        // Any other shareType ends here: the callback is stored, but no request is sent and
        // nothing is logged.
        if (model.shareType == TTShareItemType.DY) {
            // 分享至抖音
            shareToDouYin(douYinOpenApi, model)
        } else if (model.shareType == TTShareItemType.DY_IM) {
            // 分享至联系人
            shareToContacts(douYinOpenApi, model)
        } else if (model.shareType == TTShareItemType.DY_CAPTURE) {
            // 分享至录制
            shareByRecordPage(douYinOpenApi, model)
        }
    }

    /**
     * Fills the record request before the support check; when the check fails, that request is
     * dropped and nothing is sent.
     */
    private fun shareByRecordPage(douYinOpenApi: DouYinOpenApi, model: TTShareModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(douYinOpenApi, model), this, changeQuickRedirect, false, "eded9f70365c09f7fadd6437448c6d5f") != null) {
            return
        }
        val douYinOpenApi = ZeusTransformUtils.wrapperContextForParams(douYinOpenApi, DouYinOpenApi::class.java, "jaldalix.plugin.share") as DouYinOpenApi
        val recordReq = OpenRecord.Request()
        fillRecordRequest(recordReq, model)
        // 判断是否支持录制
        if (!douYinOpenApi.isSupportOpenRecordPage) {
            // The callback and failure log carry 21002 for both codes and the version-unsupported
            // message.
            val coreDataService = ServiceManager.getService(ICoreDataService::class.java)
            val appContext = ZeusTransformUtils.preCheckCast((ZeusTransformUtils.wrapperContext((ZeusTransformUtils.preCheckCast(coreDataService, ICoreDataService::class.java, "jaldalix.plugin.share") as ICoreDataService).appContext, "jaldalix.plugin.share") as Context), Context::class.java, "jaldalix.plugin.share") as Context
            ShareEventLogger.logShareRequest(TTShareItemType.getChannel(model.shareType), contentType, null)
            model.getEventCallBack().onShareResultEvent(TTShareResult(21002, 21002, appContext.getString(ZeusTransformUtils.mapRes(R.string.osdk_version_unsupported, "string", "osdk_version_unsupported"))))
            ShareEventLogger.logShareResult(TTShareItemType.getChannel(model.shareType), contentType, null, "fail", appContext.getString(ZeusTransformUtils.mapRes(R.string.osdk_version_unsupported, "string", "osdk_version_unsupported")))
            return
        }
        // On success the request is logged after the SDK call, with channel "douyin_capture" and
        // no content or anchor type. The failure path instead logs the model's channel and
        // contentType.
        douYinOpenApi.openRecordPage(recordReq)
        ShareEventLogger.logShareRequest("douyin_capture", null, null)
    }

    // 分享至抖音联系人
    private fun shareToContacts(douYinOpenApi: DouYinOpenApi, model: TTShareModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(douYinOpenApi, model), this, changeQuickRedirect, false, "ee339dd5aad106bb66c0006a9aac9347") != null) {
            return
        }
        val douYinOpenApi = ZeusTransformUtils.wrapperContextForParams(douYinOpenApi, DouYinOpenApi::class.java, "jaldalix.plugin.share") as DouYinOpenApi
        // 判断是否支持分享至抖音联系人
        if (!douYinOpenApi.isAppSupportShareToContacts) {
            // Missing contact-share support is reported with the same 21002 codes and message as
            // the record page.
            val coreDataService = ServiceManager.getService(ICoreDataService::class.java)
            val appContext = ZeusTransformUtils.preCheckCast((ZeusTransformUtils.wrapperContext((ZeusTransformUtils.preCheckCast(coreDataService, ICoreDataService::class.java, "jaldalix.plugin.share") as ICoreDataService).appContext, "jaldalix.plugin.share") as Context), Context::class.java, "jaldalix.plugin.share") as Context
            ShareEventLogger.logShareRequest(TTShareItemType.getChannel(model.shareType), contentType, null)
            model.getEventCallBack().onShareResultEvent(TTShareResult(21002, 21002, appContext.getString(ZeusTransformUtils.mapRes(R.string.osdk_version_unsupported, "string", "osdk_version_unsupported"))))
            ShareEventLogger.logShareResult(TTShareItemType.getChannel(model.shareType), contentType, null, "fail", appContext.getString(ZeusTransformUtils.mapRes(R.string.osdk_version_unsupported, "string", "osdk_version_unsupported")))
            return
        }
        // 分享
        val contactReq = ShareToContact.Request()
        contactReq.callerLocalEntry = entryActivityName
        // Only H5 and IMAGE content are mapped. Any other content type sends the request with
        // neither an HTML object nor media.
        if (model.shareContentType == TTShareContentType.H5) {
            val htmlObject = ContactHtmlObject()
            htmlObject.setHtml(model.linkUrl)
            htmlObject.setDiscription(model.text)
            htmlObject.setThumbUrl(model.thumbnailUrl)
            htmlObject.setTitle(model.title)
            contactReq.htmlObject = htmlObject
        } else if (model.shareContentType == TTShareContentType.IMAGE) {
            val imageObject = ImageObject()
            val uris = ArrayList<String?>()
            // Raw paths are passed when the SDK reports no FileProvider support or the device is
            // below Android 7.0. Otherwise each path goes through grantFileUri and becomes a URI
            // string the receiving app can read.
            if (!douYinOpenApi.isShareSupportFileProvider || !isFileProviderAvailable) {
                uris.addAll(ZeusTransformUtils.preCheckCast(model.imageList, MutableCollection::class.java, "jaldalix.plugin.share") as MutableCollection<out String?>)
            } else {
                for (path in model.imageList) {
                    val filePath = ZeusTransformUtils.preCheckCast(path, String::class.java, "jaldalix.plugin.share") as String
                    val coreDataService = ServiceManager.getService(ICoreDataService::class.java)
                    val appContext = ZeusTransformUtils.preCheckCast((ZeusTransformUtils.wrapperContext((ZeusTransformUtils.preCheckCast(coreDataService, ICoreDataService::class.java, "jaldalix.plugin.share") as ICoreDataService).appContext, "jaldalix.plugin.share") as Context), Context::class.java, "jaldalix.plugin.share") as Context
                    val uri = grantFileUri(appContext, filePath)
                    // When grantFileUri returns null that image is dropped, so the list sent can
                    // be shorter than imageList.
                    if (uri != null) {
                        uris.add(uri)
                    }
                }
            }
            imageObject.mImagePaths = uris
            val mediaContent = MediaContent()
            mediaContent.mMediaObject = ZeusTransformUtils.preCheckCast(imageObject, IMediaObject::class.java, "jaldalix.plugin.share") as IMediaObject
            contactReq.mMediaContent = mediaContent
        }
        douYinOpenApi.shareToContacts(contactReq)
        // Logged after the SDK call, with channel "douyin_im" and the current contentType.
        ShareEventLogger.logShareRequest("douyin_im", contentType, null)
    }

    // 分享至抖音
    private fun shareToDouYin(douYinOpenApi: DouYinOpenApi, model: TTShareModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(douYinOpenApi, model), this, changeQuickRedirect, false, "67701e5282baa708ea6f0e6eaae95c91") != null) {
            return
        }
        val douYinOpenApi = ZeusTransformUtils.wrapperContextForParams(douYinOpenApi, DouYinOpenApi::class.java, "jaldalix.plugin.share") as DouYinOpenApi
        val req = Share.Request()
        fillShareRequest(req, model)
        val uris = ArrayList<String>()
        val coreDataService = ServiceManager.getService(ICoreDataService::class.java)
        // This single application context serves both the URI grants and the failure message
        // below.
        val appContext = ZeusTransformUtils.preCheckCast((ZeusTransformUtils.wrapperContext((ZeusTransformUtils.preCheckCast(coreDataService, ICoreDataService::class.java, "jaldalix.plugin.share") as ICoreDataService).appContext, "jaldalix.plugin.share") as Context), Context::class.java, "jaldalix.plugin.share") as Context
        // 判断分享类型
        when (model.shareContentType) {
            // VIDEO, IMAGE_VIDEO and IMAGE each fill uris from their own model list and wrap them
            // in a matching media object. Any other content type sends the request without media
            // content.
            TTShareContentType.VIDEO -> {
                // Same choice as the contact image case: raw paths without SDK FileProvider
                // support or below Android 7.0, granted URI strings otherwise.
                if (!douYinOpenApi.isShareSupportFileProvider || !isFileProviderAvailable) {
                    uris.addAll(ZeusTransformUtils.preCheckCast(model.videoList, MutableCollection::class.java, "jaldalix.plugin.share") as MutableCollection<out String>)
                } else {
                    for (path in model.videoList) {
                        val filePath = ZeusTransformUtils.preCheckCast(path, String::class.java, "jaldalix.plugin.share") as String
                        val uri = grantFileUri(appContext, filePath)
                        if (uri != null) {
                            uris.add(uri)
                        }
                    }
                }
                // 分享视频
                val videoObject = VideoObject()
                videoObject.mVideoPaths = uris
                val mediaContent = MediaContent()
                mediaContent.mMediaObject = ZeusTransformUtils.preCheckCast(videoObject, IMediaObject::class.java, "jaldalix.plugin.share") as IMediaObject
                req.mMediaContent = mediaContent
            }
            TTShareContentType.IMAGE_VIDEO -> {
                // 判断是否支持图文分活
                if (!douYinOpenApi.isAppSupportMixShare) {
                    // Mixed media needs mix-share support. Without it the failure is reported with
                    // the 21002 codes and the method returns, so attachAnchor and share never run
                    // for this call.
                    ShareEventLogger.logShareRequest(TTShareItemType.getChannel(model.shareType), contentType, null)
                    model.getEventCallBack().onShareResultEvent(TTShareResult(21002, 21002, appContext.getString(ZeusTransformUtils.mapRes(R.string.osdk_version_unsupported, "string", "osdk_version_unsupported"))))
                    ShareEventLogger.logShareResult(TTShareItemType.getChannel(model.shareType), contentType, null, "fail", appContext.getString(ZeusTransformUtils.mapRes(R.string.osdk_version_unsupported, "string", "osdk_version_unsupported")))
                    return
                }
                if (!douYinOpenApi.isShareSupportFileProvider || !isFileProviderAvailable) {
                    uris.addAll(ZeusTransformUtils.preCheckCast(model.imageVideoList, MutableCollection::class.java, "jaldalix.plugin.share") as MutableCollection<out String>)
                } else {
                    for (path in model.imageVideoList) {
                        val filePath = ZeusTransformUtils.preCheckCast(path, String::class.java, "jaldalix.plugin.share") as String
                        val uri = grantFileUri(appContext, filePath)
                        if (uri != null) {
                            uris.add(uri)
                        }
                    }
                }
                // 分享图文
                val mixObject = MixObject()
                // Images and videos go into one mMediaPaths list in imageVideoList order, minus
                // any entry grantFileUri returned as null.
                mixObject.mMediaPaths = uris
                val mediaContent = MediaContent()
                mediaContent.mMediaObject = ZeusTransformUtils.preCheckCast(mixObject, IMediaObject::class.java, "jaldalix.plugin.share") as IMediaObject
                req.mMediaContent = mediaContent
            }
            TTShareContentType.IMAGE -> {
                if (!douYinOpenApi.isShareSupportFileProvider || !isFileProviderAvailable) {
                    uris.addAll(ZeusTransformUtils.preCheckCast(model.imageList, MutableCollection::class.java, "jaldalix.plugin.share") as MutableCollection<out String>)
                } else {
                    for (path in model.imageList) {
                        val filePath = ZeusTransformUtils.preCheckCast(path, String::class.java, "jaldalix.plugin.share") as String
                        val uri = grantFileUri(appContext, filePath)
                        if (uri != null) {
                            uris.add(uri)
                        }
                    }
                }
                // 分享图集
                val imageObject = ImageObject()
                imageObject.mImagePaths = uris
                val mediaContent = MediaContent()
                mediaContent.mMediaObject = ZeusTransformUtils.preCheckCast(imageObject, IMediaObject::class.java, "jaldalix.plugin.share") as IMediaObject
                req.mMediaContent = mediaContent
            }
            else -> {
            }
        }
        // 添加挂角
        attachAnchor(req, model)
        // 分享
        douYinOpenApi.share(req)
        // Logs anchorType as it stands at this point: the value from the most recent anchor fetch,
        // or null if none has run.
        ShareEventLogger.logShareRequest("douyin", contentType, anchorType)
    }

    /**
     * Copies the model's state, hashtag list and publish flag into the request. mMicroAppInfo is
     * assigned only when the model has mini-app info; otherwise the request keeps its default.
     */
    private fun fillShareRequest(req: Share.Request, model: TTShareModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(req, model), this, changeQuickRedirect, false, "eaf2f3fac16bfa87939556730af94190") != null) {
            return
        }
        val req = ZeusTransformUtils.wrapperContextForParams(req, Share.Request::class.java, "jaldalix.plugin.share") as Share.Request
        req.mState = model.getState()
        req.mHashTagList = model.getHashTagList()
        req.shareToPublish = model.getShareToPublish()
        val microAppInfo = MicroAppInfo()
        // The block runs only for non-null mini-app info, and the four properties inside it are
        // read from that info object.
        model.getMicroAppInfo()?.run {
            microAppInfo.setAppId(appId)
            microAppInfo.setAppTitle(appTitle)
            microAppInfo.setAppUrl(appUrl)
            microAppInfo.setDescription(description)
            req.mMicroAppInfo = microAppInfo
        }
        req.callerLocalEntry = entryActivityName
    }

    /**
     * Sets the same fields as fillShareRequest except the publish flag, which the record request
     * does not receive here.
     */
    private fun fillRecordRequest(recordReq: OpenRecord.Request, model: TTShareModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(recordReq, model), this, changeQuickRedirect, false, "cb5cfb12166f84ddaf2f042d4388defd") != null) {
            return
        }
        val recordReq = ZeusTransformUtils.wrapperContextForParams(recordReq, OpenRecord.Request::class.java, "jaldalix.plugin.share") as OpenRecord.Request
        recordReq.mState = model.getState()
        recordReq.mHashTagList = model.getHashTagList()
        val microAppInfo = MicroAppInfo()
        model.getMicroAppInfo()?.run {
            microAppInfo.setAppId(appId)
            microAppInfo.setAppTitle(appTitle)
            microAppInfo.setAppUrl(appUrl)
            microAppInfo.setDescription(description)
            recordReq.mMicroAppInfo = microAppInfo
        }
        recordReq.callerLocalEntry = entryActivityName
    }

    // 添加挂角调整
    private fun attachAnchor(request: Share.Request, model: TTShareModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(request, model), this, changeQuickRedirect, false, "a40d6e002f2211244ed691c7864d8895") != null) {
            return
        }
        val wrappedRequest = ZeusTransformUtils.wrapperContextForParams(request, Share.Request::class.java, "jaldalix.plugin.share") as Share.Request
        // A new AnchorObject for each share; AnchorInfoRunnable fills it and sets it as the
        // request's mAnchorInfo only when the anchor service answers with code 0.
        val anchorInfo = AnchorObject()
        // Resolving the service and running the runnable are left to
        // OptionalServiceManager.getService. This method reads no result; any anchor reaches the
        // request through the runnable.
        OptionalServiceManager.getService(ZeusTransformUtils.preCheckCast(AnchorInfoServiceTarget, OptionalServiceManager.ServiceTarget::class.java, "jaldalix.plugin.share") as OptionalServiceManager.ServiceTarget<IAnchorService>, ZeusTransformUtils.preCheckCast(AnchorInfoRunnable(anchorInfo, model, wrappedRequest), OptionalServiceManager.ServiceRunnable::class.java, "jaldalix.plugin.share") as OptionalServiceManager.ServiceRunnable<IAnchorService>)
    }

    private fun initAnchorService(context: Context, appkey: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, appkey), this, changeQuickRedirect, false, "ffa31b382c259634e1acbda713b64041") != null) {
            return
        }
        val wrappedContext = ZeusTransformUtils.wrapperContextForParams(context, Context::class.java, "jaldalix.plugin.share") as Context
        // Only a non-empty key starts the anchor service, and AnchorInitRunnable then passes that
        // same key to initAnchor.
        if (!TextUtils.isEmpty(ZeusTransformUtils.preCheckCast(appkey, CharSequence::class.java, "jaldalix.plugin.share") as CharSequence?)) {
            OptionalServiceManager.getService(ZeusTransformUtils.preCheckCast(AnchorServiceTarget, OptionalServiceManager.ServiceTarget::class.java, "jaldalix.plugin.share") as OptionalServiceManager.ServiceTarget<IAnchorService>, ZeusTransformUtils.preCheckCast(AnchorInitRunnable(wrappedContext, appkey), OptionalServiceManager.ServiceRunnable::class.java, "jaldalix.plugin.share") as OptionalServiceManager.ServiceRunnable<IAnchorService>)
        }
    }

    /**
     * Turns a file path into a URI string and grants read access on it to the package named below.
     * If any step throws, the stack trace is printed and the original path is returned.
     */
    private fun grantFileUri(context: Context, path: String): String? {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, path), this, changeQuickRedirect, false, "6128b1b61eac81d951788a4fb7a91f2e")
        if (result != null) {
            return result.result as String?
        }
        val context = ZeusTransformUtils.wrapperContextForParams(context, Context::class.java, "jaldalix.plugin.share") as Context
        // Starts as the input path, so a failure anywhere in the try returns the path unchanged.
        var str = path
        try {
            val uri = pathToUri(str)
            // This gives the named package read-only access to the URI.
            context.grantUriPermission("com.ss.android.ugc.aweme", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            str = uri.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Returns null for a null or empty path. Otherwise it converts through toFileUri, using the
     * core service's application context rather than the context grantFileUri received.
     */
    private fun pathToUri(path: String?): Uri? {
        val result = PatchProxy.proxy(arrayOf<Any?>(path), this, changeQuickRedirect, false, "59dd0f3aef8d21dc0f0305db2ba205ee")
        if (result != null) {
            return result.result as Uri?
        }
        if (TextUtils.isEmpty(ZeusTransformUtils.preCheckCast(path, CharSequence::class.java, "jaldalix.plugin.share") as CharSequence?)) {
            return null
        }
        val coreDataService = ServiceManager.getService(ICoreDataService::class.java)
        val appContext = ZeusTransformUtils.preCheckCast((ZeusTransformUtils.wrapperContext((ZeusTransformUtils.preCheckCast(coreDataService, ICoreDataService::class.java, "jaldalix.plugin.share") as ICoreDataService).appContext, "jaldalix.plugin.share") as Context), Context::class.java, "jaldalix.plugin.share") as Context
        return toFileUri(appContext, File(path))
    }

    /**
     * Below Android 7.0 this returns Uri.fromFile. From 7.0 on it tries two FileProvider
     * authorities in turn, and a null file or two failures give null.
     */
    private fun toFileUri(context: Context, file: File?): Uri? {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, file), this, changeQuickRedirect, false, "29cb747fb64fd3514becbc4e994dd57b")
        if (result != null) {
            return result.result as Uri?
        }
        val context = ZeusTransformUtils.wrapperContextForParams(context, Context::class.java, "jaldalix.plugin.share") as Context
        var uri: Uri? = null
        if (!isFileProviderAvailable) {
            uri = Uri.fromFile(file)
        } else if (file != null) {
            try {
                // For package com.example.game the first authority tried is
                // com.example.game.sdk.share.fileprovider, and the fallback is
                // com.example.game.osdkcommon.fileprovider.
                uri = FileProvider.getUriForFile(context, "${context.packageName}.sdk.share.fileprovider", file)
            } catch (t: Throwable) {
                try {
                    uri = FileProvider.getUriForFile(context, "${context.packageName}.osdkcommon.fileprovider", file)
                } catch (t: Throwable) {
                    // Only the second failure is printed; the first is swallowed so the fallback
                    // authority can be tried.
                    t.printStackTrace()
                }

            }
        }

        return uri
    }

    /**
     * True from API level 24 (Android 7.0) on. The media branches in both share paths and
     * toFileUri all check it to choose between raw paths and FileProvider URIs.
     */
    private val isFileProviderAvailable: Boolean
        get() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        }

}
