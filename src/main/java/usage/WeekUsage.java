package usage;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.account.AccountManager;
import appinfo.AppInfoHelper;
import timeutil.PickerDialogs;

public class WeekUsage {
    public long startTime;
    public long endTime;
    public Map<String, AppUsage> appUsages;
    public int dayCount;

    public WeekUsage(final Context context, final String pkgName, final long time) {
        Objects.requireNonNull(AccountManager.getInstance());
        AppInfoHelper.getAppLabel(context, pkgName);
        this.startTime = PickerDialogs.weekStartOf(time);
        this.endTime = PickerDialogs.weekEndOf(time);
        this.appUsages = new TreeMap<>();
        this.dayCount = 0;
    }

    /**
     * Prepends nulls until the list holds 7 entries, in place, e.g. a list of 5 gets 2 leading
     * nulls. Lists of 7 or more are unchanged.
     */
    public List<Integer> padIntegers(List<Integer> source) {
        final int n = source.size();
        for (int i = 0; i < 7 - n; i++) {
            source.add(0, null);
        }
        return source;
    }

    /**
     * Same front padding to 7 as padIntegers.
     */
    public List<String> padStrings(List<String> source) {
        int n = source.size();
        for (int i = 0; i < 7 - n; i++) {
            source.add(0, null);
        }
        return source;
    }
}
