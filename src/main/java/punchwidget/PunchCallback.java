package punchwidget;

import android.content.Context;
import android.widget.Toast;

import cool.welearn.xsz.model.punch.PunchLogBean;
import cool.welearn.xsz.model.punch.PunchLogListResponse;
import cool.welearn.xsz.model.punch.PunchPlanListResponse;
import cool.welearn.xsz.model.punch.PunchSegmentListResponse;

/**
 * Receiver of punch replies. Screens override the methods they need; built with a Context (from
 * the punch widget) it records the new log in PunchDataCache, redraws that team's widgets and
 * tells the outcome in a toast.
 */
public class PunchCallback {
    public final Context context;

    public PunchCallback(int kind) {
        this.context = null;
    }

    public PunchCallback(Context context) {
        this.context = context;
    }

    /** The punch was stored; log holds its real time and result. */
    public void onPunchSuccess(PunchLogBean log) {
        if (context == null || log == null) {
            return;
        }
        PunchDataCache.getInstance().addLog(log);
        new PunchTeamTask(context, log.getTeamId()).run();
        Toast.makeText(context, "打卡成功：" + log.getPunchTimeRealHint(), Toast.LENGTH_SHORT).show();
    }

    /** A team's punch plans arrived. */
    public void onPlanListSuccess(PunchPlanListResponse response) {
    }

    /** A team's punch segments arrived. */
    public void onSegmentListSuccess(PunchSegmentListResponse response) {
    }

    /** The day's logs of a team arrived. */
    public void onLogListSuccess(PunchLogListResponse response) {
    }

    /** The server or the network failed; message is the text to show. */
    public void onFailure(String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
