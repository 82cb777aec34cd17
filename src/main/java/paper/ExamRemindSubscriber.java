/*
 * Delivers a remind-list request to ExamActivity. Both outcomes first dismiss the loading
 * indicator. The list replaces the contents of the activity's remind adapter, and an error appears
 * in an alert dialog with a fixed title.
 */
package paper;

import app.util.DialogUtils;
import app.coursetable.ct.CtListener;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.exam.ExamActivity;

import java.util.List;

public class ExamRemindSubscriber extends CtListener {
    public final ExamActivity activity;

    public ExamRemindSubscriber(final ExamActivity activity) {
        super(4);
        this.activity = activity;
    }

    @Override
    public void onList(final List remindList) {
        this.activity.dismissLoading();
        this.activity.remindAdapter.setNewData(remindList);
    }

    @Override
    public void onError(final String msg) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "\u63d0\u793a", msg);
    }
}
