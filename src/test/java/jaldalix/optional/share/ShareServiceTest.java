/*
 * Runs the share plug-in end to end, the way a host would, and asserts on what reaches the app,
 * the game's callback and the host's event log. Before each test, startHost resets the open SDK,
 * registers a fresh host with key "key-1", initialises the share service and builds a game
 * activity. A test installs the app at a chosen version, then shares through the service. sent()
 * then pops and parses the started request, and replies are played into DouYinEntryActivity.
 * Callback outcomes pile up in results in call order, and events are read back from core.events
 * with lastEvent.
 */
package jaldalix.optional.share;

import static com.bytedance.ttgame.tob.optional.share.api.TTShareContentType.*;
import static com.bytedance.ttgame.tob.optional.share.api.TTShareItemType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.bytedance.ttgame.tob.common.host.base.api.core.CoreDataService;
import com.bytedance.ttgame.tob.framework.service.common.ModuleRegister__zeus_share_plugin;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService;
import com.bytedance.ttgame.tob.optional.share.api.IShareService;
import com.bytedance.ttgame.tob.optional.share.api.IShareService__ServiceConfig;
import com.bytedance.ttgame.tob.optional.share.api.TTShareContentType;
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType;
import com.bytedance.ttgame.tob.optional.share.api.TTShareResult;
import com.bytedance.ttgame.tob.optional.share.impl.ShareService;
import com.bytedance.ttgame.tob.optional.share.impl.callback.DouYinEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import example.ShareExample;
import jaldalix.plugin.share.R;

