/*
 * Runnable that, when run, passes the wheel view's current item index to method a of the view's
 * field e.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

public class WheelScrollTask implements Runnable {
    public final WheelView wheelView;

    public WheelScrollTask(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        wheelView.e.a(wheelView.getCurrentItem());
    }
}
