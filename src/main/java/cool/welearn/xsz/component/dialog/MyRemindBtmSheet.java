/*
 * Bottom sheet for reminders with add, notification-settings and cancel options. Add starts
 * AddRemindActivity, settings opens NotificationActivity with the key "NotifyRemind", and cancel
 * does nothing but close. The sheet is dismissed after every click.
 */
package cool.welearn.xsz.component.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.activitys.common.NotificationActivity;
import cool.welearn.xsz.page.activitys.remind.AddRemindActivity;

import core.app.module.dialog.BaseBottomSheet;

public class MyRemindBtmSheet extends BaseBottomSheet {

    /**
     * Context passed to the constructor, used to launch both activities.
     */
    public Context context;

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
        // R.id.cancel has no case here and reaches the dismiss without any other action.
        switch (view.getId()) {
            case R.id.addRemind:
                // 添加提醒
                context.startActivity(new Intent(context, AddRemindActivity.class));
                break;
            case R.id.setNotification:
                // 推送设置
                NotificationActivity.start(context, "NotifyRemind");
                break;
        }
        // Closes the sheet for all three ids, including after an activity has been started.
        this.dismiss();
    }
}
