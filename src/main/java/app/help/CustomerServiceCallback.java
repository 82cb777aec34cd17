/*
 * Adapts an ErrorObserver to a CtListener: failures go to onError, and a successful payload is
 * cast to CustomerServiceResponse and passed to onCustomerService.
 */
package app.help;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.help.CustomerServiceResponse;

import net.ErrorObserver;

public class CustomerServiceCallback extends ErrorObserver {
    public final CtListener listener;

    @Override // net.ErrorObserver
    public void showError(String message) {
        this.listener.onError(message);
    }

    /**
     * The HelpManager argument is not kept.
     */
    public CustomerServiceCallback(HelpManager helpManager, CtListener listener) {
        this.listener = listener;
    }

    @Override // net.ErrorObserver
    public void handleSuccess(Object obj) {
        this.listener.onCustomerService((CustomerServiceResponse) obj);
    }
}
