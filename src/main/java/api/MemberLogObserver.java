package api;

import app.net.callback.MembershipPresenter;
import callback.BaseCallback;
import cool.welearn.xsz.model.membership.MemberRecordsResponse;
import net.ErrorObserver;

/**
 * Hands the membership log, or the error text, to the callback. The presenter argument is accepted
 * but not kept.
 */
public class MemberLogObserver extends ErrorObserver {

    public final BaseCallback callback;

    public MemberLogObserver(MembershipPresenter presenter, BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void handleSuccess(Object data) {
        callback.onLogListLoaded((MemberRecordsResponse) data);
    }
}
