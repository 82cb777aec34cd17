/*
 * Gives readable names for UsageEvents event types and standby buckets, builds a
 * UsageStatsManager, and decides how phone usage is parsed. The parse mode is cached in a static
 * field after its first lookup.
 */
package app.usage;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import app.storage.LocalPreferences;
import app.util.AppInfoUtils;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class UsageStatsUtil {
    /**
     * Entries depend on the running API level. On Q and above, keys 1 and 2 are overwritten with
     * the activity resume and pause names, because TreeMap.put replaces existing keys.
     */
    public static Map<Integer, String> eventNames;
    static {
        eventNames = new TreeMap<>();
        eventNames.put(5, "CONFIGURATION_CHANGE");
        eventNames.put(0, "NONE");
        eventNames.put(2, "MOVE_TO_BACKGROUND");
        eventNames.put(1, "MOVE_TO_FOREGROUND");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            eventNames.put(7, "USER_INTERACTION");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            eventNames.put(8, "SHORTCUT_INVOCATION");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            eventNames.put(15, "SCREEN_INTERACTIVE");
            eventNames.put(16, "SCREEN_NON_INTERACTIVE");
            eventNames.put(18, "KEYGUARD_HIDDEN");
            eventNames.put(17, "KEYGUARD_SHOWN");
            eventNames.put(11, "STANDBY_BUCKET_CHANGED");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            eventNames.put(2, "ACTIVITY_PAUSED");
            eventNames.put(1, "ACTIVITY_RESUMED");
            eventNames.put(23, "ACTIVITY_STOPPED");
            eventNames.put(26, "DEVICE_SHUTDOWN");
            eventNames.put(27, "DEVICE_STARTUP");
            eventNames.put(19, "FOREGROUND_SERVICE_START");
            eventNames.put(20, "FOREGROUND_SERVICE_STOP");
        }
    }

    /**
     * Empty below API P, so bucket lookups return null there.
     */
    public static Map<Integer, String> bucketNames = new TreeMap<>();
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bucketNames.put(10, "STANDBY_BUCKET_ACTIVE");
            bucketNames.put(20, "STANDBY_BUCKET_WORKING_SET");
            bucketNames.put(30, "STANDBY_BUCKET_FREQUENT");
            bucketNames.put(40, "STANDBY_BUCKET_RARE");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bucketNames.put(45, "STANDBY_BUCKET_RESTRICTED");
        }
    }

    public static String statType = "";

    /**
     * The order is: in-memory cache, then the stored preference PhoneUsageStatType, then a default
     * from the install channel. The channel-derived value is cached only in memory, never written
     * back to preferences.
     */
    public static String getStatType() {
        if (statType.length() > 0) {
            return statType;
        }

        String type = LocalPreferences.getInstance().prefs.getString("PhoneUsageStatType", "");
        if (type.length() > 0) {
            statType = type;
            return statType;
        }

        // A null channel throws NullPointerException here. Two specific channel values select
        // ParseEventAndStat, and every other channel selects ParseEventOnly.
        switch(Objects.requireNonNull(AppInfoUtils.getChannel())) {
            case "XiaoMi":
            case "HuaWei":
                statType = "ParseEventAndStat";
                break;
            default:
                statType = "ParseEventOnly";
                break;
        }
        return statType;
    }

    public static UsageStatsManager getUsageStatsManager(Context context) {
        UsageStatsManager usageStatsManager;
        // UsageStatsManager is requested only from API 22. Older devices get null, which callers
        // must handle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        } else {
            usageStatsManager = null;
        }
        return usageStatsManager;
    }

    public static String getEventName(int eventType) {
        if (eventNames.containsKey(eventType)) {
            return eventNames.get(eventType);
        } else {
            // Unmapped types, or types whose constant is not registered for this API level, get a
            // fallback name, for example 99 becomes "99-Unknown".
            return String.format("%d-Unknown", eventType);
        }
    }

    public static boolean isEventAndStatMode() {
        // This triggers the lazy lookup in getStatType on first use, and can therefore read
        // preferences and the channel.
        if (getStatType().equals("ParseEventAndStat")) {
            return true;
        } else {
            return false;
        }
    }
}
