/*
 * Keeps one lazily created RemindService and sends remind status updates through the inherited API
 * helpers. updateRemindStatus puts remindId and status in a map and wraps it as a request body. It
 * then schedules the call and reports either the error message or the returned remind info to the
 * given CtListener.
 */
package remind;

import cool.welearn.xsz.model.remind.RemindInfoResponse;

import java.util.TreeMap;

import manager.BaseManager;

import app.coursetable.ct.CtListener;

import net.ErrorObserver;

public class RemindService extends BaseManager {

    public static volatile RemindService instance;

    public static RemindService getInstance() {
        // Double-checked locking. The volatile field lets this unlocked check see a fully built
        // instance, and the second check inside the lock keeps two threads from each creating one.
        if (instance == null) {
            synchronized (RemindService.class) {
                if (instance == null) {
                    instance = new RemindService();
                }
            }
        }
        return instance;
    }

    //更新标记位
    public void updateRemindStatus(long remindId, String status, final CtListener ctListener) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("remindId", remindId);
        params.put("status", status);
        schedule(getApi().updateRemindStatus(buildBody(params))).subscribe(new ErrorObserver() {
            @Override
            public void showError(String message) {
                ctListener.onError(message);
            }

            @Override
            public void handleSuccess(Object baseResponse) {
                // Success is expected to carry a RemindInfoResponse; another type throws
                // ClassCastException before the listener runs.
                RemindInfoResponse response = (RemindInfoResponse)baseResponse;
                ctListener.onRemindInfo(response.getRemindInfo());
            }
        });
    }
}
