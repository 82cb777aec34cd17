package listener;

import android.app.Dialog;

import app.dialog.AlertDialog;

/**
 * Dialog button that only closes its dialog and leaves the user where they were.
 */
public final class DialogDismissListener implements AlertDialog.ConfirmListener, AlertDialog.CancelListener {
    public final Dialog dialog;
    /** Kind of the callback as the caller passes it; 0 is the only kind, "dismiss". */
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
