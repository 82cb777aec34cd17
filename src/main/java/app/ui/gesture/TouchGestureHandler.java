/*
 * Turns touch events into drag, fling and pinch-zoom actions for a ZoomAttacher. onTouchEvent
 * tracks a single active pointer itself, and scaleDetector reports scale factors through its own
 * listener. Both cast listener to ZoomAttacher.GestureCallbackImpl and act directly on its owner's
 * matrix, view and fling runnable, so any other GestureCallback fails with a ClassCastException.
 * State carries across events: lastX and lastY hold the previous position, a VelocityTracker lives
 * from down until up or cancel, and activePointerIndex is recomputed at the end of every event for
 * use in the next one.
 */
package app.ui.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * 负责处理触摸手势，包括滑动和缩放。
 */
public class TouchGestureHandler {

    public final ScaleGestureDetector scaleDetector;
    /**
     * Both thresholds come from the device's ViewConfiguration and are scaled to pixels.
     */
    public final float minFlingVelocity;
    public final float touchSlop;

    public VelocityTracker velocityTracker;
    public GestureCallback listener; // 依赖的回调

    public float lastX;
    public float lastY;
    public boolean isDragging;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Holds the index of activePointerId as found at the end of the previous event. getActiveX and
     * getActiveY read each new event with this index before it is updated.
     */
    public int activePointerIndex = 0;

