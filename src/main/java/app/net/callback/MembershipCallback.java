/*
 * Turns a membership query result into BaseCallback calls. Error text goes to onError, and on
 * success the payload is cast to MembershipResponse and only its membership object goes to
 * onSuccess.
 */
package app.net.callback;

import callback.BaseCallback;
import cool.welearn.xsz.model.membership.MembershipResponse;
import net.ErrorObserver;

public class MembershipCallback extends ErrorObserver {
    public final BaseCallback view;

    public MembershipCallback(MembershipPresenter baseManager, BaseCallback callback) {
        super();
        this.view = callback;
    }

    @Override
    public void showError(String info) {
        view.onError(info);
    }

    @Override
    public void handleSuccess(Object data) {
        MembershipResponse response = (MembershipResponse) data;
        view.onSuccess(response.getMembership());
    }
}
