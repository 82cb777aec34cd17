package app.help;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.help.FaqListResponse;

import net.ErrorObserver;

/**
 * Behaves like FaqListCallback: errors go to onError, and the list from a FaqListResponse goes to
 * onList.
 */
public class FaqListCallbackB extends ErrorObserver {
    public final CtListener listener;

    @Override // net.ErrorObserver
    public void showError(String message) {
        this.listener.onError(message);
    }

    @Override // net.ErrorObserver
    public void handleSuccess(Object obj) {
        this.listener.onList(((FaqListResponse) obj).getFaqList());
    }

    public FaqListCallbackB(HelpManager helpManager, CtListener listener) {
        this.listener = listener;
    }
}
