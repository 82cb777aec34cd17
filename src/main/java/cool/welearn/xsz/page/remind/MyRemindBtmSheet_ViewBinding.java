/*
 * Binds the sheet's three text views to its fields and sends their clicks to onViewClicked through
 * debouncing listeners. Each clickable view is also kept in a field of its own, so unbind can
 * detach its listener after the sheet's fields are cleared. The base dialog's bindings are set up
 * first and torn down last.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class MyRemindBtmSheet_ViewBinding extends BaseDialog_ViewBinding {
    public MyRemindBtmSheet target;

    public View addRemindView;
    public View setNotificationView;
    public View cancelView;

    public MyRemindBtmSheet_ViewBinding(MyRemindBtmSheet target, View source) {
        // The base dialog binding runs before this class touches any of the sheet's own views.
        super(target, source);

        this.target = target;

        View addRemind = Utils.findRequiredView(source, R.id.addRemind, "field 'mAddRemind' and method 'onViewClicked'");
        target.mAddRemind = Utils.castView(addRemind, R.id.addRemind, "field 'mAddRemind'", TextView.class);
        addRemindView = addRemind;
        // ButterKnife's debouncing listener ignores a second click that follows too soon, so a
        // double tap cannot start the same screen twice.
        addRemind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three listeners call the same method, which tells the actions apart by view
                // id.
                target.onViewClicked(view);
            }
        });

        View setNotification = Utils.findRequiredView(source, R.id.setNotification, "field 'mSetNotification' and method 'onViewClicked'");
        target.mSetNotification = Utils.castView(setNotification, R.id.setNotification, "field 'mSetNotification'", TextView.class);
        setNotificationView = setNotification;
        setNotification.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View cancel = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(cancel, R.id.cancel, "field 'mCancel'", TextView.class);
        cancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        MyRemindBtmSheet target = this.target;
        // A second unbind throws because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddRemind = null;
        target.mSetNotification = null;
        target.mCancel = null;

        // Removing each listener stops the views from holding on to the sheet after unbinding;
        // each view reference is then dropped.
        this.addRemindView.setOnClickListener(null);
        this.addRemindView = null;
        this.setNotificationView.setOnClickListener(null);
        this.setNotificationView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;

        // The base class is unbound only after this class has released its own fields.
        super.unbind();
    }
}
