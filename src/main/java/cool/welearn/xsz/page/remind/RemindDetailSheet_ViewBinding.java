/*
 * Binder for RemindDetailSheet that lets the base dialog binder run first, then wires the edit,
 * delete, share and cancel buttons to the sheet's single onViewClicked handler. unbind detaches
 * these four listeners and only afterwards hands over to the base binder's unbind.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

public class RemindDetailSheet_ViewBinding extends BaseDialog_ViewBinding {
    public RemindDetailSheet target;
    /**
     * Views kept so unbind can detach their listeners; each stays non-null until unbind.
     */
    public View editRemindView;
    public View delRemindView;
    public View shareRemindView;
    public View cancelView;

    public RemindDetailSheet_ViewBinding(final RemindDetailSheet remindDetailSheet, View view) {
        super(remindDetailSheet, view);
        this.target = remindDetailSheet;
        // This required lookup throws if the layout lacks editRemind. The listener forwards the
        // click to onViewClicked, which tells the four buttons apart by the view's ID.
        View editRemind = Utils.findRequiredView(view, R.id.editRemind, "method 'onViewClicked'");
        this.editRemindView = editRemind;
        editRemind.setOnClickListener(new ThrottledClickListener() {
            @Override // click.ThrottledClickListener
            public void onThrottledClick(View view2) {
                remindDetailSheet.onViewClicked(view2);
            }
        });
        View delRemind = Utils.findRequiredView(view, R.id.delRemind, "method 'onViewClicked'");
        this.delRemindView = delRemind;
        delRemind.setOnClickListener(new ThrottledClickListener() {
            @Override // click.ThrottledClickListener
            public void onThrottledClick(View view2) {
                remindDetailSheet.onViewClicked(view2);
            }
        });
        View shareRemind = Utils.findRequiredView(view, R.id.shareRemind, "method 'onViewClicked'");
        this.shareRemindView = shareRemind;
        shareRemind.setOnClickListener(new ThrottledClickListener() {
            @Override // click.ThrottledClickListener
            public void onThrottledClick(View view2) {
                remindDetailSheet.onViewClicked(view2);
            }
        });
        // Cancel goes through the same handler, which dismisses the sheet but skips the callback
        // for this ID.
        View cancel = Utils.findRequiredView(view, R.id.cancel, "method 'onViewClicked'");
        this.cancelView = cancel;
        cancel.setOnClickListener(new ThrottledClickListener() {
            @Override // click.ThrottledClickListener
            public void onThrottledClick(View view2) {
                remindDetailSheet.onViewClicked(view2);
            }
        });
    }

    @Override // cool.welearn.xsz.baseui.BaseDialog_ViewBinding, butterknife.Unbinder
    public void unbind() {
        // A second unbind fails here before any field is touched, because the first one nulled
        // target.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.editRemindView.setOnClickListener(null);
        this.editRemindView = null;
        this.delRemindView.setOnClickListener(null);
        this.delRemindView = null;
        this.shareRemindView.setOnClickListener(null);
        this.shareRemindView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        // The base unbind runs last, after this binder's own views are released.
        super.unbind();
    }
}
