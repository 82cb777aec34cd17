/*
 * Receives ctInfo results for CtCourseActivity. On success it stores the new ctInfo on the
 * activity and calls refreshCourseList. On failure it shows the message in an alert dialog. Both
 * paths dismiss the loading indicator first.
 */
package ctpage;

import app.coursetable.ct.CtListener;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.base.CtCourseActivity;
import app.util.DialogUtils;

public class CourseCtInfoCallback extends CtListener {

    public final CtCourseActivity activity;

    public CourseCtInfoCallback(CtCourseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfo) {
        this.activity.dismissLoading();
        this.activity.ctInfo = ctInfo;
        this.activity.refreshCourseList();
    }

    @Override
    public void onError(String msg) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", msg);
    }
}
