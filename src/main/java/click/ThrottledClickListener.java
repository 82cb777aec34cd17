/*
 * Drops repeat clicks: the first onClick closes a gate shared by all instances, queues
 * EnableClickRunnable on the main looper, then runs the subclass handler.
 */
package click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 节流的点击回调，避免单击的时候被回调多次！
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    // 获取主线程的handler。
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());
    // 标志位，用于过滤重复点击。
    public static boolean enabled = true;

    //对回调的处理。
    @Override
    public final void onClick(View v) {
        // 未处理过当前回调。
        if (enabled) {
            enabled = false;// 标志位，代表已处理。
            // Clicks arriving before this queued runnable runs are ignored.
            mainHandler.post(EnableClickRunnable.INSTANCE);// 放置一个回调。
            onThrottledClick(v);// 完成当前回调。
        }
    }

    public abstract void onThrottledClick(View v);
}
