/*
 * Turns horizontal flings on the content screen into paging through the activity's element list:
 * right-to-left advances elementIndex, left-to-right goes back, each redrawn by
 * showCurrentElement. At either end a toast is shown and the index stays put.
 */
package app.paper;

import android.view.GestureDetector;
import android.view.MotionEvent;

import toast.ToastUtil;
import cool.welearn.xsz.page.paper.view.PaperContentActivity;

public class PaperFlingListener extends GestureDetector.SimpleOnGestureListener{

    public PaperContentActivity activity;

    public PaperFlingListener(PaperContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Needs over 100 px horizontal travel and under 100 px vertical drift; x 400 to 250 with y
        // 300 to 340 goes forward.
        final int SWIPE_MIN_DISTANCE = 100;
        if (e1 == null || e2 == null) return super.onFling(e1, e2, velocityX, velocityY);
        if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE &&
                Math.abs(e1.getY() - e2.getY()) < SWIPE_MIN_DISTANCE) {// 当手指从右往左滑动时
            // With an empty list size minus one is -1, so index 0 takes this toast branch.
            if (activity.elementIndex >= activity.elementList.size() - 1) {
                ToastUtil.show("已到最后一页");
            } else {
                activity.elementIndex++;
                activity.showCurrentElement();
            }
            return true;
        } else if (e1.getX() - e2.getX() < -SWIPE_MIN_DISTANCE &&
                Math.abs(e1.getY() - e2.getY()) < SWIPE_MIN_DISTANCE) {// 当手指从左往右滑动时
            if (activity.elementIndex <= 0) {
                ToastUtil.show("已到第一页");
            } else {
                activity.elementIndex--;
                activity.showCurrentElement();
            }
            return true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
