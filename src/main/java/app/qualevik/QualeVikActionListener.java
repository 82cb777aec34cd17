/*
 * Confirm handler for QualeVikActivity dialogs; kind picks the action. 0 opens the import options.
 * Any other value shows a loading indicator the user cannot cancel and starts a
 * CtImageDenoiseThread.
 */
package app.qualevik;

import cool.welearn.xsz.page.ct.imports.QualeVikActivity;
import app.dialog.AlertDialog;

public final class QualeVikActionListener implements AlertDialog.ConfirmListener {
    public final int kind;
    public final QualeVikActivity owner;

    @Override // app.dialog.AlertDialog.ConfirmListener
    public final void onConfirm() {
        switch (this.kind) {
            case 0:
                QualeVikActivity activity = this.owner;
                activity.showImportOptions();
                return;
            default:
                QualeVikActivity activity2 = this.owner;
                // Because this loading cannot be cancelled, it stays until the thread calls
                // stopLoading after its denoise step.
                activity2.showUncancellableLoading();
                new CtImageDenoiseThread(activity2).start();
                return;
        }
    }

    public QualeVikActionListener(QualeVikActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
