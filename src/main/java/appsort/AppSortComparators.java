package appsort;

import usage.AppUsage;

import java.util.Comparator;

/**
 * Orders apps by time in front, the longest first ("按使用时长排序").
 */
public class AppSortComparators {
    public static final Comparator<AppUsage> COMPARATOR = new Comparator<AppUsage>() {
        @Override
        public int compare(AppUsage a, AppUsage b) {
            return Integer.compare(b.totalDuration, a.totalDuration);
        }
    };
}
