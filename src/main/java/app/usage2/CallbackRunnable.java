package app.usage2;

import listeners.ErrorListener;

/**
 * Runs one listener callback on the thread that executes it. Action 0 calls onUsageListRefreshed;
 * any other value calls onWeekUsageRefreshed.
 */
public final class CallbackRunnable implements Runnable {
	
	public final ErrorListener target;
	
	public final int action;

	public CallbackRunnable(final ErrorListener callback, final int numberAction) {
        super();
        this.action = numberAction;
        this.target = callback;
    }

	public final void run() {
        switch(this.action) {
            case 0:
                 this.target.onUsageListRefreshed();
                break;
            default:
               this.target.onWeekUsageRefreshed();
                break;
        }
    }
}
