// Stand-in for the OPPO/Heytap push SDK (com.heytap.msp.push.HeytapPushManager), which the package registry does
// not serve. A plain stand-in: register hands back a registration id kept on the device, nothing is pushed.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {

    private static final String TAG = "HeytapPush";
    private static Context appContext;
    private static String registerId;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Registers and reports the registration id (the same one on every run) to the callback. */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (appContext == null) {
            init(context, false);
        }
        if (appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
            if (callback != null) {
                callback.onRegister(-1, null);
            }
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
        registerId = prefs.getString("registerId", null);
        if (registerId == null) {
            registerId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registerId", registerId).apply();
        }
        if (callback != null) {
            callback.onRegister(0, registerId);
        }
    }

    public static String getRegisterID() {
        return registerId;
    }

    /** The SDK shows its own notification-permission prompt here; the stand-in only logs it. */
    public static void requestNotificationPermission() {
        Log.i(TAG, "requestNotificationPermission");
    }
}
