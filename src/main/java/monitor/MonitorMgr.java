/*
 * Reports client exceptions to the server through a single shared manager. reportException gathers
 * the business type, the exception text, the device brand, model and OS release, and a fixed
 * platform name into a map. It then sends the map through the API and only logs the outcome.
 */
package monitor;

import android.os.Build;
import android.util.Log;

import manager.BaseManager;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.TreeMap;

import net.ErrorObserver;

public class MonitorMgr extends BaseManager {

    /**
     * volatile makes the fully constructed instance visible to other threads, which the
     * double-checked locking in getInstance relies on.
     */
    public static volatile MonitorMgr instance = null;

    public static MonitorMgr getInstance() {
        if (instance == null) {
            synchronized (MonitorMgr.class) {
                if (instance == null) {
                    instance = new MonitorMgr();
                }
            }
        }

        return instance;
    }

    public void reportException(String bizType, String excStr) {
        // A TreeMap iterates its keys alphabetically, so the same fields always reach the body in
        // the same order.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("bizType", bizType);
        params.put("exception", excStr);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("system", Build.VERSION.RELEASE);
        params.put("platform", "android");

        // The call is fire-and-forget: the caller gets no result, and a failure is only logged,
        // never rethrown or retried.
        schedule(getApi().reportClientException(buildBody(params)))
                .subscribe(new ErrorObserver<BaseResponse>() {
                    @Override
                    public void showError(String s) {
                        Log.i("MonitorMgr", "reportClientException error: " + s);
                    }

                    @Override
                    public void handleSuccess(BaseResponse responseBody) {
                        Log.i("MonitorMgr", "reportClientException success");
                    }
                });

    }
}
