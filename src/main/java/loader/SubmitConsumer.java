package loader;

import app.net.callback.ResultView;

import cool.welearn.xsz.model.inst.InstInfoResponse;

import net.ErrorObserver;

/**
 * Observer of inst/createInst: the institution the server created goes to the view's
 * showInstItem, a failure to its onError.
 */
public class SubmitConsumer extends ErrorObserver {
    public final GradeDataLoader loader;
    public final ResultView view;

    public SubmitConsumer(GradeDataLoader loader, ResultView view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void showError(String errorMsg) {
        view.onError(errorMsg);
    }

    @Override
    public void handleSuccess(Object obj) {
        view.showInstItem(((InstInfoResponse) obj).getInstInfo());
    }
}
