/*
 * Stand-in for the plug-in framework's activity base: in a host that is one APK, a plain Activity.
 */
package com.volcengine.zeus.activity;

import android.app.Activity;

public class GeneratePluginActivity extends Activity {
}
