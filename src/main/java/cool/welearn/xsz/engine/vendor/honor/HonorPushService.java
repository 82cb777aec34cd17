/*
 * Android push callbacks from the Honor SDK arrive here. A non-empty new token is copied into
 * deviceToken on the AccountManager singleton, while data messages are only logged.
 */
package cool.welearn.xsz.engine.vendor.honor;

import android.text.TextUtils;
import android.util.Log;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

import app.account.AccountManager;

/**
 * Handles Honor push callbacks. Only the token callback changes app state, by writing the token
 * into AccountManager's deviceToken.
 */
public class HonorPushService extends HonorMessageService {

    @Override
    public void onMessageReceived(HonorPushDataMsg message) {
        Log.i("HonorPushService", "onMessageReceived is called");
        // A null message only adds an error log; a non-null message is not read at all.
        if (message == null) {
            Log.e("HonorPushService", "Received message entity is null!");
        }
    }

    @Override
    public void onNewToken(String pushToken) {
        Log.i("HonorPushService", "received token");
        // TextUtils.isEmpty is true for both null and zero length, and the early return keeps any
        // earlier deviceToken instead of blanking it.
        if (TextUtils.isEmpty(pushToken)) {
            Log.e("HonorPushService", "received token is empty");
            return;
        }

        AccountManager.getInstance().deviceToken = pushToken;
    }
}
