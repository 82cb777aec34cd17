/*
 * Shared runnable that reopens the throttled click listener's static gate, so later clicks are
 * handled again.
 */
package click;

/**
 * 给点击回调重新设置未响应标志位。
 */
public final class EnableClickRunnable implements Runnable {
    public static final EnableClickRunnable INSTANCE = new EnableClickRunnable();

    @Override
    public final void run() {
        // 设置为true，从此接收点击回调。
        ThrottledClickListener.enabled = true;
    }
}
