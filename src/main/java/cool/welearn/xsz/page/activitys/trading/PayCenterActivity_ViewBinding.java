/*
 * Connects PayCenterActivity's view fields to its layout and routes clicks on the pay button and
 * the two channel rows to its onClick. The constructor finds each required view, checks its type
 * and stores the five views the activity declares. The title bar, the old price label and the
 * three clickable views are checked without being stored on the activity. Each clickable view gets
 * a debounced listener and is kept here so unbind can detach it. unbind then clears the activity's
 * fields and throws if it runs a second time.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class PayCenterActivity_ViewBinding implements Unbinder {
    public PayCenterActivity target;

    /**
     * Held only so unbind can remove the listeners; the activity has no fields for these views.
     */
    public View doPayView;
    public View viewGroupWxView;
    public View viewGroupAliView;

    public PayCenterActivity_ViewBinding(final PayCenterActivity target, View source) {
        this.target = target;

        View view;
        // Required views that the activity does not keep are only checked
        Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.orderDesc = Utils.castView(Utils.findRequiredView(source, R.id.orderDesc, "field 'orderDesc'"), R.id.orderDesc, "field 'orderDesc'", TextView.class);
        target.nowPrice = Utils.castView(Utils.findRequiredView(source, R.id.nowPrice, "field 'nowPrice'"), R.id.nowPrice, "field 'nowPrice'", TextView.class);
        Utils.castView(Utils.findRequiredView(source, R.id.oldPrice, "field 'oldPrice'"), R.id.oldPrice, "field 'oldPrice'", TextView.class);
        target.checkbox_wx = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_wx, "field 'checkbox_wx'"), R.id.checkbox_wx, "field 'checkbox_wx'", CheckBox.class);
        target.checkbox_ali = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_ali, "field 'checkbox_ali'"), R.id.checkbox_ali, "field 'checkbox_ali'", CheckBox.class);
        target.needPayPrice = Utils.castView(Utils.findRequiredView(source, R.id.needPayPrice, "field 'needPayPrice'"), R.id.needPayPrice, "field 'needPayPrice'", TextView.class);
        // The same view variable is reused for each clickable view in turn.
        view = Utils.findRequiredView(source, R.id.doPay, "field 'doPay' and method 'onClick'");
        Utils.castView(view, R.id.doPay, "field 'doPay'", TextView.class);
        doPayView = view;
        // All three listeners forward to the one onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewGroup_wx, "field 'mViewGroup_wx' and method 'onClick'");
        Utils.castView(view, R.id.viewGroup_wx, "field 'mViewGroup_wx'", RelativeLayout.class);
        viewGroupWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewGroup_Ali, "field 'mViewGroup_Ali' and method 'onClick'");
        Utils.castView(view, R.id.viewGroup_Ali, "field 'mViewGroup_Ali'", RelativeLayout.class);
        viewGroupAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PayCenterActivity target = this.target;
        // target is cleared before the fields, so a repeated call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderDesc = null;
        target.nowPrice = null;
        target.checkbox_wx = null;
        target.checkbox_ali = null;
        target.needPayPrice = null;

        // Detaching the listeners drops their references to the activity from the views.
        doPayView.setOnClickListener(null);
        doPayView = null;
        viewGroupWxView.setOnClickListener(null);
        viewGroupWxView = null;
        viewGroupAliView.setOnClickListener(null);
        viewGroupAliView = null;
    }
}
