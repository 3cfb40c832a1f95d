/*
 * The host's part, and no more: it registers its services (core data, anchor module) and the
 * plug-in's module, gets IShareService, initialises it, checks for the app, shares each kind, plays
 * the app's replies into DouYinEntryActivity and prints the callbacks and events that came back.
 * Robolectric stands in for the device: the README's example command runs it.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.OpenRecord;
import com.bytedance.ttgame.tob.common.host.base.api.core.CoreDataService;
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.framework.service.common.ModuleRegister__zeus_share_plugin;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttgame.tob.optional.anchor.api.IAnchorService;
import com.bytedance.ttgame.tob.optional.anchor.impl.AnchorService;
import com.bytedance.ttgame.tob.optional.share.api.IShareService;
import com.bytedance.ttgame.tob.optional.share.api.TTMicroAppInfo;
import com.bytedance.ttgame.tob.optional.share.api.TTShareContentType;
import com.bytedance.ttgame.tob.optional.share.api.TTShareItemType;
import com.bytedance.ttgame.tob.optional.share.api.TTShareModel;
import com.bytedance.ttgame.tob.optional.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.tob.optional.share.impl.callback.DouYinEntryActivity;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Runs as a Robolectric JUnit test so that the package manager and started activities work on the
 * JVM. run() goes through the whole flow once and prints what comes back without asserting
 * anything. startHost, installApp and model are static so that ShareServiceTest can reuse them for
 * its own setup.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {
    /**
     * The host's start: its core data (app id, user id, application context, client keys) and its
     * anchor module, then the plug-in's module. A null douyinKey leaves the key out.
     */
    public static CoreDataService startHost(Context context, String douyinKey) {
        // The client keys travel as JSON. ShareServiceTest expects the "douyin_key" given here
        // ("key-1") to come back as "client_key" in the anchor content.
        JsonObject clientKey = new JsonObject();
        // With no key, ShareServiceTest expects init to leave the anchor answering "-1 null". It
        // also expects a later share to start nothing, call back nothing and log no event.
        if (douyinKey != null) {
            clientKey.addProperty("douyin_key", douyinKey);
        }
        // The app id "10001" is expected to show up as "appid" in the anchor extra, and "user-7"
        // as "user_id" in every logged event.
        CoreDataService core = new CoreDataService(new ICoreDataService.Config("10001", clientKey), "user-7", context);
        ServiceManager.registerService(ICoreDataService.class, core);
        // The business type 3 becomes the request's anchorBusinessType and the events' anchor_type
        // "3". The icon URL and title fill the rest of the anchor.
        ServiceManager.registerService(IAnchorService.class, new AnchorService(3, "https://game.example/icon.png", "Play it"));
        // The module maps IShareService to IShareService__ServiceConfig. This is what lets
        // ServiceManager.getService(IShareService.class) hand back a ShareService.
        ServiceManager.registerModule(new ModuleRegister__zeus_share_plugin());
        // The core is returned so callers can read core.events, the log that gets a share_request
        // and then a share_result for each share.
        return core;
    }

    /**
     * Installs a fake package under the app's package name in Robolectric's package manager. The
     * version code decides what the plug-in accepts. For example, ShareServiceTest expects
     * FILE_PROVIDER_VERSION - 1 to get plain paths, and FILE_PROVIDER_VERSION to refuse
     * IMAGE_VIDEO with 21002.
     */
    public static void installApp(Context context, long versionCode) {
        PackageInfo app = new PackageInfo();
        app.packageName = DouYinOpenApi.APP_PACKAGE;
        // setLongVersionCode exists only from Android API 28 on.
        app.setLongVersionCode(versionCode);
        shadowOf(context.getPackageManager()).installPackage(app);
    }

    /**
     * A share as a game fills it; the files go to every media list, and the content type picks the one
     * that is read.
     */
    public static TTShareModel model(TTShareItemType type, TTShareContentType content, TTShareEventCallback callback, String... files) throws Exception {
        TTShareModel model = new TTShareModel();
        model.setShareType(type);
        model.setShareContentType(content);
        model.setEventCallBack(callback);
        // One ArrayList instance is handed to all three setters. A change made through any getter
        // therefore shows in every list.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(files));
        model.setImageList(paths);
        model.setVideoList(paths);
        model.setImageVideoList(paths);
        // The link, title, text and thumbnail are what an H5 share to a contact sends as html,
        // title, description and thumbUrl.
        model.setLinkUrl("https://game.example/event");
        model.setTitle("Season 2");
        model.setText("Come and play");
        model.setThumbnailUrl("https://game.example/thumb.png");
        model.setState("state-1");
        model.setHashTagList(new ArrayList<>(Arrays.asList("game", "season2")));
        model.setShareToPublish(true);
        model.setMicroAppInfo(new TTMicroAppInfo("mini-1", "Mini game", "https://game.example/mini", "Try it"));
        // JSONObject.put can throw JSONException, which is why the method declares throws
        // Exception. This {"level":12} is expected in the anchor content's extra, next to appid
        // and fromsource.
        model.setGameExtra(new JSONObject().put("level", 12));
        return model;
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CoreDataService core = startHost(app, "client-key-1");
        IShareService shareService = ServiceManager.getService(IShareService.class);
        // init gives the share service the application context before any share or install check.
        shareService.init(app);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Each outcome is printed as "code subcode message", for example "-6 21001 …" for the
        // share made before the app is installed.
        TTShareEventCallback callback = result -> System.out.println("callback: " + result.getErrorCode() + " " + result.getSubErrorCode() + " " + result.getErrorMsg());

        // Nothing is installed yet, so this prints false.
        System.out.println("installed: " + shareService.isDouYinInstalled(game));
        // This share is made while the app is missing. ShareServiceTest expects it to fail through
        // the callback with -6 and 21001, and to start no activity.
        shareService.share(game, model(TTShareItemType.DY, TTShareContentType.VIDEO, callback, "/sdcard/a.mp4", "/sdcard/b.mp4"));
        // MIX_SHARE_VERSION is the version the tests use for the app to accept every kind of
        // share, mixed media included.
        installApp(app, DouYinOpenApi.MIX_SHARE_VERSION);
        System.out.println("installed: " + shareService.isDouYinInstalled(game));

        // Each row gives the target, the content kind and an empty response of the type the app
        // returns for that target. The response's fields keep their defaults.
        Object[][] shares = {
                {TTShareItemType.DY, TTShareContentType.VIDEO, new Share.Response()},
                {TTShareItemType.DY, TTShareContentType.IMAGE, new Share.Response()},
                {TTShareItemType.DY, TTShareContentType.IMAGE_VIDEO, new Share.Response()},
                {TTShareItemType.DY_IM, TTShareContentType.H5, new ShareToContact.Response()},
                {TTShareItemType.DY_IM, TTShareContentType.IMAGE, new ShareToContact.Response()},
                {TTShareItemType.DY_CAPTURE, TTShareContentType.VIDEO, new OpenRecord.Response()},
        };
        for (Object[] share : shares) {
            // Both a png and an mp4 go into every list; the content type decides which list ends
            // up in the request.
            shareService.share(game, model((TTShareItemType) share[0], (TTShareContentType) share[1], callback, "/sdcard/a.png", "/sdcard/b.mp4"));
            // This pops the intent that the share started. Each share is expected to start exactly
            // one.
            Intent request = shadowOf(game).getNextStartedActivity();
            // EXTRA_BODY holds the request as JSON text, the same text ShareServiceTest parses.
            System.out.println("request: " + request.getStringExtra(DouYinOpenApi.EXTRA_BODY));
            // reply builds the app's answer to that request. Creating DouYinEntryActivity with it
            // hands the response to the plug-in, which fires the callback and logs share_result.
            Robolectric.buildActivity(DouYinEntryActivity.class, DouYinOpenApi.reply(request, (BaseResp) share[2])).create();
        }
        // Events are listed in the order they were logged, two for each share.
        for (String event : core.events) {
            System.out.println("event: " + event);
        }
    }
}
