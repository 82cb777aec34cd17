// Stand-in for Huawei HMS push (com.huawei.hms.aaid.HmsInstanceId), which the package registry does not serve. A plain
// stand-in: getToken hands back a token kept on the device; nothing is pushed.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {

    /** The SDK's status code for a missing app id. */
    public static final int ERROR_ARGUMENTS_INVALID = 907135000;

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** The push token for the app id and scope (e.g. "HCM"); the same one on every call. */
    public String getToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) {
            throw new ApiException(ERROR_ARGUMENTS_INVALID, "appId is empty");
        }
        SharedPreferences prefs = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
        String key = "token_" + appId + "_" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }
}
