/*
 * Wires BindMobilePhoneActivity's annotated fields and click handler to the views under a given
 * root. The constructor looks up each required id, casts the view to the field's type and stores
 * it on the target. It attaches debounced listeners to the countdown and rebind views, and both
 * forward to onViewClicked. unbind reverses all of this and may run only once.
 */
package cool.welearn.xsz.page.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.CountdownView;

public class BindMobilePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs, and null afterwards marks the binding as cleared.
     */
    public BindMobilePhoneActivity target;

    /**
     * Kept apart from target.mCountDown so unbind can still detach the listener after the target's
     * fields are nulled.
     */
    public View viewCountDown;

    public View viewBtReBind;

    public BindMobilePhoneActivity_ViewBinding(final BindMobilePhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field when the id is missing, so every
        // id bound here must exist in the inflated layout.
        target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mPhoneTip = Utils.castView(Utils.findRequiredView(source, R.id.phoneTip, "field 'mPhoneTip'"), R.id.phoneTip, "field 'mPhoneTip'", TextView.class);
        target.mEditTextPhone = Utils.castView(Utils.findRequiredView(source, R.id.editTextPhone, "field 'mEditTextPhone'"), R.id.editTextPhone, "field 'mEditTextPhone'", EditText.class);
        // Stored as a plain View, so no cast is needed.
        target.mTopLongerLine = Utils.findRequiredView(source, R.id.top_longer_line, "field 'mTopLongerLine'");
        target.mEditTextOpt = Utils.castView(Utils.findRequiredView(source, R.id.editTextOpt, "field 'mEditTextOpt'"), R.id.editTextOpt, "field 'mEditTextOpt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.countDown, "field 'mCountDown' and method 'onViewClicked'");
        target.mCountDown = Utils.castView(view, R.id.countDown, "field 'mCountDown'", CountdownView.class);
        viewCountDown = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding, which keeps a
        // quick double tap from firing two SMS requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btReBind, "field 'mBtReBind' and method 'onViewClicked'");
        target.mBtReBind = Utils.castView(view, R.id.btReBind, "field 'mBtReBind'", Button.class);
        viewBtReBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        BindMobilePhoneActivity target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mPhoneTip = null;
        target.mEditTextPhone = null;
        target.mTopLongerLine = null;
        target.mEditTextOpt = null;
        target.mCountDown = null;
        target.mBtReBind = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener instances.
        viewCountDown.setOnClickListener(null);
        viewCountDown = null;
        viewBtReBind.setOnClickListener(null);
        viewBtReBind = null;

    }
}
