/*
 * Shows the final outcome of a grade import on PrinoMexActivity. An error closes loading and opens
 * the failure dialog with the message; there, btnContactCS opens CustomerServiceActivity and
 * btnReImport reopens the option dialog. A grade list closes loading and opens the success dialog
 * with that list, and any click on it finishes the activity.
 */
package prinomex;

import android.view.View;

import text.HtmlText;

import callback.BaseCallback;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.grade.common.GradeListResponse;
import cool.welearn.xsz.page.grade.imports.PrinoMexActivity;
import cool.welearn.xsz.page.grade.imports.PrinoMexResultDialog_Fail;
import cool.welearn.xsz.page.grade.imports.PrinoMexResultDialog_Success;
import cool.welearn.xsz.page.mine.CustomerServiceActivity;

public class PrinoMexResultCallback extends BaseCallback {

    public final PrinoMexActivity activity;

    public PrinoMexResultCallback(PrinoMexActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        new PrinoMexResultDialog_Fail(activity.activity, msg, new HtmlText() {
            @Override
            public void onClick(View view) {
                final int viewId = view.getId();
                // Clicks on any other view of the failure dialog do nothing.
                if (viewId == R.id.btnContactCS) {
                    CustomerServiceActivity.start(activity);
                } else if (viewId == R.id.btnReImport) {
                    activity.showOptionDialog();
                }
            }
        }).show();
    }

    @Override
    public void onGradeList(GradeListResponse res) {
        activity.dismissLoading();
        new PrinoMexResultDialog_Success(activity.activity, res.getGradeList(), new HtmlText() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        }).show();
    }

}
