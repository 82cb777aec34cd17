/*
 * Base for dialogs that slide up from the bottom. onCreate sets the layout given by the subclass,
 * binds ButterKnife (including the optional close handler), and sizes the window to full width and
 * content height at the bottom of the screen. A touch outside the dialog closes it.
 */
package cool.welearn.xsz.baseui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cool.welearn.xsz.FctApp;

import text.HtmlText;

public class BaseDialog extends Dialog {

    /**
     * Set only through the second constructor; it stays null with the first one.
     */
    public HtmlText callback;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, HtmlText callback) {
        super(context);
        this.callback = callback;
    }

    @Optional
    @OnClick
    public void onCloseDialog(View view) {
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this,getWindow().getDecorView());
        WindowManager manager = (WindowManager) FctApp.instance.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // A BitmapDrawable with no bitmap draws nothing, so the window background becomes
        // transparent.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    // Subclasses supply the content layout
    public int getLayoutId() {
        // Subclasses must override this; the base version throws, so a subclass that does not
        // override it fails in onCreate.
        throw new NullPointerException();
    }
}
