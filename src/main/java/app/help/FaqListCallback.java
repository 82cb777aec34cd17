package app.help;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.help.FaqListResponse;

import net.ErrorObserver;

/**
 * Forwards errors to the listener and hands the list from a FaqListResponse to onList. Any
 * other payload throws on the cast.
 */
public class FaqListCallback extends ErrorObserver {
    public final CtListener listener;

    @Override // net.ErrorObserver
    public void showError(String message) {
        this.listener.onError(message);
    }

    @Override // net.ErrorObserver
    public void handleSuccess(Object obj) {
        this.listener.onList(((FaqListResponse) obj).getFaqList());
    }

    public FaqListCallback(HelpManager helpManager, CtListener listener) {
        this.listener = listener;
    }
}
