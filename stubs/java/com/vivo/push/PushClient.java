// Stand-in for the vivo push SDK (com.vivo.push.PushClient), which the package registry does not serve. A plain
// stand-in: turning push on hands back a registration id kept on the device; nothing is pushed.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushClient {

    private static PushClient instance;

    private final Context context;
    private boolean initialized;
    private String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    /** Registers and reports state 0 with the id ready in getRegId(); 1 if initialize() was not called first. */
    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            if (listener != null) {
                listener.onStateChanged(1);
            }
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
        regId = prefs.getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("regId", regId).apply();
        }
        if (listener != null) {
            listener.onStateChanged(0);
        }
    }

    /** The registration id, or null before push was turned on. */
    public String getRegId() {
        return regId;
    }
}
