package comparators;

import usage.UsageEvent;

import java.util.Comparator;

/**
 * Orders an app's open events by time, the most recent first.
 */
public class UsageEventOrder {
    public static final Comparator<UsageEvent> COMPARATOR = new Comparator<UsageEvent>() {
        @Override
        public int compare(UsageEvent a, UsageEvent b) {
            return Long.compare(b.eventTime, a.eventTime);
        }
    };
}
