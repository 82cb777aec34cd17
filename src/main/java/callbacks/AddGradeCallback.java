package callbacks;

import app.util.DialogUtils;
import callback.BaseCallback;
import cool.welearn.xsz.model.grade.common.GradeInfoBean;
import cool.welearn.xsz.page.grade.AddGradeActivity;
import toast.ToastUtil;

/**
 * Closes the form once the server has saved the grade; MyGradeActivity reloads the list when it comes back.
 */
public class AddGradeCallback extends BaseCallback<GradeInfoBean> {

    public final AddGradeActivity activity;

    public AddGradeCallback(AddGradeActivity activity) {
        super(5);
        this.activity = activity;
    }

    @Override
    public void onSuccess(GradeInfoBean gradeInfo) {
        activity.dismissLoading();
        ToastUtil.show("成绩添加成功");
        activity.finish();
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
