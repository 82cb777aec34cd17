/*
 * Fills the course detail screen once the course table arrives. The table is stored on the
 * activity, and the course matching the activity's courseId is looked up in it. That course's
 * name, credit, attribute, color, remarks and schedules are then written to the views. An error
 * dismisses loading and shows an alert.
 */
package app.schedule.ui;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ci.DetailCiActivity;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;

public class DetailCiCallback extends CtListener {
    public final DetailCiActivity activity;

    public DetailCiCallback(DetailCiActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfoBean) {
        this.activity.dismissLoading();
        this.activity.courseTable = ctInfoBean;

        // The lookup reads courseTable, so the assignment above must come first.
        this.activity.courseInstance = this.activity.courseTable.getCiInfoBean(this.activity.courseId);
        this.activity.mHetCourseName.setRowValue(this.activity.courseInstance.getCourseName());
        this.activity.mHetCredit.setRowValue(this.activity.courseInstance.getCredit());
        this.activity.mHetAttr.setRowValue(this.activity.courseInstance.getCourseAttribute());
        this.activity.mTvBgColor.setText(this.activity.courseInstance.getCourseName());
        // The swatch is given the course name as text and is then painted with the course's own
        // background color.
        this.activity.courseInstance.getCourseSet().setViewBgColor(this.activity.mTvBgColor);
        this.activity.mHetQuestionInfo.setRowValue(this.activity.courseInstance.getRemark().getQuestionInfo());
        this.activity.mHetOtherInfo.setRowValue(this.activity.courseInstance.getRemark().getOtherInfo());
        this.activity.scheduleAdapter.setNewData(this.activity.courseInstance.getScheduleList());
    }

    @Override
    public void onError(String s) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", s);
    }
}
