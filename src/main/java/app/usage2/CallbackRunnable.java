package app.usage2;

import common.LoadCallback;

/**
 * Runs one listener callback on the thread that executes it. Action 0 follows a refreshed list of
 * days, 1 a refreshed month; both end in onLoaded.
 */
public final class CallbackRunnable implements Runnable {
	
	public final LoadCallback target;
	
	public final int action;

	public CallbackRunnable(final LoadCallback callback, final int numberAction) {
        super();
        this.action = numberAction;
        this.target = callback;
    }

	public final void run() {
        switch(this.action) {
            case 0:
                 this.target.onLoaded();
                break;
            default:
               this.target.onLoaded();
                break;
        }
    }
}
