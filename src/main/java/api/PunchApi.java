/*
 * Keeps one shared instance for the whole process. Its punch method copies eight fields of a
 * PunchLogBean into a sorted map, builds the request body from it, schedules addPunchLog, and
 * sends the outcome to a PunchCallback.
 */
package api;

import java.util.TreeMap;

import cool.welearn.xsz.model.punch.PunchLogBean;
import cool.welearn.xsz.model.punch.PunchLogResponse;
import manager.BaseManager;
import net.ErrorObserver;
import punchwidget.PunchCallback;

/**
 * Sends a punch (check-in) to the server.
 */
public class PunchApi extends BaseManager {
    /**
     * volatile makes other threads see the instance only once it is fully built, which the
     * double-checked locking below relies on.
     */
    public static volatile PunchApi instance;

    public static PunchApi getInstance() {
        // Once the instance exists, this check skips the lock.
        if (instance == null) {
            synchronized (PunchApi.class) {
                // Two threads that both saw null get here one after the other, so only the first
                // creates the instance.
                if (instance == null) {
                    instance = new PunchApi();
                }
            }
        }
        return instance;
    }

    /**
     * Posts the log to punch/addPunchLog; callback.onPunchSuccess gets the stored log back (with
     * its result and real time), or onFailure the message.
     */
    public void punch(PunchLogBean log, final PunchCallback callback) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("teamId", log.getTeamId());
        params.put("mainGroupId", log.getMainGroupId());
        params.put("punchPlanId", log.getPunchPlanId());
        params.put("punchSegmentId", log.getPunchSegmentId());
        params.put("punchDate", log.getPunchDate());
        params.put("punchType", log.getPunchType());
        params.put("locationMode", log.getLocationMode());
        params.put("punchDesc", log.getPunchDesc());
        schedule(getApi().addPunchLog(buildBody(params))).subscribe(new ErrorObserver() {
            @Override
            public void handleSuccess(Object response) {
                // The cast expects the answer to be a PunchLogResponse.
                callback.onPunchSuccess(((PunchLogResponse) response).getPunchLog());
            }

            @Override
            public void showError(String msg) {
                callback.onFailure(msg);
            }
        });
    }
}
