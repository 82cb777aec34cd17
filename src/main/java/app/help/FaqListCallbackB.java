package app.help;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.help.FaqListResponse;

import net.ErrorObserver;

/**
 * Behaves like FaqListCallback: errors go to onError, and the list from a FaqListResponse goes to
 * onFriendList.
 */
public class FaqListCallbackB extends ErrorObserver {
    public final CtListener view;

    @Override // net.ErrorObserver
    public void showError(String message) {
        this.view.onError(message);
    }

    @Override // net.ErrorObserver
    public void handleSuccess(Object obj) {
        this.view.onFriendList(((FaqListResponse) obj).getFaqList());
    }

    public FaqListCallbackB(HelpManager helpManager, CtListener listener) {
        this.view = listener;
    }
}
