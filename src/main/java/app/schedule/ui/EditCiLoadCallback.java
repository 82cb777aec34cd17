/*
 * Handles the course table loaded for the course edit screen. On success it hides the loading
 * indicator, stores the table and the course that matches the activity's courseId, and fills the
 * form rows, color preview, remarks and schedule list from that course. On error it hides loading
 * and shows the message in an alert.
 */
package app.schedule.ui;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ci.EditCiActivity;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;

public class EditCiLoadCallback extends CtListener {
    public final EditCiActivity activity;

    public EditCiLoadCallback(EditCiActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean data) {
        activity.dismissLoading();

        activity.ctInfo = data;
        // If no course matches courseId this is null, and every form field stays as it was.
        activity.courseInstance = data.getCiInfoBean(activity.courseId);

        if (activity.courseInstance != null) {
            // rows
            activity.courseNameEdit.setRowValue(activity.courseInstance.getCourseName());
            activity.creditEdit.setRowValue(activity.courseInstance.getCredit());
            activity.attributeEdit.setRowValue(activity.courseInstance.getCourseAttribute());
            // color bg
            activity.bgColorView.setText(activity.courseInstance.getCourseName());
            activity.courseInstance.getCourseSet().setViewBgColor(activity.bgColorView);
            // remark
            activity.questionInfoEdit.setRowValue(activity.courseInstance.getRemark().getQuestionInfo());
            activity.otherInfoEdit.setRowValue(activity.courseInstance.getRemark().getOtherInfo());
            // schedule
            activity.scheduleAdapter.setNewData(activity.courseInstance.getScheduleList());
        }
    }

    @Override
    public void onError(String message) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", message);
    }
}
