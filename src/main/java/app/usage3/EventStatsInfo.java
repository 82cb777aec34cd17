/*
 * Copies one platform EventStats record into a flat holder tagged with the signed-in user's id,
 * converting every timestamp and duration from milliseconds to seconds. reset sets the defaults
 * for both constructors; below Android P the EventStats getters are not called, so the record
 * keeps those defaults.
 */
package app.usage3;

import android.app.usage.EventStats;
import android.os.Build;

import app.account.AccountManager;
import picker.PickerDialogs;

public class EventStatsInfo {

    public long usrId;
    public String firstTimeText;
    public int eventType;
    public long firstTimeStamp;
    public long lastTimeStamp;
    public long lastEventTime;
    public int count;
    public long totalTime;

    public EventStatsInfo() {
        reset();
    }

    public final void reset() {
        // The user id is taken from AccountManager at the moment reset runs.
        this.usrId = AccountManager.getInstance().usrId;
        this.firstTimeText = "";
        this.eventType = 0;
        this.firstTimeStamp = 0;
        this.lastTimeStamp = 0;
        this.lastEventTime = 0;
        this.count = 0;
        this.totalTime = 0;
    }

    public EventStatsInfo(EventStats eventStats) {
        reset();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.eventType = eventStats.getEventType();
            this.firstTimeStamp = eventStats.getFirstTimeStamp() / 1000;
            this.firstTimeText = PickerDialogs.formatDateTime(eventStats.getFirstTimeStamp() / 1000);
            this.lastTimeStamp = eventStats.getLastTimeStamp() / 1000;
            this.lastEventTime = eventStats.getLastEventTime() / 1000;
            this.count = eventStats.getCount();
            // Integer division truncates: a total of 5,999 ms is stored as 5.
            this.totalTime = eventStats.getTotalTime() / 1000;
        }
    }
}
