/*
 * Connects a fee request to a BaseCallback view. Errors forward their text, and on success the
 * payload is cast to MemberFeeResponse and only its fee list reaches onFeeItemsLoaded.
 */
package app.net.callback;

import callback.BaseCallback;
import cool.welearn.xsz.model.membership.MemberFeeResponse;
import net.ErrorObserver;

public class MemberFeeCallback extends ErrorObserver {
    public final BaseCallback view;

    public MemberFeeCallback(MembershipPresenter baseManager, BaseCallback callback) {
        super();
        this.view = callback;
    }

    @Override
    public void showError(String info) {
        view.onError(info);
    }

    @Override
    public void handleSuccess(Object data) {
        MemberFeeResponse response = (MemberFeeResponse) data;
        view.onFeeItemsLoaded(response.getFeeList());
    }
}
