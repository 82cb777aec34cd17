package repository;

import callback.BaseCallback;
import cool.welearn.xsz.model.grade.common.GradeInfoBean;
import cool.welearn.xsz.model.grade.common.GradeInfoResponse;
import net.ErrorObserver;

/**
 * Hands the grade of a GradeInfoResponse (detail, create and modify all answer with one) or the
 * error text to the callback. The repository argument is accepted but not kept.
 */
public class GradeDetailObserver extends ErrorObserver {

    public final BaseCallback<GradeInfoBean> callback;

    public GradeDetailObserver(GradeRepository repository, BaseCallback<GradeInfoBean> callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void handleSuccess(Object data) {
        // Any other response type throws ClassCastException before the callback runs.
        GradeInfoResponse response = (GradeInfoResponse) data;
        callback.onSuccess(response.getGradeInfo());
    }
}
