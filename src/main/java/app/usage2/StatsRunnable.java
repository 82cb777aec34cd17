package app.usage2;

import ui.ErrorListener;

/**
 * Ordinal 0 calls onError; any other value calls onRetry. Post it with runOnUiThread.
 */
public final class StatsRunnable implements Runnable {
    public final int action;
    public final ErrorListener target;

    public StatsRunnable(ErrorListener errorListener, int ordinal) {
        super();
        this.action = ordinal;
        this.target = errorListener;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0 :
                this.target.onError();
                return;
            default:
                this.target.onRetry();
                return;
        }
    }
}
