package app.usage2;

import common.LoadCallback;

/**
 * Tells the callback its refresh is done. Ordinal 0 follows a single day (refreshInBackground),
 * 1 a week of days (PhoneUsageMapThread); both end in onLoaded. Post it with runOnUiThread.
 */
public final class StatsRunnable implements Runnable {
    public final int action;
    public final LoadCallback target;

    public StatsRunnable(LoadCallback uiCallback, int ordinal) {
        super();
        this.action = ordinal;
        this.target = uiCallback;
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