    public TouchGestureHandler(Context context, GestureCallback callback) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = callback;

        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor is rejected. Returning false tells the detector the
                // event was not consumed, so the detector keeps accumulating until a usable factor
                // arrives.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) return false;
                if (scaleFactor >= 0) {
                    // 回调缩放视图
                    ((ZoomAttacher.GestureCallbackImpl) listener).onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public final float getActiveX(MotionEvent ev) {
        // findPointerIndex gives -1 when the tracked pointer is absent, and getX(-1) throws, so
        // the first pointer's x is used instead.
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public final boolean onTouchEvent(MotionEvent ev) {
        // The low byte is the action without the pointer index, matching MotionEvent ACTION_DOWN
        // (0), ACTION_UP (1), ACTION_MOVE (2), ACTION_CANCEL (3) and ACTION_POINTER_UP (6).
        switch (ev.getAction() & 0xff) {
            case 0: {
                this.activePointerId = ev.getPointerId(0);
                VelocityTracker tracker = VelocityTracker.obtain();
                this.velocityTracker = tracker;
                if (tracker != null) {
                    tracker.addMovement(ev);
                }
                this.lastX = getActiveX(ev);
                this.lastY = getActiveY(ev);
                this.isDragging = false;
                break;
            }
            case 1: {
                this.activePointerId = -1;
                // A fling is only considered once the gesture has become a drag. Velocity is
                // measured in pixels per second and must reach minFlingVelocity on at least one
                // axis.
                if (this.isDragging && this.velocityTracker != null) {
                    this.lastX = getActiveX(ev);
                    this.lastY = getActiveY(ev);
                    this.velocityTracker.addMovement(ev);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        ZoomAttacher.GestureCallbackImpl callback = (ZoomAttacher.GestureCallbackImpl) this.listener;
                        callback.owner.flingRunnable = callback.owner.new FlingRunnable(callback.owner.view.getContext());
                        ZoomAttacher.FlingRunnable fling = callback.owner.flingRunnable;
                        int viewWidth = callback.owner.getViewWidth(callback.owner.view);
                        int viewHeight = callback.owner.getViewHeight(callback.owner.view);
                        // The velocities are negated because the scroller works in scroll offset,
                        // which is -rect.left and -rect.top and grows as the content moves left or
                        // up.
                        int velocityX = (int) -xVelocity;
                        int velocityY = (int) -yVelocity;
                        RectF rect = fling.owner.getDisplayRect();
                        if (rect != null) {
                            int startX = Math.round(-rect.left);
                            int maxX;
                            int minX;
                            // Content wider than the view may scroll between 0 and its overflow;
                            // otherwise the range collapses to the current offset. E.g. left -50,
                            // width 800 and view width 500 give startX 50 with range 0..300.
                            if (viewWidth < rect.width()) {
                                maxX = Math.round(rect.width() - viewWidth);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-rect.top);
                            int maxY;
                            int minY;
                            if (viewHeight < rect.height()) {
                                maxY = Math.round(rect.height() - viewHeight);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            fling.currentX = startX;
                            fling.currentY = startY;
                            if (startX != maxX || startY != maxY) {
                                fling.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // The runnable is posted even when no display rect was available and the
                        // scroller was not started.
                        callback.owner.view.post(callback.owner.flingRunnable);
                    }
                }
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case 2: {
                float x = getActiveX(ev);
                float y = getActiveY(ev);
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.isDragging) {
                    // Until a drag starts, lastX and lastY stay at the down point, so the slop is
                    // measured from there. E.g. dx 3 and dy 4 give a distance of 5, which is a
                    // drag if touchSlop is 5 or less.
                    this.isDragging = Math.sqrt(dy * dy + dx * dx) >= this.touchSlop;
                }
                if (this.isDragging) {
                    ZoomAttacher.GestureCallbackImpl callback = (ZoomAttacher.GestureCallbackImpl) this.listener;
                    // While a pinch is in progress, moves do not pan. Otherwise the move goes to
                    // dragListener and is applied to the owner's matrix as a translation.
                    if (!callback.owner.gestureHandler.isScaling()) {
                        ViewDragListener dragListener = callback.owner.dragListener;
                        if (dragListener != null) {
                            dragListener.onDrag(dx, dy);
                        }
                        callback.owner.transformMatrix.postTranslate(dx, dy);
                        callback.owner.applyMatrix();
                        ViewParent parent = callback.owner.view.getParent();
                        ZoomAttacher owner = callback.owner;
                        // When parent interception is allowed and not blocked, the parent is
                        // released only if horizontalEdge is 2 or an edge value matches a move of
                        // at least 1 px in its direction, and nothing is requested otherwise. When
                        // it is not allowed or is blocked, the parent is told not to intercept.
                        if (owner.allowParentIntercept && !owner.gestureHandler.isScaling() && !callback.owner.blockParentIntercept) {
                            int horizontalEdge = owner.horizontalEdge;
                            int verticalEdge = owner.verticalEdge;
                            // 已滑到边缘时允许父容器拦截
                            if (horizontalEdge == 2
                                    || (horizontalEdge == 0 && dx >= 1.0F)
                                    || (horizontalEdge == 1 && dx <= -1.0F)
                                    || (verticalEdge == 0 && dy >= 1.0F)
                                    || (verticalEdge == 1 && dy <= -1.0F)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // The origin advances and the tracker records moves only while dragging.
                    this.lastX = x;
                    this.lastY = y;
                    VelocityTracker tracker = this.velocityTracker;
                    if (tracker != null) {
                        tracker.addMovement(ev);
                    }
                }
                break;
            }
            case 3: {
                // Cancel clears the pointer and recycles the tracker without flinging.
                this.activePointerId = -1;
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            }
            case 6: {
                // Bits 8 to 15 hold the index of the lifted pointer. If it was the tracked one,
                // tracking moves to index 1 when index 0 lifted, else to index 0, and lastX and
                // lastY jump there so the next move does not produce a large delta.
                int pointerIndex = (ev.getAction() & 0xff00) >> 8;
                if (ev.getPointerId(pointerIndex) == this.activePointerId) {
                    int newPointerIndex;
                    if (pointerIndex == 0) {
                        newPointerIndex = 1;
                    } else {
                        newPointerIndex = 0;
                    }
                    this.activePointerId = ev.getPointerId(newPointerIndex);
                    this.lastX = ev.getX(newPointerIndex);
                    this.lastY = ev.getY(newPointerIndex);
                }
                break;
            }
        }
        int pointerId;
        // With no active pointer, id 0 is looked up instead. If that pointer is absent the index
        // becomes -1, which the getters handle.
        if (activePointerId != -1) {
            pointerId = activePointerId;
        } else {
            pointerId = 0;
        }
        this.activePointerIndex = ev.findPointerIndex(pointerId);
        return true;
    }
}
