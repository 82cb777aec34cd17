/*
 * Binds DestroyAccountActivity's title bar and destroy button to a root view, and routes debounced
 * clicks on the button to onViewClicked. unbind clears the fields and the listener. A second
 * unbind throws IllegalStateException, because the first call nulls target.
 */
package cool.welearn.xsz.page.account;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class DestroyAccountActivity_ViewBinding implements Unbinder {
    public DestroyAccountActivity target;

    public View viewBtDestroyAccount;

    public DestroyAccountActivity_ViewBinding(final DestroyAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        // A required lookup, so a layout without btDestroyAccount fails here with an error naming
        // the field.
        view = Utils.findRequiredView(source, R.id.btDestroyAccount, "field 'mBtDestroyAccount' and method 'onViewClicked'");
        target.mBtDestroyAccount = Utils.castView(view, R.id.btDestroyAccount, "field 'mBtDestroyAccount'", Button.class);
        viewBtDestroyAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DestroyAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBtDestroyAccount = null;

        // Detaching the listener drops the reference it holds to the activity through target.
        viewBtDestroyAccount.setOnClickListener(null);
        viewBtDestroyAccount = null;

    }
}
