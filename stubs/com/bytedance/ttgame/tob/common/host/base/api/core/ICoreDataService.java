/*
 * Stand-in for the host SDK's core data service: the game's configuration, the signed-in user, the
 * application context and the event log.
 */
package com.bytedance.ttgame.tob.common.host.base.api.core;

import android.content.Context;

import com.bytedance.ttgame.tob.framework.service.annotation.IService;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public interface ICoreDataService extends IService {
    Config getConfig();

    String getUserId();

    Context getAppContext();

    void sendLog(String event, JSONObject params);

    /**
     * The game's app id, and its client keys by platform name.
     */
    class Config {
        private final String appId;
        private final JsonObject clientKey;

        public Config(String appId, JsonObject clientKey) {
            this.appId = appId;
            this.clientKey = clientKey;
        }

        public String getAppId() {
            return appId;
        }

        public JsonObject getClientKey() {
            return clientKey;
        }
    }
}
