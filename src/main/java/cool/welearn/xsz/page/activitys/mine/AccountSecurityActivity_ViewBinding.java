/*
 * Connects the account security layout to its activity. It looks up the title bar and the three
 * clickable rows, stores the phone row in the activity's field, and gives each clickable view a
 * listener that forwards to onViewClicked. The three clickable views are also kept here so unbind
 * can detach their listeners and drop each reference it made.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalItemView;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public AccountSecurityActivity target;

    public View phoneNumView;

    public View unBindView;

    public View logOutView;

    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        // The title bar is only looked up and left in a local, but the required lookup still makes
        // binding fail at once if the layout lacks it.
        TitleBar titleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.hivPhoneNum, "field 'mHivPhoneNum' and method 'onViewClicked'");
        target.mHivPhoneNum = Utils.castView(view, R.id.hivPhoneNum, "field 'mHivPhoneNum'", HorizontalItemView.class);
        phoneNumView = view;
        // The debouncing listener ignores further clicks until the main thread has run its reset,
        // so a quick double tap does not start a page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hivUnBind, "field 'mHivUnBind' and method 'onViewClicked'");
        HorizontalItemView hivUnBind = Utils.castView(view, R.id.hivUnBind, "field 'mHivUnBind'", HorizontalItemView.class);
        unBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btLogOut, "field 'mBtLogOut' and method 'onViewClicked'");
        // The log-out button is only checked to be a Button; no field keeps it, only its click
        // wiring remains.
        Button btLogOut = Utils.castView(view, R.id.btLogOut, "field 'mBtLogOut'", Button.class);
        logOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // A second unbind throws here instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHivPhoneNum = null;

        phoneNumView.setOnClickListener(null);
        phoneNumView = null;
        unBindView.setOnClickListener(null);
        unBindView = null;
        logOutView.setOnClickListener(null);
        logOutView = null;
    }
}
