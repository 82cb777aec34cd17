/*
 * Connects HelloRuleActivity's layout to its fields and click handler. The constructor looks up
 * four required TextViews and the share button in the source view, and routes that button's clicks
 * to target.onClick through a debouncing listener. unbind reverses this once, clearing the fields
 * and the listener.
 */
package cool.welearn.xsz.page.rule.phone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class HelloRuleActivity_ViewBinding implements Unbinder {
    public HelloRuleActivity target;

    public View btnShareAppView;

    public HelloRuleActivity_ViewBinding(final HelloRuleActivity target, View source) {
        this.target = target;

        target.mWelcome = Utils.castView(Utils.findRequiredView(source, R.id.welcome, "field 'mWelcome'"), R.id.welcome, "field 'mWelcome'", TextView.class);
        target.mFindMyself = Utils.castView(Utils.findRequiredView(source, R.id.findMyself, "field 'mFindMyself'"), R.id.findMyself, "field 'mFindMyself'", TextView.class);
        target.mHowToUse = Utils.castView(Utils.findRequiredView(source, R.id.howToUse, "field 'mHowToUse'"), R.id.howToUse, "field 'mHowToUse'", TextView.class);
        target.mTeamRule = Utils.castView(Utils.findRequiredView(source, R.id.teamRule, "field 'mTeamRule'"), R.id.teamRule, "field 'mTeamRule'", TextView.class);
        // Only the share button is kept in a field, because unbind needs it to remove the
        // listener; the text views stay reachable through target.
        btnShareAppView = Utils.findRequiredView(source, R.id.btnShareApp, "method 'onClick'");
        btnShareAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HelloRuleActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWelcome = null;
        target.mFindMyself = null;
        target.mHowToUse = null;
        target.mTeamRule = null;

        btnShareAppView.setOnClickListener(null);
        btnShareAppView = null;
    }
}
