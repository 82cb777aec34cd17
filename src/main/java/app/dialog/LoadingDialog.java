/*
 * Shows a centred, wrap-content loading view on a transparent window, styled by
 * R.style.loadingDialog. The single cancelable flag controls both back-key and touch-outside
 * dismissal.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import cool.welearn.xsz.R;

public class LoadingDialog extends Dialog {

    /**
     * Read only in onCreate, so changing it after the dialog is created has no effect.
     */
    public boolean cancelable;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.loadingDialog);
        this.cancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        this.setCancelable(cancelable);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // A transparent window background lets the loading layout float without the default dialog
        // frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(cancelable);
    }
}
