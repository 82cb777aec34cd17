/*
 * A lazily created singleton that sends promotion requests through the inherited schedule and
 * getApi helpers and handles each reply in an inline observer. fetchInviteKey forwards either the
 * invite key or the error message to a BaseCallback the caller supplies. reportPraiseAppInfo sends
 * an operation type with device details and only logs the outcome, so its callers get no result.
 */
package app.promote;

import android.os.Build;
import android.util.Log;

import callback.BaseCallback;
import cool.welearn.xsz.model.net.BaseResponse;
import cool.welearn.xsz.model.promote.InviteKeyResponse;
import manager.BaseManager;
import net.ErrorObserver;

import java.util.TreeMap;

public class PromoteManager extends BaseManager {
    /**
     * This is volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    public static volatile PromoteManager instance;

    public static PromoteManager getInstance() {
        // The first null check skips locking once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PromoteManager.class) {
                if (instance == null) {
                    instance = new PromoteManager();
                }
            }
        }
        return instance;
    }

    public void fetchInviteKey(BaseCallback callback) {
        schedule(getApi().createInviteFriend())
                .subscribe(new ErrorObserver() {
                    @Override
                    public void showError(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void handleSuccess(Object response) {
                        InviteKeyResponse res = (InviteKeyResponse) response;
                        callback.showInviteKey(res.getInviteKey());
                    }
                });
    }

    public void reportPraiseAppInfo(String operateType) {
        // A TreeMap keeps its keys sorted, so buildBody gets them in the same alphabetical order
        // every time: brand, model, operateType, platform, system.
        TreeMap<String, String> reqMap = new TreeMap<>();
        reqMap.put("operateType", operateType);
        reqMap.put("brand", Build.BRAND);
        reqMap.put("model", Build.MODEL);
        reqMap.put("system", Build.VERSION.RELEASE);
        reqMap.put("platform", "android");

        schedule(getApi().reportPraiseAppInfo(buildBody(reqMap)))
                .subscribe(new ErrorObserver() {
                    @Override
                    public void showError(String msg) {
                        Log.e("PromoteMgr", "reportPraiseAppInfo error: " + msg);
                    }

                    @Override
                    public void handleSuccess(Object o) {
                        BaseResponse res = (BaseResponse) o;
                        Log.e("PromoteMgr", "reportPraiseAppInfo success");
                    }
                });

    }
}
