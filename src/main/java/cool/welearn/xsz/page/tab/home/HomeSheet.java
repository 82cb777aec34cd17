/*
 * Shows a bottom-sheet dialog with actions for adding a course, adding a reminder, cancelling and
 * reading about the course-table widget. The constructor stores the context and ctId. Clicks reach
 * onViewClicked through the bound listeners, which starts the chosen activity or shows a message
 * dialog and then always dismisses the sheet.
 */
package cool.welearn.xsz.page.tab.home;

import app.qualevik.DialogClickListener;
import app.update.DialogButtonListener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialogx.dialogs.MessageDialog;

import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.page.ci.AddCiActivity;
import cool.welearn.xsz.page.remind.RemindAddActivity;

/**
 * Bottom sheet built from dialog_sheet_home. The course table id ctId is passed on when adding a
 * course.
 */
public class HomeSheet extends BaseDialog {

    /**
     * Passed for both trailing arguments of AddCiActivity.start.
     */
    public static final int DEFAULT_INT = 0;

    /**
     * Kept so the click handler can start activities from it.
     */
    public Context context;

    public long ctId;

    @BindView(cool.welearn.xsz.R.id.addCourse)
    public TextView mAddCourse;
    @BindView(cool.welearn.xsz.R.id.addRemind)
    public TextView mAddRemind;
    @BindView(cool.welearn.xsz.R.id.cancel)
    public TextView mCancel;

    public HomeSheet(Context context, long ctId) {
        super(context);
        this.context = context;
        this.ctId = ctId;
    }

    @Override
    public int getLayoutId() {
        return cool.welearn.xsz.R.layout.dialog_sheet_home;
    }


    /**
     * cancel has no case of its own: like any unmatched id it skips the switch and just reaches
     * the dismiss call. installCtWidget is bound for clicks only and has no field.
     */
    @OnClick({cool.welearn.xsz.R.id.addCourse, cool.welearn.xsz.R.id.addRemind, cool.welearn.xsz.R.id.cancel, cool.welearn.xsz.R.id.installCtWidget})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case cool.welearn.xsz.R.id.addCourse:
                AddCiActivity.start(context,ctId,DEFAULT_INT,DEFAULT_INT);
                break;
            case cool.welearn.xsz.R.id.addRemind:
                RemindAddActivity.launchWithType(context,"BIZ");
                break;
            case cool.welearn.xsz.R.id.installCtWidget:

                // The message dialog is shown before the sheet is dismissed below, so it stays
                // open after the sheet closes; both of its button listeners receive this sheet.
                new MessageDialog("课表小组件","可以在手机桌面上用小组件查看每日课程和提醒","立即安装","了解详情")
                        .setOkButton(new DialogButtonListener(this, 3))
                        .setCancelButton(new DialogClickListener(this,4))
                        .show();

                break;
        }

        dismiss();
    }


}
