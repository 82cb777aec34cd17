/*
 * Handles the outcome of an institution request for CreateInstActivity. On error it stops the
 * loading indicator and shows the message in an alert titled "提示". On success it reads the page
 * recorded in the InstEntrySource singleton. It then opens EditProfileActivity or SetInstActivity
 * with the item's id, name and type as extras, and finishes the creating activity.
 */
package app.inst;

import android.content.Context;
import android.content.Intent;

import app.net.callback.ResultView;

import app.update.InstEntrySource;

import app.util.DialogUtils;

import cool.welearn.xsz.model.inst.InstItemBean;
import cool.welearn.xsz.page.account.EditProfileActivity;
import cool.welearn.xsz.page.inst.CreateInstActivity;
import cool.welearn.xsz.page.inst.SetInstActivity;

public class CreateInstCallback extends ResultView {
    public final CreateInstActivity activity;

    public CreateInstCallback(CreateInstActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.stopLoading();
        DialogUtils.showAlertDialog( activity.activity, "提示", error );
    }

    @Override
    public void showInstItem(InstItemBean instItemBean) {
        activity.stopLoading();
        // fromPage must be non-null here, because equals is called on it; the two checks are
        // independent, but one string can match only one of them, so at most one activity is
        // started.
        if( InstEntrySource.getInstance().fromPage.equals("EditProfile") ) {
            Context context = activity.activity;
            long instId = instItemBean.getInstId();
            String instName = instItemBean.getInstName();
            String instType = instItemBean.getInstType();
            Intent intent = new Intent(context, EditProfileActivity.class);
            intent.putExtra("instId", instId);
            intent.putExtra("instName", instName);
            intent.putExtra("instType", instType);
            context.startActivity(intent);
        }
        if( InstEntrySource.getInstance().fromPage.equals("SetInst") ) {
            Context context = activity.activity;
            long instId = instItemBean.getInstId();
            String instName = instItemBean.getInstName();
            String instType = instItemBean.getInstType();
            Intent intent = new Intent(context, SetInstActivity.class);
            intent.putExtra("instId", instId);
            intent.putExtra("instName", instName);
            intent.putExtra("instType", instType);
            context.startActivity(intent);
        }
        // Runs in every case, so an unrecognised fromPage closes the screen without opening
        // anything.
        activity.finish();
    }
}
