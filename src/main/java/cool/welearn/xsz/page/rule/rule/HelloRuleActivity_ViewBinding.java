/*
 * Binds HelloRuleActivity's four text fields to the views with the matching ids and routes clicks
 * on btnShareApp to the activity's onClick. unbind nulls the fields and detaches the click
 * listener. It may run only once.
 */
package cool.welearn.xsz.page.rule.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class HelloRuleActivity_ViewBinding implements Unbinder {
    public HelloRuleActivity target;

    /**
     * Kept after binding only so that unbind can remove the click listener from the same view.
     */
    public View viewBtnShareApp;

    public HelloRuleActivity_ViewBinding(final HelloRuleActivity target, View source) {
        this.target = target;

        View view;
        target.mWelcome = Utils.castView(Utils.findRequiredView(source, R.id.welcome, "field 'mWelcome'"), R.id.welcome, "field 'mWelcome'", TextView.class);
        target.mFindMyself = Utils.castView(Utils.findRequiredView(source, R.id.findMyself, "field 'mFindMyself'"), R.id.findMyself, "field 'mFindMyself'", TextView.class);
        target.mHowToUse = Utils.castView(Utils.findRequiredView(source, R.id.howToUse, "field 'mHowToUse'"), R.id.howToUse, "field 'mHowToUse'", TextView.class);
        target.mTeamRule = Utils.castView(Utils.findRequiredView(source, R.id.teamRule, "field 'mTeamRule'"), R.id.teamRule, "field 'mTeamRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnShareApp, "method 'onClick'");
        viewBtnShareApp = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // starts one share, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HelloRuleActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mWelcome = null;
            target.mFindMyself = null;
            target.mHowToUse = null;
            target.mTeamRule = null;

            // Detaching the listener drops its reference to the activity, which the anonymous
            // class captured as target.
            viewBtnShareApp.setOnClickListener(null);
            this.viewBtnShareApp = null;
        }
    }
}
