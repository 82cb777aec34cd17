/*
 * Forwards the version-check reply to the view: a success is cast to BizSummaryResponse and handed
 * to onBizSummary, and an error message goes to onError.
 */
package update;

import cool.welearn.xsz.model.biz.BizSummaryResponse;

import listener.CheckVersionView;
import net.ErrorObserver;

/**
 * Observer of the version check started from the settings page.
 */
public class UpdateCallback extends ErrorObserver {
    public final UpdateManager manager;
    public final CheckVersionView view;

    public UpdateCallback(UpdateManager manager, CheckVersionView view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void showError(String errorMsg) {
        view.onError(errorMsg);
    }

    @Override
    public void handleSuccess(Object obj) {
        view.onBizSummary((BizSummaryResponse) obj);
    }
}
