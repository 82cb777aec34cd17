/*
 * Connects CustomerServiceActivity to its layout. The title bar and three clickable rows are found
 * and type-checked, and every row click goes to the activity's onViewClicked. The two contact text
 * views are stored on the activity. unbind clears those two fields, detaches the three row
 * listeners, and throws if it has already been called.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on the first unbind; that null is what makes a repeated unbind throw
     * IllegalStateException.
     */
    public CustomerServiceActivity target;

    public View viewLlPhone;

    public View viewLlWeChat;

    public View viewLlTeasing;

    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        // Views without a field on the activity are still looked up and type-checked
        TitleBar titleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        // All three rows follow one pattern: one lookup, a cast to LinearLayout only to check the
        // type, the view kept for unbind, and a debounced listener. All three share onViewClicked,
        // which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.llPhone, "field 'mLlPhone' and method 'onViewClicked'");
        LinearLayout llPhone = Utils.castView(view, R.id.llPhone, "field 'mLlPhone'", LinearLayout.class);
        viewLlPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llWeChat, "field 'mLlWeChat' and method 'onViewClicked'");
        LinearLayout llWeChat = Utils.castView(view, R.id.llWeChat, "field 'mLlWeChat'", LinearLayout.class);
        viewLlWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llTeasing, "field 'mLlTeasing' and method 'onViewClicked'");
        LinearLayout llTeasing = Utils.castView(view, R.id.llTeasing, "field 'mLlTeasing'", LinearLayout.class);
        viewLlTeasing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text views get no listener here; CustomerServiceActivity attaches theirs in
        // showPhone and showWechat once the contact values arrive.
        target.mTextCallPhone = Utils.castView(Utils.findRequiredView(source, R.id.textCallPhone, "field 'mTextCallPhone'"), R.id.textCallPhone, "field 'mTextCallPhone'", TextView.class);
        target.mTextAddWx = Utils.castView(Utils.findRequiredView(source, R.id.textAddWx, "field 'mTextAddWx'"), R.id.textAddWx, "field 'mTextAddWx'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextCallPhone = null;
        target.mTextAddWx = null;

        // Each kept row loses its listener before the reference is dropped, because the anonymous
        // listeners hold the activity.
        viewLlPhone.setOnClickListener(null);
        viewLlPhone = null;
        viewLlWeChat.setOnClickListener(null);
        viewLlWeChat = null;
        viewLlTeasing.setOnClickListener(null);
        viewLlTeasing = null;
    }
}
