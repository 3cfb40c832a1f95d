/*
 * Stand-in for the host's core data service: it holds the values the host gives it, and keeps and
 * logs each event it is sent, as "event {params}".
 */
package com.bytedance.ttgame.tob.common.host.base.api.core;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CoreDataService implements ICoreDataService {
    public final List<String> events = new ArrayList<>();
    private final Config config;
    private final String userId;
    private final Context appContext;

    public CoreDataService(Config config, String userId, Context appContext) {
        this.config = config;
        this.userId = userId;
        this.appContext = appContext;
    }

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public Context getAppContext() {
        return appContext;
    }

    @Override
    public void sendLog(String event, JSONObject params) {
        String line = event + " " + params;
        events.add(line);
        Log.i("CoreDataService", line);
    }
}
