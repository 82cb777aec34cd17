/*
 * Reports a set-institution result back to SetInstActivity. Both outcomes first dismiss the
 * loading indicator; an error is then shown in an alert titled "提示", and success passes
 * MainActivity to openActivityAndFinish.
 */
package app.inst;

import app.coursetable.ct.CtListener;

import app.util.DialogUtils;

import cool.welearn.xsz.page.inst.SetInstActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;

public class SetInstCallback extends CtListener {
    public final SetInstActivity activity;
    public SetInstCallback(SetInstActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog( activity.activity, "提示", error );
    }

    @Override
    public void onSuccess(){
        activity.dismissLoading();
        activity.openActivityAndFinish(MainActivity.class);
    }
}
