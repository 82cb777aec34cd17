/*
 * Bottom sheet on the home screen with two actions: adding a course to the table whose id it was
 * given, or adding a reminder. Either click launches the matching screen and then closes the
 * sheet.
 */
package cool.welearn.xsz.component.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.activitys.ci.AddCIActivity;
import cool.welearn.xsz.page.activitys.remind.AddRemindActivity;

import app.common.ui.base.BaseBottomSheet;

public class HomeSheet extends BaseBottomSheet {
    /**
     * Kept for launching the screens; ctId is used only by the add-course action.
     */
    public Context context;
    public String ctId;

    public HomeSheet(Context context, String ctId) {
        super(context);
        this.context = context;
        this.ctId = ctId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_home;
    }

    @OnClick({R.id.addCourse, R.id.addRemind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addCourse:
                AddCIActivity.start(context, ctId);
                break;
            case R.id.addRemind:
                context.startActivity(new Intent(context, AddRemindActivity.class));
                break;
            default:
                break;
        }
        // Reached for both ids and for any other id routed here.
        dismiss();
    }
}
