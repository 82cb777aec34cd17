// Stand-in for Huawei HMS Core (com.huawei.hms.support.log.HMSLog), which the package registry does not serve.
// Writes to the Android log.
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {

    private HMSLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
