package grade;

import app.net.callback.ResultView;

import cool.welearn.xsz.model.inst.InstSectionTimeListResponse;

import manager.BaseManager;

import net.ErrorObserver;

/**
 * Hands the institution's preset class-period tables to the page's view, or the failure text to
 * onError.
 */
public class GradeDataObserver extends ErrorObserver<Object> {

    public final BaseManager loader;
    public final ResultView view;

    public GradeDataObserver(BaseManager loader, ResultView view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void handleSuccess(Object response) {
        view.showInstSectionTimeList((InstSectionTimeListResponse) response);
    }

    @Override
    public void showError(String errorInfo) {
        view.onError(errorInfo);
    }
}
