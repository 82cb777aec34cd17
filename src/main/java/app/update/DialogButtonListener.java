package app.update;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import app.util.DialogUtils;

import cool.welearn.xsz.page.tab.friend.FriendFragment;
import cool.welearn.xsz.page.tab.home.HomeSheet;
import cool.welearn.xsz.widget.friend.GroupPostWidget;
import helper.WidgetPermissionHelper;
import cool.welearn.xsz.widget.ct.CtWidget;

/**
 * OK button of a DialogX message dialog; {@code kind} selects the action. Kind 2 comes from the
 * friend tab's "贴贴小组件" dialog, kind 3 from the home sheet's "课表小组件" dialog; both ask the
 * launcher to pin the widget.
 */
public final class DialogButtonListener implements OnDialogButtonClickListener {
    public final Object target;
    public final int kind;

    public DialogButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View view) {
        switch (kind) {
            case 2:
                // The friend tab's "贴贴小组件" dialog: pin the friends' latest-post widget.
                FriendFragment fragment = (FriendFragment) target;
                WidgetPermissionHelper.requestPin(fragment.getActivity(), "Friend_GroupPost", GroupPostWidget.class);
                return false;
            case 3:
                HomeSheet sheet = (HomeSheet) target;
                requestPinCtWidget(sheet.context);
                return false;
            default:
                return false;
        }
    }

    /**
     * Launchers that cannot pin widgets (or Android before 8.0) get a hint to add it by hand.
     */
    public static void requestPinCtWidget(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            if (manager != null && manager.isRequestPinAppWidgetSupported()) {
                manager.requestPinAppWidget(new ComponentName(context, CtWidget.class), null, null);
                return;
            }
        }
        DialogUtils.showAlertDialog(context, "提示", "请在手机桌面长按空白处，从小组件列表中添加课表小组件");
    }
}