/**
 * The jobs as the host runs them: its services and the plug-in's module registered as the example
 * does, the share service from ServiceManager, the app's replies played into DouYinEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareServiceTest {
    /**
     * Paths sent as content URIs are this prefix with the file path appended directly, so
     * "/sdcard/a.png" becomes URI + "/sdcard/a.png".
     */
    private static final String URI = "content://jaldalix.plugin.share.sdk.share.fileprovider";
    /**
     * Holds one "code subcode message" string per callback. Only tests that clear it themselves
     * see a single entry per share.
     */
    private final List<String> results = new ArrayList<>();
    private Context app;
    private CoreDataService core;
    private IShareService service;
    private Activity game;

    @Before
    public void startHost() {
        // Each test starts with the open SDK not yet set up, as a new process would.
        DouYinOpenApiFactory.init(null);
        app = RuntimeEnvironment.getApplication();
        // The key "key-1" is what the anchor content's client_key is expected to carry.
        core = ShareExample.startHost(app, "key-1");
        service = ServiceManager.getService(IShareService.class);
        service.init(app);
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds the example's model with this::result as the callback, so every outcome lands in
     * results.
     */
    private void share(TTShareItemType type, TTShareContentType content, String... files) throws Exception {
        service.share(game, ShareExample.model(type, content, this::result, files));
    }

    private void result(TTShareResult result) {
        results.add(result.getErrorCode() + " " + result.getSubErrorCode() + " " + result.getErrorMsg());
    }

    /**
     * Each call consumes one started intent, so it has to be called once per share that reaches
     * the app. The intent must target the app's package.
     */
    private JsonObject sent() {
        Intent request = shadowOf(game).getNextStartedActivity();
        assertEquals(DouYinOpenApi.APP_PACKAGE, request.getPackage());
        return JsonParser.parseString(request.getStringExtra(DouYinOpenApi.EXTRA_BODY)).getAsJsonObject();
    }

    /**
     * The media list sits at mMediaContent.mMediaObject.<list>. toString gives its JSON array
     * text, for example ["…/a.png","…/b.mp4"].
     */
    private static String paths(JsonObject request, String list) {
        return request.getAsJsonObject("mMediaContent").getAsJsonObject("mMediaObject").get(list).toString();
    }

    /**
     * back 1 is the newest event and back 2 the one before it. With five events, lastEvent(2)
     * reads index 3.
     */
    private String lastEvent(int back) {
        return core.events.get(core.events.size() - back);
    }

    @Test
    public void registersTheShareServiceWithTheHost() {
        ModuleRegister__zeus_share_plugin module = new ModuleRegister__zeus_share_plugin();
        assertTrue(module.registerServices().get(IShareService.class) instanceof IShareService__ServiceConfig);
        assertEquals(Collections.singletonList(IShareService.class), module.getLifecycleServices());
        // assertNotSame checks that each call builds a new collection, so what one caller does to
        // the result never reaches the next caller.
        assertNotSame(module.registerServices(), module.registerServices());
        assertNotSame(module.getLifecycleServices(), module.getLifecycleServices());
        assertTrue(service instanceof ShareService);
    }

    @Test
    public void initSetsUpTheAnchorWithTheKeyOnly() throws Exception {
        List<String> answers = new ArrayList<>();
        // The first query runs under the host from @Before, with key "key-1", and is expected to
        // answer code 0 with that key and an empty extra.
        ServiceManager.getService(IAnchorService.class).getAnchorInfo(new JSONObject(), (code, content) -> answers.add(code + " " + content));
        // This restarts the host without a key and re-initialises the service. After that the
        // anchor is expected to answer "-1 null".
        core = ShareExample.startHost(app, null);
        service.init(app);
        ServiceManager.getService(IAnchorService.class).getAnchorInfo(new JSONObject(), (code, content) -> answers.add(code + " " + content));
        assertEquals("[0 {\"client_key\":\"key-1\",\"extra\":{}}, -1 null]", answers.toString());

        // Even with the app installed, a share made after a keyless init is expected to start
        // nothing, call back nothing and log nothing.
        ShareExample.installApp(app, DouYinOpenApi.MIX_SHARE_VERSION);
        share(DY, VIDEO, "/sdcard/a.mp4");
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(results.isEmpty());
        assertTrue(core.events.isEmpty());
    }

    @Test
    public void tellsWhetherTheAppIsInstalled() {
        assertFalse(service.isDouYinInstalled(game));
        // Any installed version, even 1, counts as installed.
        ShareExample.installApp(app, 1);
        assertTrue(service.isDouYinInstalled(game));
    }

    @Test
    public void aPatchTakesOverTheMethodsItSupports() {
        ModuleRegister__zeus_share_plugin module = new ModuleRegister__zeus_share_plugin();
        // A patch object on the static field takes over any method whose id it supports. Here
        // dispatch's empty map replaces registerServices' result, while getLifecycleServices,
        // whose id is not supported, runs as usual.
        ModuleRegister__zeus_share_plugin.changeQuickRedirect = new ChangeQuickRedirect() {
            public boolean supports(String methodId) {
                return methodId.equals("72660a1879c582ccb7a2cffaf791fe0a");
            }

            public Object dispatch(String methodId, Object target, Object[] args) {
                return Collections.emptyMap();
            }
        };
        try {
            assertTrue(module.registerServices().isEmpty());
            assertEquals(Collections.singletonList(IShareService.class), module.getLifecycleServices());
        } finally {
            // Resetting the static field in finally keeps the patch from leaking into other tests,
            // even if an assertion fails.
            ModuleRegister__zeus_share_plugin.changeQuickRedirect = null;
        }
        // With the patch gone, registerServices is back to its single IShareService entry.
        assertEquals(1, module.registerServices().size());
    }

    @Test
    public void sharesEachMediaKindToTheApp() throws Exception {
        ShareExample.installApp(app, DouYinOpenApi.MIX_SHARE_VERSION);
        // Each row gives the content type, the JSON list it fills and its share_object_type. For
        // example, IMAGE_VIDEO is expected to fill mMediaPaths and be logged as "mixed".
        String[][] kinds = {{"VIDEO", "mVideoPaths", "video"}, {"IMAGE", "mImagePaths", "image"}, {"IMAGE_VIDEO", "mMediaPaths", "mixed"}};
        for (String[] kind : kinds) {
            share(DY, TTShareContentType.valueOf(kind[0]), "/sdcard/a.png", "/sdcard/b.mp4");
            JsonObject request = sent();
            assertEquals("state-1", request.get("mState").getAsString());
            assertEquals("[\"game\",\"season2\"]", request.get("mHashTagList").toString());
            assertTrue(request.get("shareToPublish").getAsBoolean());
            assertEquals("{\"appId\":\"mini-1\",\"appTitle\":\"Mini game\",\"appUrl\":\"https://game.example/mini\",\"description\":\"Try it\"}", request.get("mMicroAppInfo").toString());
            assertEquals(DouYinEntryActivity.class.getName(), request.get("callerLocalEntry").getAsString());
            assertEquals("[\"" + URI + "/sdcard/a.png\",\"" + URI + "/sdcard/b.mp4\"]", paths(request, kind[1]));
            JsonObject anchor = request.getAsJsonObject("mAnchorInfo");
            assertEquals(3, anchor.get("anchorBusinessType").getAsInt());
            // The extra merges the model's gameExtra ({"level":12}) with the host's app id "10001"
            // and the fromsource value.
            assertEquals("{\"client_key\":\"key-1\",\"extra\":{\"level\":12,\"appid\":\"10001\",\"fromsource\":\"jaldalix_android\"}}", anchor.get("anchorContent").getAsString());
            // A DY share's request event is the only one here that carries anchor_type, taken from
            // the anchor service's business type 3.
            assertEquals("share_request {\"share_type\":\"douyin\",\"share_object_type\":\"" + kind[2] + "\",\"anchor_type\":\"3\",\"user_id\":\"user-7\"}", lastEvent(1));
        }
        // An app that cannot read content URIs gets the paths themselves.
        ShareExample.installApp(app, DouYinOpenApi.FILE_PROVIDER_VERSION - 1);
        share(DY, VIDEO, "/sdcard/a.mp4", "/sdcard/b.mp4");
        assertEquals("[\"/sdcard/a.mp4\",\"/sdcard/b.mp4\"]", paths(sent(), "mVideoPaths"));
    }

    @Test
    public void sharesALinkOrImagesToAContact() throws Exception {
        // CONTACTS_VERSION is the version these contact shares are made against.
        ShareExample.installApp(app, DouYinOpenApi.CONTACTS_VERSION);
        share(DY_IM, H5);
        assertEquals("{\"html\":\"https://game.example/event\",\"description\":\"Come and play\",\"thumbUrl\":\"https://game.example/thumb.png\",\"title\":\"Season 2\"}", sent().get("htmlObject").toString());
        // A contact share's request event carries no anchor_type.
        assertEquals("share_request {\"share_type\":\"douyin_im\",\"share_object_type\":\"link\",\"user_id\":\"user-7\"}", lastEvent(1));
        share(DY_IM, IMAGE, "/sdcard/a.png", "/sdcard/b.png");
        assertEquals("[\"" + URI + "/sdcard/a.png\",\"" + URI + "/sdcard/b.png\"]", paths(sent(), "mImagePaths"));
    }

    @Test
    public void opensTheRecordPage() throws Exception {
        // RECORD_PAGE_VERSION is the version the record-page request is made against.
        ShareExample.installApp(app, DouYinOpenApi.RECORD_PAGE_VERSION);
        share(DY_CAPTURE, VIDEO);
        JsonObject request = sent();
        assertEquals("state-1", request.get("mState").getAsString());
        assertEquals("[\"game\",\"season2\"]", request.get("mHashTagList").toString());
        assertEquals("mini-1", request.getAsJsonObject("mMicroAppInfo").get("appId").getAsString());
        assertEquals(DouYinEntryActivity.class.getName(), request.get("callerLocalEntry").getAsString());
        // A record-page request event carries neither share_object_type nor anchor_type.
        assertEquals("share_request {\"share_type\":\"douyin_capture\",\"user_id\":\"user-7\"}", lastEvent(1));
    }

    @Test
    public void sharesTheAppCannotTakeFailWithTheReason() throws Exception {
        // The app is not installed yet, so the share is expected to fail through the callback with
        // -6, 21001 and the uninstall message.
        share(DY, VIDEO, "/sdcard/a.mp4");
        String uninstalled = app.getString(R.string.osdk_app_uninstall);
        assertEquals("[-6 21001 " + uninstalled + "]", results.toString());
        // A refused share still logs share_request first, and then a failed share_result whose
        // reason is the same message.
        assertEquals("share_request {\"share_type\":\"douyin\",\"share_object_type\":\"video\",\"user_id\":\"user-7\"}", lastEvent(2));
        assertEquals("share_result {\"share_type\":\"douyin\",\"share_object_type\":\"video\",\"result\":\"fail\",\"reason\":\"" + uninstalled + "\",\"user_id\":\"user-7\"}", lastEvent(1));

        // At FILE_PROVIDER_VERSION, a mixed image-and-video share is expected to be refused on all
        // three channels.
        ShareExample.installApp(app, DouYinOpenApi.FILE_PROVIDER_VERSION);
        String unsupported = app.getString(R.string.osdk_version_unsupported);
        Object[][] channels = {{DY, "douyin"}, {DY_IM, "douyin_im"}, {DY_CAPTURE, "douyin_capture"}};
        for (Object[] channel : channels) {
            // Clearing first leaves only this channel's outcome in results.
            results.clear();
            share((TTShareItemType) channel[0], IMAGE_VIDEO, "/sdcard/a.png");
            assertNull(shadowOf(game).getNextStartedActivity());
            // A refusal because of the version reports 21002 as both the code and the detailed
            // code.
            assertEquals("[21002 21002 " + unsupported + "]", results.toString());
            assertEquals("share_request {\"share_type\":\"" + channel[1] + "\",\"share_object_type\":\"mixed\",\"user_id\":\"user-7\"}", lastEvent(2));
            assertEquals("share_result {\"share_type\":\"" + channel[1] + "\",\"share_object_type\":\"mixed\",\"result\":\"fail\",\"reason\":\"" + unsupported + "\",\"user_id\":\"user-7\"}", lastEvent(1));
        }
    }

    @Test
    public void theAppsReplyReachesTheGame() throws Exception {
        ShareExample.installApp(app, DouYinOpenApi.MIX_SHARE_VERSION);
        // Each row gives the target, the app's response, its code, the expected result status, the
        // expected callback prefix and the expected share_type. For example, DY_IM with 20004 is
        // expected to call back "20004 20004" and log "cancel".
        Object[][] replies = {
                {DY, new Share.Response(), 0, "success", "0 10", "douyin"},
                {DY, new Share.Response(), -2, "cancel", "-2 10", "douyin"},
                {DY_IM, new ShareToContact.Response(), 20000, "success", "20000 20000", "douyin_im"},
                {DY_IM, new ShareToContact.Response(), 20004, "cancel", "20004 20004", "douyin_im"},
                {DY_CAPTURE, new OpenRecord.Response(), 1, "fail", "1 1", "douyin_capture"},
        };
        for (Object[] reply : replies) {
            share((TTShareItemType) reply[0], IMAGE, "/sdcard/a.png");
            BaseResp response = (BaseResp) reply[1];
            response.errorCode = (int) reply[2];
            response.errorMsg = "from the app";
            // Only Share.Response sets a detailed code. The other targets are expected to report
            // their code twice, as in "20000 20000".
            if (response instanceof Share.Response) {
                ((Share.Response) response).subErrorCode = 10;
            }
            Intent intent = DouYinOpenApi.reply(shadowOf(game).getNextStartedActivity(), response);
            // The entry activity is expected to finish itself once it has handled the reply.
            assertTrue(Robolectric.buildActivity(DouYinEntryActivity.class, intent).create().get().isFinishing());
            assertEquals(reply[4] + " from the app", results.get(results.size() - 1));
            JSONObject event = new JSONObject(lastEvent(1).substring("share_result ".length()));
            assertEquals(reply[5], event.getString("share_type"));
            assertEquals(reply[3], event.getString("result"));
        }
        int events = core.events.size();
        // An intent that carries no reply is expected to finish the activity without a callback or
        // an event, so both counts stay the same.
        assertTrue(Robolectric.buildActivity(DouYinEntryActivity.class, new Intent()).create().get().isFinishing());
        assertEquals(replies.length, results.size());
        assertEquals(events, core.events.size());
    }

    @Test
    public void eventsNameContentAndResultByTheChannelsRules() {
        // String.valueOf turns a null name into "null", which shows that a null content type has
        // no name.
        assertEquals("[mixed, video, image, link, null]", List.of(
                String.valueOf(ShareEventLogger.getContentTypeName(IMAGE_VIDEO)), String.valueOf(ShareEventLogger.getContentTypeName(VIDEO)),
                String.valueOf(ShareEventLogger.getContentTypeName(IMAGE)), String.valueOf(ShareEventLogger.getContentTypeName(H5)),
                String.valueOf(ShareEventLogger.getContentTypeName(null))).toString());
        int[] codes = {0, -2, 20000, 20004, 20013, 1};
        // The rows follow the enum's declaration order (DY, DY_IM, DY_CAPTURE), indexed by
        // ordinal. DY counts only 0 as success and -2 as cancel. The other two count 0 and 20000
        // as success, and 20004 and 20013 as cancel.
        String[][] expected = {
                {"success", "cancel", "fail", "fail", "fail", "fail"},
                {"success", "fail", "success", "cancel", "cancel", "fail"},
                {"success", "fail", "success", "cancel", "cancel", "fail"},
        };
        for (TTShareItemType type : TTShareItemType.values()) {
            for (int i = 0; i < codes.length; i++) {
                assertEquals(type + " " + codes[i], expected[type.ordinal()][i], ShareEventLogger.getShareResultStatus(codes[i], type));
            }
        }
        // Without a target, even code 0 is expected to count as a failure.
        assertEquals("fail", ShareEventLogger.getShareResultStatus(0, null));
    }
}
