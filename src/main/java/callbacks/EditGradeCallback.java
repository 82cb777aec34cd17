package callbacks;

import app.util.DialogUtils;
import callback.BaseCallback;
import cool.welearn.xsz.model.grade.common.GradeInfoBean;
import cool.welearn.xsz.page.grade.EditGradeActivity;
import toast.ToastUtil;

/**
 * Closes the form once the server has saved the grade; DetailGradeActivity reloads the grade when it comes back.
 */
public class EditGradeCallback extends BaseCallback<GradeInfoBean> {

    public final EditGradeActivity activity;

    public EditGradeCallback(EditGradeActivity activity) {
        super(5);
        this.activity = activity;
    }

    @Override
    public void onSuccess(GradeInfoBean gradeInfo) {
        activity.dismissLoading();
        ToastUtil.show("成绩修改成功");
        activity.finish();
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
