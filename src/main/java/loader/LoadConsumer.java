package loader;

import app.net.callback.ResultView;

import cool.welearn.xsz.model.inst.InstListResponse;

import net.ErrorObserver;

/**
 * Observer of an institution list request (nearby or by keyword): the list goes to the view's
 * showList, a failure to its onError.
 */
public class LoadConsumer extends ErrorObserver {
    public final GradeDataLoader loader;
    public final ResultView view;

    public LoadConsumer(GradeDataLoader loader, ResultView view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void showError(String errorMsg) {
        view.onError(errorMsg);
    }

    @Override
    public void handleSuccess(Object obj) {
        view.showList(((InstListResponse) obj).getInstList());
    }
}
