package punchwidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.account.AccountManager;
import cool.welearn.xsz.model.punch.PunchLogBean;
import cool.welearn.xsz.model.punch.PunchLogListResponse;
import cool.welearn.xsz.model.punch.PunchPlanBean;
import cool.welearn.xsz.model.punch.PunchPlanListResponse;
import cool.welearn.xsz.model.punch.PunchSegmentBean;
import cool.welearn.xsz.model.punch.PunchSegmentListResponse;
import manager.BaseManager;
import picker.PickerDialogs;

/**
 * What the punch widgets show, per team: the punch plans, their segments and today's logs of the
 * user. loadTeam fetches them (blocking, so only off the main thread); the widget's taps and
 * redraws read them from here.
 */
public class PunchDataCache extends BaseManager {
    public static volatile PunchDataCache instance;

    public Map<Long, List<PunchPlanBean>> planMap = new TreeMap<>();
    public Map<Long, List<PunchSegmentBean>> segmentMap = new TreeMap<>();
    public Map<Long, List<PunchLogBean>> logMap = new TreeMap<>();
    /** The day ("yyyy-MM-dd") the cached logs belong to. */
    public String logDate = "";

    public static PunchDataCache getInstance() {
        if (instance == null) {
            synchronized (PunchDataCache.class) {
                if (instance == null) {
                    instance = new PunchDataCache();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the team's plans, segments and today's logs and replaces what was cached for it.
     * Throws when the server cannot be reached; the caller keeps the older data then.
     */
    public synchronized void loadTeam(long teamId) {
        String today = PickerDialogs.currentDate();
        PunchPlanListResponse plans = getApi().getPunchPlanList(teamId).blockingFirst();
        PunchSegmentListResponse segments = getApi().getPunchSegmentList(teamId).blockingFirst();
        PunchLogListResponse logs = getApi().getPunchLogList(teamId, today).blockingFirst();
        planMap.put(teamId, plans.getPunchPlanList() != null ? plans.getPunchPlanList() : new ArrayList<PunchPlanBean>());
        segmentMap.put(teamId, segments.getPunchSegmentList() != null ? segments.getPunchSegmentList() : new ArrayList<PunchSegmentBean>());
        if (!today.equals(logDate)) {
            logMap.clear();
            logDate = today;
        }
        logMap.put(teamId, logs.getPunchLogList() != null ? logs.getPunchLogList() : new ArrayList<PunchLogBean>());
        mergeLogs(teamId);
    }

    /**
     * The team's segments to punch today: those of plans running today whose weekdays include
     * today, each with today's punch time and result when already punched.
     */
    public synchronized List<PunchSegmentBean> todaySegments(long teamId) {
        List<PunchSegmentBean> result = new ArrayList<>();
        List<PunchSegmentBean> segments = segmentMap.get(teamId);
        if (segments == null) {
            return result;
        }
        long now = PickerDialogs.nowSeconds();
        long dayStart = PickerDialogs.dayStartTime(now);
        int weekday = PickerDialogs.getWeekday(now);
        for (PunchSegmentBean segment : segments) {
            PunchPlanBean plan = findPlan(teamId, segment.getPlanId());
            if (plan == null || plan.getPunchDateBeginTs() > dayStart || plan.getPunchDateEndTs() < dayStart) {
                continue;
            }
            String weekdays = segment.getPunchWeekdayIndexList();
            if (weekdays == null || weekdays.length() <= weekday || !segment.isPunchOnWeekday(weekday)) {
                continue;
            }
            result.add(segment);
        }
        return result;
    }

    /** How many of today's segments are punched already. */
    public synchronized int punchedCount(long teamId) {
        int count = 0;
        for (PunchSegmentBean segment : todaySegments(teamId)) {
            if (segment.getPunchTimeRealTs() > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * A new log for punching the segment now; the server fills in the real time and the result.
     */
    public synchronized PunchLogBean createLog(long teamId, long segmentId) {
        PunchLogBean log = new PunchLogBean();
        log.setUsrId(AccountManager.getInstance().usrId);
        log.setTeamId(teamId);
        // The member's main group within the team is not known on the widget; the server fills
        // it in from the membership.
        log.setPunchSegmentId(segmentId);
        List<PunchSegmentBean> segments = segmentMap.get(teamId);
        if (segments != null) {
            for (PunchSegmentBean segment : segments) {
                if (segment.getSegmentId() == segmentId) {
                    log.setPunchPlanId(segment.getPlanId());
                    log.setLocationMode(segment.getLocationMode());
                    log.setPunchTimeNormalBegin(segment.getPunchTimeBegin());
                    log.setPunchTimeNormalEnd(segment.getPunchTimeEnd());
                }
            }
        }
        log.setPunchDate(PickerDialogs.currentDate());
        log.setPunchWeekdayIndex(PickerDialogs.getWeekday());
        log.setPunchType("Normal");
        return log;
    }

    /** Records a log the server confirmed, so the segment shows as punched. */
    public synchronized void addLog(PunchLogBean log) {
        List<PunchLogBean> logs = logMap.get(log.getTeamId());
        if (logs == null) {
            logs = new ArrayList<>();
            logMap.put(log.getTeamId(), logs);
        }
        logs.add(log);
        mergeLogs(log.getTeamId());
    }

    /**
     * Copies each segment's latest log of today onto it: real time and "time（result）" hint.
     */
    public void mergeLogs(long teamId) {
        List<PunchSegmentBean> segments = segmentMap.get(teamId);
        List<PunchLogBean> logs = logMap.get(teamId);
        if (segments == null) {
            return;
        }
        for (PunchSegmentBean segment : segments) {
            segment.resetTransitAttr();
            if (logs == null) {
                continue;
            }
            for (PunchLogBean log : logs) {
                if (log.getPunchSegmentId() != segment.getSegmentId()) {
                    continue;
                }
                segment.setPunchTimeRealTs(log.getPunchTimeRealTs());
                segment.setPunchTimeRealHint(log.getPunchTimeRealHint());
                String result = log.getPunchResult();
                segment.setPunchResultHint(result != null && result.length() >= 4
                        ? log.getPunchTimeRealHint() + "（" + log.getPunchResultHint() + "）"
                        : log.getPunchTimeRealHint());
            }
        }
    }

    public PunchPlanBean findPlan(long teamId, long planId) {
        List<PunchPlanBean> plans = planMap.get(teamId);
        if (plans != null) {
            for (PunchPlanBean plan : plans) {
                if (plan.getPlanId() == planId) {
                    return plan;
                }
            }
        }
        return null;
    }
}
