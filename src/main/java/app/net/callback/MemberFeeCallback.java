package app.net.callback;

import app.membership.BaseCallback;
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
        view.showError(info);
    }

    @Override
    public void handleSuccess(Object data) {
        MemberFeeResponse response = (MemberFeeResponse) data;
        // Only the fee list reaches the view. A null data passes the cast but throws
        // NullPointerException here.
        view.showFeeList(response.getFeeList());
    }
}
