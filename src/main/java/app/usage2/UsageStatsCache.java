/*
 * Holds one process-wide map from package name to AppUsage, created on the first getInstance call
 * under a class lock. UsageStatsThread swaps in the whole map it has just computed.
 */
package app.usage2;

import usage.AppUsage;

import java.util.Map;
import java.util.TreeMap;

public class UsageStatsCache {

    public static volatile UsageStatsCache instance;

    public Map<String, AppUsage> statsMap;

    public static UsageStatsCache getInstance() {
        if (instance == null) {
            synchronized (UsageStatsCache.class) {
                if (instance == null) {
                    instance = new UsageStatsCache();
                }
            }
        }
        return instance;
    }

    public UsageStatsCache() {
        super();
        statsMap = new TreeMap<String, AppUsage>();
    }
}
