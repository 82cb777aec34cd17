// Stand-in for the OPPO/Heytap push SDK (com.heytap.msp.push.callback.ICallBackResultService), which the package
// registry does not serve.
package com.heytap.msp.push.callback;

/** Answers of the Heytap push service. responseCode 0 means success. */
public interface ICallBackResultService {

    void onRegister(int responseCode, String registerID);

    default void onUnRegister(int responseCode) {
    }

    default void onSetPushTime(int responseCode, String pushTime) {
    }

    default void onGetPushStatus(int responseCode, int status) {
    }

    default void onGetNotificationStatus(int responseCode, int status) {
    }

    default void onError(int errorCode, String message) {
    }
}
