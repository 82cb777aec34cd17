/*
 * Handles a DialogX button press, chosen by the type passed to the constructor. Type 0 opens the
 * system usage-access settings screen, and any other value opens PermanentMemberActivity.
 */
package app.usage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import cool.welearn.xsz.page.deal.PermanentMemberActivity;

public final class SettingsClickListener implements OnDialogButtonClickListener {
    public final Context context;
    public final int type;

    public SettingsClickListener(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View view) {
        switch(this.type) {
            case 0:
                Context context = this.context;
                MessageDialog dialog = (MessageDialog)baseDialog;
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context without the
                // platform rejecting the launch.
                context.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return false;
            default:
                PermanentMemberActivity.start(this.context);
                return false;
        }
    }
}
