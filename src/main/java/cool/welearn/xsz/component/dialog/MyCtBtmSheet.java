/*
 * Bottom sheet with three options. One starts CreateCTActivity, one opens NotificationActivity
 * with the key "NotifyCourse", and cancel only closes the sheet. Every click ends by dismissing
 * the sheet.
 */
package cool.welearn.xsz.component.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.activitys.common.NotificationActivity;
import cool.welearn.xsz.page.activitys.ct.CreateCTActivity;

import core.app.module.dialog.BaseBottomSheet;

public class MyCtBtmSheet extends BaseBottomSheet {

    /**
     * The constructor's context, kept so that the click handler can start activities.
     */
    public Context context;

    public MyCtBtmSheet(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_ct_my;
    }

    /**
     * MyCtBtmSheet_ViewBinding attaches the listeners, and it sends the clicks for all three ids
     * to this method.
     */
    @OnClick({R.id.addCT, R.id.setNotification, R.id.cancel})
    public void onViewClicked(View view) {
        // R.id.cancel has no case here, so a cancel tap goes straight to the dismiss below.
        switch (view.getId()) {
            case R.id.addCT:
                context.startActivity(new Intent(context, CreateCTActivity.class));
                break;
            case R.id.setNotification:
                // 设置通知
                NotificationActivity.start(context, "NotifyCourse");
                break;
        }
        // This runs after either activity launch as well, so the sheet never stays open after a
        // tap.
        this.dismiss();
    }
}
