/*
 * Handles the course table info created from the guide page. On success it dismisses loading,
 * closes the guide and opens QualeVikActivity for the returned table id. On error the page stays
 * open and the message is shown.
 */
package app.qualevik;

import android.content.Context;

import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.imports.QualeVikActivity;
import cool.welearn.xsz.page.ct.imports.QualeVikGuideActivity;
import app.coursetable.ct.CtListener;
import app.timetable.TimetableHelper;
import app.util.DialogUtils;

public class QualeVikGuideSuccessCallback extends CtListener {
    public final QualeVikGuideActivity activity;

    public QualeVikGuideSuccessCallback(QualeVikGuideActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfo) {
        // The guide page finishes before QualeVikActivity starts, so going back skips the guide.
        activity.dismissLoading();
        activity.finish();
        Context context = activity.activity;
        // The table id is passed as a long extra named "ctId".
        long ctId = ctInfo.getCtId();
        TimetableHelper.startActivityWithLongExtra(context, QualeVikActivity.class,
                "ctId", ctId);
    }
}
