package push;

import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import app.account.AccountManager;

/**
 * Answer of the OPPO (Heytap) push registration: a successful registration id becomes the
 * account's device token, which reportDevice sends to the server.
 */
public class HeytapPushCallback implements ICallBackResultService {

    @Override
    public void onRegister(int responseCode, String registerID) {
        if (responseCode == 0 && registerID != null && !registerID.isEmpty()) {
            AccountManager.getInstance().deviceToken = registerID;
        } else {
            Log.w("PushRomManager", "heytap register failed, code " + responseCode);
        }
    }
}
