package gradeservice;

import callback.BaseCallback;
import cool.welearn.xsz.model.grade.common.GradeListResponse;
import net.ErrorObserver;
import repository.GradeRepository;

/**
 * Hands the user's grade list, or the error text, to the callback. The repository argument is
 * accepted but not kept.
 */
public class GradeListObserver extends ErrorObserver {

    public final BaseCallback callback;

    public GradeListObserver(GradeRepository repository, BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void handleSuccess(Object data) {
        callback.onGradeList((GradeListResponse) data);
    }
}
