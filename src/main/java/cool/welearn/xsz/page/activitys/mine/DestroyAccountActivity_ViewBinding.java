/*
 * Connects DestroyAccountActivity to its layout. Unlike the other bindings, the delete button's
 * click is handled here and not forwarded to an activity method. The click opens a ConfirmDialog
 * with a warning text: cancel only dismisses it, and confirm is handed to DestroyConfirmListener
 * with the activity. unbind detaches the button listener and throws if it is called a second time.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

import app.common.core.widget.dialog.ConfirmDialog;
import app.common.core.page.activity.mine.DestroyConfirmListener;

public class DestroyAccountActivity_ViewBinding implements Unbinder {
    public DestroyAccountActivity target;

    public View viewBtDestroyAccount;

    public DestroyAccountActivity_ViewBinding(final DestroyAccountActivity target, View source) {
        this.target = target;

        View view;
        // Views without a field on the activity are still looked up and type-checked
        TitleBar titleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.btDestroyAccount, "field 'mBtDestroyAccount' and method 'onViewClicked'");
        // The Button cast only checks the type; the activity keeps no field for it.
        Button btDestroyAccount = Utils.castView(view, R.id.btDestroyAccount, "field 'mBtDestroyAccount'", Button.class);
        viewBtDestroyAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Ask for confirmation before the account is destroyed
                DestroyAccountActivity activity = target;
                // A new dialog is built on every click, so each tap that the debouncing lets
                // through opens its own dialog.
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.show();
                dialog.titleText.setText("警告");
                dialog.messageText.setText("注销操作不可恢复，确定注销吗");
                // The method reference is bound to this dialog instance, so cancel closes only the
                // dialog it belongs to.
                dialog.cancelCallback = dialog::dismiss;
                dialog.confirmCallback = new DestroyConfirmListener(activity);
            }
        });
    }

    @Override
    public void unbind() {
        DestroyAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The listener's lambda reads target through the captured parameter, so it is detached
        // before the view reference is dropped.
        viewBtDestroyAccount.setOnClickListener(null);
        viewBtDestroyAccount = null;
    }
}
