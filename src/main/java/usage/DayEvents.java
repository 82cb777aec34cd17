/*
 * Collects the system events for one calendar day and pages through them. The constructor derives
 * the date string and day bounds from one timestamp and creates an empty summary for that date.
 * Two event lists are filled by callers and read by pageEvents either newest-first or
 * oldest-first. mergeDuplicates drops repeated consecutive events before they are stored.
 */
package usage;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import picker.PickerDialogs;

public class DayEvents {
    public long usrId;
    public String date;
    public long startTime;
    public long endTime;
    public AppEventSummary summary;
    public List<SystemEvent> primaryEvents;
    public List<SystemEvent> secondaryEvents;

    public DayEvents(final long time) {
        this.usrId = AccountManager.getInstance().usrId;
        this.date = PickerDialogs.formatDate(time);
        this.startTime = PickerDialogs.dayStartTime(time);
        this.endTime = PickerDialogs.dayEndTime(time);
        this.summary = new AppEventSummary(this.date);
        // primaryEvents and secondaryEvents start out as empty lists.
        this.primaryEvents = new ArrayList<>();
        this.secondaryEvents = new ArrayList<>();
    }

    /**
     * Options 0 and 2 read backwards from the end of secondaryEvents and primaryEvents
     * respectively; options 1 and 3 read forwards from index start. Any other option gives an
     * empty list.
     */
    public List<SystemEvent> pageEvents(final int option, int start, final int count) {
        switch (option) {
            case 0:
            case 2: {
                final List<SystemEvent> source = (option == 0) ? this.secondaryEvents : ((option == 2) ? this.primaryEvents : null);
                final List<SystemEvent> events = new ArrayList<>();
                // Skips start items from the end. With 10 events, start 3 and count 4, it returns
                // indices 6, 5, 4 and 3. If start is at or past the size, i begins negative and
                // the result is empty.
                for (int len = source.size(), i = len - 1 - start; i >= 0; --i) {
                    events.add(source.get(i));
                    // The size check runs after the add, so a count of 0 or less still returns one
                    // event when any is in range.
                    if (events.size() >= count) {
                        break;
                    }
                }
                return events;
            }
            case 1:
            case 3: {
                final List<SystemEvent> source = (option == 1) ? this.secondaryEvents : ((option == 3) ? this.primaryEvents : null);
                final List<SystemEvent> events = new ArrayList<>();
                for (int len = source.size(), i = start; i < len; ++i) {
                    events.add(source.get(i));
                    if (events.size() >= count) {
                        break;
                    }
                }
                return events;
            }
            default: {
                return new ArrayList<>();
            }
        }
    }

    /**
     * Drops an event when it matches the one just before it in package, description and minute
     * bucket. prev moves to every event, kept or dropped, so each item is compared with its raw
     * predecessor and a steady run of repeats keeps only its first entry.
     */
    public static List<SystemEvent> mergeDuplicates(final List<SystemEvent> events) {
        final List<SystemEvent> merged = new ArrayList<>();
        SystemEvent prev = null;
        for (final SystemEvent curr : events) {
            boolean isDuplicate = false;
            if (prev != null) {
                final boolean isAppEvent = prev.packageName.equals(curr.packageName);
                final boolean isSameEvent = prev.describe().equals(curr.describe());
                // Compares whole-minute buckets of the second timestamps, not exact gaps. Times 0
                // and 119 fall in buckets 0 and 1 and count as close, while 59 and 120 fall in
                // buckets 0 and 2 and do not.
                final boolean isWithinOneMinute = Math.abs(prev.time / 60L - curr.time / 60L) <= 1L;
                isDuplicate = isAppEvent && isSameEvent && isWithinOneMinute;
            }
            if (!isDuplicate) {
                merged.add(curr);
            }
            prev = curr;
        }
        return merged;
    }
}
