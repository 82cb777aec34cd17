/*
 * Serializable description of one punch time segment inside a plan: its daily begin and end times,
 * the weekdays it applies to, its location mode, and counts of addresses and wifi entries.
 * getCalendarEvent expands a segment across its plan's date range into calendar events. It uses
 * isPunchOnWeekday to pick the days and the begin and end second offsets for the times. Three
 * transient fields hold display state for a punch result, and resetTransitAttr clears them
 * together.
 */
package cool.welearn.xsz.model.punch;

import cool.welearn.xsz.model.calendar.CalendarEvent;


import picker.PickerDialogs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PunchSegmentBean implements Serializable {
    private String createTime = "";
    private long creatorId = 0;
    private long dqrcodeLife = 0;
    private String lastModifyTime = "";
    private String locationMode = "";
    private long planId = 0;
    private long punchAddressCount = 0;
    /**
     * Transient, so Java serialization skips it. Together with punchTimeRealHint and
     * punchTimeRealTs it holds per-punch display state that resetTransitAttr clears.
     */
    private transient String punchResultHint = "";
    private String punchTimeBegin = "";
    private String punchTimeEnd = "";
    private transient String punchTimeRealHint = "";
    private transient long punchTimeRealTs = 0;
    /**
     * Holds one character per weekday index, where '1' turns punching on for that day.
     * isPunchOnWeekday reads it by position.
     */
    private String punchWeekdayIndexList = "";
    private long punchWifiCount = 0;
    private long segmentId = 0;
    private String segmentName = "";
    private long teamId = 0;

    /**
     * Steps from the plan's begin timestamp to its end timestamp, both inclusive, adding 86400
     * seconds each time. It emits one event per day whose weekday flag is set. Example: begin T
     * and end T+172800 test three days: T, T+86400 and T+172800. Each event takes the plan name as
     * title and the segment name as description, with an alarm 20 minutes ahead. Each runs from
     * the day timestamp plus the begin offset to the day timestamp plus the end offset.
     */
    public List<CalendarEvent> getCalendarEvent(PunchPlanBean punchPlan) {
        List<CalendarEvent> localCalendarEvent = new ArrayList<CalendarEvent>();
        // The offsets are computed once, outside the loop, because they are the same for every
        // day.
        long dayBeginTs = getPunchTimeBeginSecond();
        long dayEndTs = getPunchTimeEndSecond();
        long dayTs = punchPlan.getPunchDateBeginTs();
        for (long dateTs = punchPlan.getPunchDateEndTs(); dayTs <= dateTs; dayTs += 86400) {
            if (isPunchOnWeekday(PickerDialogs.getWeekday(dayTs))) {
                CalendarEvent calendarEvent = new CalendarEvent();
                calendarEvent.setTitle(punchPlan.getPlanName());
                calendarEvent.setDescription(getSegmentName());
                calendarEvent.setHasAlarm(true);
                calendarEvent.setRemindMinutes(20);
                calendarEvent.setOccurTsStart(dayTs + dayBeginTs);
                calendarEvent.setOccurTsEnd(dayTs + dayEndTs);
                localCalendarEvent.add(calendarEvent);
            }
        }
        return localCalendarEvent;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public long getCreatorId() {
        return this.creatorId;
    }

    public long getDqrcodeLife() {
        return this.dqrcodeLife;
    }

    public String getLastModifyTime() {
        return this.lastModifyTime;
    }

    public String getLocationMode() {
        return this.locationMode;
    }

    public long getPlanId() {
        return this.planId;
    }

    public long getPunchAddressCount() {
        return this.punchAddressCount;
    }

    public String getPunchResultHint() {
        return this.punchResultHint;
    }

    public String getPunchTimeBegin() {
        return this.punchTimeBegin;
    }

    /**
     * Keeps the first five characters, so "08:30:00" shows as "08:30". The stored string must have
     * at least five characters.
     */
    public String getPunchTimeBeginHint() {
        return this.punchTimeBegin.substring(0, 5);
    }

    public int getPunchTimeBeginSecond() {
        return PickerDialogs.timeToSeconds(this.punchTimeBegin);
    }

    public String getPunchTimeEnd() {
        return this.punchTimeEnd;
    }

    public String getPunchTimeEndHint() {
        return this.punchTimeEnd.substring(0, 5);
    }

    public int getPunchTimeEndSecond() {
        return PickerDialogs.timeToSeconds(this.punchTimeEnd);
    }

    /**
     * Joins both short forms, for example "08:30 ~ 09:00".
     */
    public String getPunchTimeHint() {
        return getPunchTimeBeginHint() + " ~ " + getPunchTimeEndHint();
    }

    public String getPunchTimeRealHint() {
        return this.punchTimeRealHint;
    }

    public long getPunchTimeRealTs() {
        return this.punchTimeRealTs;
    }

    public String getPunchWeekdayIndexList() {
        return this.punchWeekdayIndexList;
    }

    public long getPunchWifiCount() {
        return this.punchWifiCount;
    }

    public long getSegmentId() {
        return this.segmentId;
    }

    public String getSegmentName() {
        return this.segmentName;
    }

    public long getTeamId() {
        return this.teamId;
    }

    /**
     * Only the exact string "NeedLoc" counts. Any other mode, including the empty default, reports
     * that no location is needed.
     */
    public boolean isNeedLocation() {
        return this.locationMode.equals("NeedLoc");
    }

    /**
     * Tests the character at the given position. With "0111110", index 1 gives true and index 0
     * gives false. The index must fall within the string's length.
     */
    public boolean isPunchOnWeekday(int weekdayIndex) {
        return this.punchWeekdayIndexList.charAt(weekdayIndex) == '1';
    }

    /**
     * Clears only the three transient punch-result fields and leaves every other field as it was.
     */
    public void resetTransitAttr() {
        this.punchTimeRealTs = 0;
        this.punchTimeRealHint = "";
        this.punchResultHint = "";
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setDqrcodeLife(long dqrcodeLife) {
        this.dqrcodeLife = dqrcodeLife;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setLocationMode(String locationMode) {
        this.locationMode = locationMode;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public void setPunchAddressCount(long punchAddressCount) {
        this.punchAddressCount = punchAddressCount;
    }

    public void setPunchResultHint(String punchResultHint) {
        this.punchResultHint = punchResultHint;
    }

    public void setPunchTimeBegin(String punchTimeBegin) {
        this.punchTimeBegin = punchTimeBegin;
    }

    public void setPunchTimeEnd(String punchTimeEnd) {
        this.punchTimeEnd = punchTimeEnd;
    }

    public void setPunchTimeRealHint(String punchTimeRealHint) {
        this.punchTimeRealHint = punchTimeRealHint;
    }

    public void setPunchTimeRealTs(long punchTimeRealTs) {
        this.punchTimeRealTs = punchTimeRealTs;
    }

    public void setPunchWeekdayIndexList(String punchWeekdayIndexList) {
        this.punchWeekdayIndexList = punchWeekdayIndexList;
    }

    public void setPunchWifiCount(long punchWifiCount) {
        this.punchWifiCount = punchWifiCount;
    }

    public void setSegmentId(long segmentId) {
        this.segmentId = segmentId;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }
}
