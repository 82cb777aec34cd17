package app.usage2;

import common.LoadCallback;

/**
 * Ordinal 0 calls onSuccess; any other value calls onError. Post it with runOnUiThread.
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
                this.target.onSuccess();
                return;
            default:
                this.target.onError();
                return;
        }
    }
}
