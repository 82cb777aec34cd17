/*
 * Loads the profile shown on MyProfileActivity: the fetched UsrProfileBean is stored on the
 * activity before showProfile() renders it, and a failure hides the loading indicator and shows
 * the error in an alert.
 */
package app.account.listener;

import app.coursetable.ct.CtListener;

import app.util.DialogUtils;

import cool.welearn.xsz.model.usr.UsrProfileBean;
import cool.welearn.xsz.page.account.MyProfileActivity;

public class MyProfileCallback extends CtListener {
    private final MyProfileActivity activity;

    public MyProfileCallback(MyProfileActivity activity) {
        super(6);
        this.activity = activity;
    }


    @Override
    public void onUsrProfile(UsrProfileBean profile) {
        this.activity.dismissLoading();
        this.activity.profile = profile;
        this.activity.showProfile();
    }

    @Override
    public void onError(String error) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", error);
    }
}
