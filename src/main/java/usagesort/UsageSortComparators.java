package usagesort;

import usage.AppUsage;

import java.util.Comparator;

/**
 * Orders apps by how often they were opened, the most first ("按打开次数排序").
 */
public class UsageSortComparators {
    public static final Comparator<AppUsage> COMPARATOR = new Comparator<AppUsage>() {
        @Override
        public int compare(AppUsage a, AppUsage b) {
            return Integer.compare(b.openCount, a.openCount);
        }
    };
}
