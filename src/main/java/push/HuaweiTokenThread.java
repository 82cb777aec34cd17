/*
 * Fetches the HMS push token on its own thread, reading the app id from the AGConnect config of
 * the application context held by AppProcessHelper. A non-empty token is stored as
 * AccountManager's deviceToken, an empty one leaves it as it was, and an ApiException is only
 * logged.
 */
package push;

import android.text.TextUtils;
import android.util.Log;

import app.account.AccountManager;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

public class HuaweiTokenThread extends Thread {
    /**
     * The helper argument is not kept; run reads AppProcessHelper.application statically.
     */
    public HuaweiTokenThread(AppProcessHelper helper) {}

    @Override
    public void run() {
        try {
            String appId = AGConnectServicesConfig.fromContext(AppProcessHelper.application.getApplicationContext())
                    .getString("client/app_id");
            String token = HmsInstanceId.getInstance(AppProcessHelper.application.getApplicationContext()).getToken(appId, "HCM");
            // the token itself is not written to the log
            Log.i("PushRomManager", "huaWeiToken:" + (TextUtils.isEmpty(token) ? "" : "***"));
            if (!TextUtils.isEmpty(token)) {
                AccountManager.getInstance().deviceToken = token;
            }
        } catch (ApiException e) {
            Log.e("PushRomManager", "huaWei get token failed, " + e);
        }
    }
}
