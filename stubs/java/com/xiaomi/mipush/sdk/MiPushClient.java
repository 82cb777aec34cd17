// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.MiPushClient), which the package registry does not serve.
// A plain stand-in: registering makes a registration id kept on the device; nothing is pushed.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appID, String appKey) {
        if (appID == null || appID.isEmpty() || appKey == null || appKey.isEmpty()) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("mi_push", Context.MODE_PRIVATE);
        if (prefs.getString("regId", null) == null) {
            prefs.edit().putString("regId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** The registration id, or null before registerPush. */
    public static String getRegId(Context context) {
        return context.getSharedPreferences("mi_push", Context.MODE_PRIVATE).getString("regId", null);
    }
}
