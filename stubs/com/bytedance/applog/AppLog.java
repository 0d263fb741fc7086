// Stand-in: ByteDance AppLog, a small replacement: logs pages and events under "AppLog".
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    public static void onResume(Context context) { Log.i("AppLog", "resume " + context.getClass().getSimpleName()); }
    public static void onPause(Context context) { Log.i("AppLog", "pause " + context.getClass().getSimpleName()); }
    /**
     * Only logs; ByteDance AppLog records and uploads events.
     */
    public static void onEventV3(String event, JSONObject params) { Log.i("AppLog", "event " + event + " " + params); }
}
