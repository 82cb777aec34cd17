/*
 * Observer of a notification-config request: on success it reads the config out of the response
 * and gives it to the listener's onNotifyConfig, and on failure it passes the error text on
 * unchanged.
 */
package repository;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.config.NotifyConfigResponse;

import net.ErrorObserver;

/**
 * Hands the loaded notification config to the page's listener, or the failure text to onError.
 */
public class CourseNotifySubscriber extends ErrorObserver<Object> {

    public final NotifyCourseRepository repository;
    public final CtListener listener;

    public CourseNotifySubscriber(NotifyCourseRepository repository, CtListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void handleSuccess(Object response) {
        // A response of any other type throws ClassCastException before the listener runs.
        listener.onNotifyConfig(((NotifyConfigResponse) response).getConfig());
    }

    @Override
    public void showError(String errorInfo) {
        listener.onError(errorInfo);
    }
}
