/*
 * Closes CtNotifyActivity once an operation succeeds. Either outcome first stops the loading
 * indicator. Success then finishes the activity, while an error shows an alert titled "提示" with
 * the message and leaves the activity open.
 */
package app.notify;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.page.ct.set.notify.CtNotifyActivity;

import app.util.DialogUtils;

public class ActivityFinishCallback extends CtListener {

    public final CtNotifyActivity activity;

    public ActivityFinishCallback(CtNotifyActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        CtNotifyActivity self = this.activity;
        self.stopLoading();
        DialogUtils.showAlertDialog(self.activity, "提示", msg);
    }

    @Override
    public void onSuccess() {
        CtNotifyActivity self = this.activity;
        self.stopLoading();
        self.finish();
    }
}
