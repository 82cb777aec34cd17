/*
 * A dialog with three text actions: add a business reminder, open notification settings, or
 * cancel. The view-binding class routes all three clicks to onViewClicked, which may start another
 * screen and then always closes the dialog.
 */
package cool.welearn.xsz.page.remind;

import app.timetable.TimetableHelper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;

public class MyRemindBtmSheet extends BaseDialog {
    public Context context;


    @BindView(R.id.addRemind)
    public TextView mAddRemind;

    @BindView(R.id.setNotification)
    public TextView mSetNotification;

    @BindView(R.id.cancel)
    public TextView mCancel;


    public MyRemindBtmSheet(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_remind_my;
    }


    @OnClick({R.id.addRemind, R.id.setNotification, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addRemind:
                // "BIZ" travels as the "remindType" extra and becomes the new reminder's type in
                // RemindAddActivity.init.
                RemindAddActivity.launchWithType(context, "BIZ");
                break;
            case R.id.setNotification:
                TimetableHelper.startActivityOf(context, RemindNotifyActivity.class);
                break;
        }

        // Runs for every id, which is why cancel needs no case of its own.
        dismiss();
    }
}
