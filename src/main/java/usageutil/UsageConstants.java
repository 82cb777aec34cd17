package usageutil;

import android.app.usage.UsageEvents;
import android.content.Context;

import app.usage3.UsageEventInfo;
import usagestats.UsageDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Sums over one app's usage events (as UsageDatabase stores them, oldest first): opens, time in
 * front, first and last use. Times are in seconds.
 */
public class UsageConstants {

    /**
     * The stored events of one package between beginSeconds and endSeconds, oldest first. Reading
     * them first copies the OS's newer events into the database.
     */
    public static List<UsageEventInfo> queryEvents(long usrId, Context context, long beginSeconds, long endSeconds, String packageName) {
        List<UsageEventInfo> result = new ArrayList<>();
        List all = UsageDatabase.getInstance().queryUsageEvents(usrId, context, beginSeconds, endSeconds);
        for (Object obj : all) {
            UsageEventInfo info = (UsageEventInfo) obj;
            if (info.getPackageName().equals(packageName)) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * The events that bring one of the app's screens to the front; each one counts as one open.
     */
    public static List<UsageEventInfo> filterOpenEvents(Context context, List<UsageEventInfo> events) {
        List<UsageEventInfo> result = new ArrayList<>();
        for (UsageEventInfo info : events) {
            if (info.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Seconds the app spent in front: from each open to the pause or stop that follows it. An open
     * still running at the end of the list counts up to the last event.
     */
    public static int totalDuration(List<UsageEventInfo> events) {
        long total = 0;
        long openedAt = -1;
        for (UsageEventInfo info : events) {
            if (info.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                if (openedAt < 0) {
                    openedAt = info.getTimeSeconds();
                }
            } else if (info.eventType == UsageEvents.Event.ACTIVITY_PAUSED
                    || info.eventType == UsageEvents.Event.ACTIVITY_STOPPED) {
                if (openedAt >= 0) {
                    total += info.getTimeSeconds() - openedAt;
                    openedAt = -1;
                }
            }
        }
        if (openedAt >= 0 && !events.isEmpty()) {
            total += events.get(events.size() - 1).getTimeSeconds() - openedAt;
        }
        return (int) total;
    }

    /** Seconds of the first event, or 0 when there is none. */
    public static long firstTimestamp(List<UsageEventInfo> events) {
        return events.isEmpty() ? 0 : events.get(0).getTimeSeconds();
    }

    /** Seconds of the last event, or 0 when there is none. */
    public static long lastTimestamp(List<UsageEventInfo> events) {
        return events.isEmpty() ? 0 : events.get(events.size() - 1).getTimeSeconds();
    }
}
