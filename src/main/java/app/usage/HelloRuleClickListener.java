/*
 * Button handler that opens HelloRuleActivity from the usage-access prompt.
 */
package app.usage;

import android.content.Context;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import cool.welearn.xsz.page.rule.phone.HelloRuleActivity;

public final class HelloRuleClickListener implements OnDialogButtonClickListener {
    public final Context context;

    public HelloRuleClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View view) {
        Context context = this.context;
        MessageDialog dialog = (MessageDialog)baseDialog;
        HelloRuleActivity.start(context);
        // Returning false does not intercept the click, so DialogX goes on with its default button
        // handling.
        return false;
    }
}
