/*
 * Page container that changes page only through code. Both touch handlers return false, so swipes
 * never move it. Both setCurrentItem overloads clear mPopulatePending and go straight to
 * setCurrentItemInternal with velocity 0, and the one-argument form always jumps without
 * animation.
 */
package cool.welearn.xsz.component;

import a.v.a.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoSlideViewPager extends ViewPager {
    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * Smooth scroll is fixed to false here, whatever the layout state, so a plain page switch is
     * always instant.
     */
    @Override
    public void setCurrentItem(int item) {
        mPopulatePending = false; // 如果单纯设置位置，没设置平滑移动，就判定为不过度
        setCurrentItemInternal(item, false, false, 0); // 调用官方方法完成设置动作
    }

    /**
     * 设置当前到第几个item
     *
     * @param item         要定位到那个视图
     * @param smoothScroll 是否使用平滑移动，如果是，则会有动画过度
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // 如果设置了参数，且传入的值为false，就判定为不使用动画过度
        mPopulatePending = false;
        setCurrentItemInternal(item, smoothScroll, false, 0);
    }

    /**
     * Returning false never takes touches away from child views, so pages keep their own scrolling
     * and clicks while the pager itself ignores drags.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //  禁止手势切换页卡
        return false;
    }

    /**
     * Not consuming events here means the pager never starts a drag, so swipes cannot change the
     * page.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //  禁止手势切换页卡
        return false;
    }

}
