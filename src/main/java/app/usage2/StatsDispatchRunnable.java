package app.usage2;

import common.LoadCallback;

/**
 * Tells the callback its load is done. Ordinal 0 comes from a day load (UsageStatsThread), 1 from
 * a week or month load (UsageStatsLoadThread); both end in onLoaded. Post it with runOnUiThread.
 */
public final class StatsDispatchRunnable implements Runnable {
    public final int action;
    public final LoadCallback target;

    public StatsDispatchRunnable(LoadCallback callback, int ordinal) {
        super();
        this.action = ordinal;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0 :
                this.target.onLoaded();
                return;
            default:
                this.target.onLoaded();
                return;
        }
    }
}
