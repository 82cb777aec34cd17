/*
 * Routes a membership records request to a BaseCallback view. An error message goes to onError,
 * and the success payload, cast to MemberRecordsResponse, is handed whole to onLogListLoaded.
 */
package app.net.callback;

import callback.BaseCallback;
import cool.welearn.xsz.model.membership.MemberRecordsResponse;
import net.ErrorObserver;

public class MemberRecordsCallback extends ErrorObserver {
    public final BaseCallback view;

    public MemberRecordsCallback(MembershipPresenter baseManager, BaseCallback callback) {
        super();
        this.view = callback;
    }

    @Override
    public void showError(String info) {
        view.onError(info);
    }

    @Override
    public void handleSuccess(Object data) {
        MemberRecordsResponse response = (MemberRecordsResponse) data;
        view.onLogListLoaded(response);
    }
}
