package consumer;

import android.view.View;

import io.reactivex.functions.Consumer;

import cool.welearn.xsz.page.calendar.CalendarActivity;

import toast.ToastUtil;

/**
 * Result of the calendar permission request on the calendar page: granted runs the button's job,
 * refused leaves a hint. kind is the caller's tag (6).
 */
public class PermissionResultConsumer implements Consumer<Boolean> {

    public final CalendarActivity activity;
    public final View view;
    public final int kind;

    public PermissionResultConsumer(CalendarActivity activity, View view, int kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            activity.doCalendarBiz(view);
        } else {
            ToastUtil.show("未获得日历权限，无法同步到日历");
        }
    }
}
