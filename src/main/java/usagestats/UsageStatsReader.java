package usagestats;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.usage.UsageStatsUtil;

import app.usage3.UsageStatsInfo;

import gg.AppInfoHelper;

import ia.PickerDialogs;

public class UsageStatsReader {

    public static Set<Integer> allowedEventTypes;

    static {
        allowedEventTypes = new HashSet<>();
        if (Build.VERSION.SDK_INT >= 29) {
            allowedEventTypes.add(2);
            allowedEventTypes.add(1);
            allowedEventTypes.add(26);
            allowedEventTypes.add(27);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            allowedEventTypes.add(18);
            allowedEventTypes.add(17);
        }
    }

    public static List<UsageStatsInfo> getUsageStats(Context context, int intervalType, long beginSeconds, long endSeconds) {
        List<UsageStatsInfo> usageStatsInfoList = new ArrayList<>();
        UsageStatsManager usageStatsManager = UsageStatsUtil.getUsageStatsManager(context);
        if (usageStatsManager == null) {
            return usageStatsInfoList;
        }

        long now = PickerDialogs.currentSeconds();
        beginSeconds = Math.min(now, beginSeconds);
        endSeconds = Math.min(now, endSeconds);
        List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(intervalType, beginSeconds * 1000, endSeconds * 1000);
        for (UsageStats usageStats : usageStatsList) {
            if (AppInfoHelper.isExcludedPackage(context, usageStats.getPackageName())) {
                continue;
            }
            UsageStatsInfo usageStatsInfo1 = new UsageStatsInfo(usageStats);
            if (!PickerDialogs.formatDate(usageStatsInfo1.firstTimeStamp).equals(PickerDialogs.formatDate(usageStatsInfo1.lastTimeStamp))) {
                Log.w("a", "Invalid usage stat from os: " + String.format("%s,%s,%s,%s,%s,%d,%d,%s,%s",
                        usageStatsInfo1.getPackageName(),
                        PickerDialogs.formatTime(usageStatsInfo1.firstTimeStamp),
                        PickerDialogs.formatTime(usageStatsInfo1.lastTimeStamp),
                        PickerDialogs.formatTime(usageStatsInfo1.lastTimeUsed),
                        PickerDialogs.formatTime(usageStatsInfo1.lastTimeVisible),
                        usageStatsInfo1.totalTimeInForeground,
                        usageStatsInfo1.totalTimeVisible,
                        PickerDialogs.formatTime(usageStatsInfo1.lastTimeForegroundServiceUsed),
                        usageStatsInfo1.totalTimeForegroundServiceUsed));
                continue;
            }
            usageStatsInfoList.add(new UsageStatsInfo(usageStats));
        }
        return usageStatsInfoList;
    }

}
