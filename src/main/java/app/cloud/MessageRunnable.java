/*
 * Carries an error message onto another thread, such as through ThreadUtils.runOnUiThread, and
 * hands it to the callback's onError when run.
 */
package app.cloud;

public final class MessageRunnable implements Runnable {

    public final int kind;

    public final SecretCallback callback;

    public final String message;

    public MessageRunnable(SecretCallback callback, String message, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        // Both branches call onError, so kind does not change what happens.
        switch (this.kind) {
            case 0:
                callback.onError(message);
                break;
            default:
                callback.onError(message);
                break;
        }
    }
}
