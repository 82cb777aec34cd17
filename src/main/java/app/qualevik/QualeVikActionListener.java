package app.qualevik;

import cool.welearn.xsz.page.ct.imports.QualeVikActivity;
import app.dialog.AlertDialog;

/**
 * Confirm handler for two prompts. Value 0 opens the import options; any other value starts the
 * denoise thread.
 */
public final class QualeVikActionListener implements AlertDialog.ConfirmListener {
    public final int switch_field;
    public final QualeVikActivity this_field;

    @Override // app.dialog.AlertDialog.ConfirmListener
    public final void onConfirm() {
        switch (this.switch_field) {
            case 0:
                QualeVikActivity activity = this.this_field;
                activity.showImportOptions();
                return;
            default:
                QualeVikActivity activity2 = this.this_field;
                // Loading is released before the background thread starts. That thread uploads and
                // denoises the image off the UI thread.
                activity2.releaseLoading();
                new CtImageDenoiseThread(activity2).start();
                return;
        }
    }

    public QualeVikActionListener(QualeVikActivity qualeVikActivity, int i) {
        this.switch_field = i;
        this.this_field = qualeVikActivity;
    }
}
