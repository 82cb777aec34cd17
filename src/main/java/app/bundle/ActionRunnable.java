package app.bundle;

import app.dialog.AlertDialog;
import app.util.DialogUtils;

import jsbridge.JsBridge;

import prinomex.PrinoMexJsCallback;
import prinomex.WebHelper;

/**
 * UI-thread step posted by a JS bridge callback. Kind 4: the grade import page sent a hint; it is
 * shown, and the script that came with it runs in the page once the user confirms.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final String message;
    public final String jsCode;
    public final int kind;

    public ActionRunnable(Object target, String message, String jsCode, int kind) {
        this.target = target;
        this.message = message;
        this.jsCode = jsCode;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            final WebHelper helper = ((PrinoMexJsCallback) target).host;
            if (jsCode.length() == 0) {
                DialogUtils.showAlertDialog(helper.activity, "提示", message);
                return;
            }
            DialogUtils.showOkDialog(helper.activity, "提示", message, new AlertDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    JsBridge.run(helper.webView, jsCode);
                }
            });
        }
    }
}
