/*
 * A TextView that counts down once per second by posting itself as a Runnable, then shows
 * finishText and re-enables itself.
 */
package cool.welearn.xsz.component.ViewGroup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时 TextView 需要调用 {@link #setTotalTime(int)}
 * 进行参数设置
 */
@SuppressLint("AppCompatCustomView")
public class CountdownView extends TextView implements Runnable {
    /**
     * 总时常
     */
    public int totalTime = 60;
    /**
     * 剩余时间
     */
    public int remainingSeconds;

    public CharSequence finishText;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setClickable(true);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing the pending callback stops further ticks once the view leaves the window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /**
     * Each call with time left subtracts one, shows the new value and reschedules itself 1000 ms
     * later. For example, after setTotalTime(3), successive runs show 2, 1 and 0, and the fourth
     * run shows finishText.
     */
    @Override
    public void run() {
        if (remainingSeconds != 0) {
            remainingSeconds--;
            setText(remainingSeconds + "\t秒");
            postDelayed(this, 1000);
        } else {
            setText(finishText);
            setEnabled(true);
        }
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
        this.remainingSeconds = totalTime;
    }
}
