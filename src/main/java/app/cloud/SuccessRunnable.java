/*
 * Posts a completion onto another thread and calls callback.onSuccess when run. kind is stored,
 * but every value takes the default branch.
 */
package app.cloud;

public final class SuccessRunnable implements Runnable {

    public final int kind;

    public final SecretCallback callback;

    public SuccessRunnable(SecretCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                callback.onSuccess();
                break;
        }
    }
}
