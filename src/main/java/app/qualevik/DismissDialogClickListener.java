/*
 * A shared button handler that takes no action and returns false. It holds no fields, so any
 * dialog can reuse the single INSTANCE.
 */
package app.qualevik;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public final class DismissDialogClickListener implements OnDialogButtonClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        MessageDialog messageDialog = (MessageDialog) baseDialog;
        return false;
    }
}
