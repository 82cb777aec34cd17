/*
 * Loads the course table for the list screen. On success it stores the table on the activity and
 * passes the table's course instances to the list adapter as its new data. On failure it dismisses
 * loading and shows the error text in an alert.
 */
package app.schedule.ui;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ci.CiListActivity;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;

public class CiListCallback extends CtListener {
    public final CiListActivity activity;

    public CiListCallback(CiListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfoBean) {
        this.activity.dismissLoading();
        this.activity.courseTable = ctInfoBean;
        this.activity.courseListAdapter.setNewData(ctInfoBean.getCiList().getCourseInstanceList());
    }

    @Override
    public void onError(String s) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", s);
    }
}
