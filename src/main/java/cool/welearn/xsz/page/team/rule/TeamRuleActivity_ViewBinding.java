/*
 * Connects a TeamRuleActivity to its layout. The constructor looks up each required view under the
 * source view and stores thirteen display views into the activity's fields. It also wires seven
 * clickable views so every tap reaches the activity's single onClick, which must tell them apart
 * by the view passed in. The clickable views are kept in this object's own fields so that unbind
 * can later detach their listeners. The expected order is one construction after the layout
 * exists, then at most one unbind; a second unbind throws.
 */
package cool.welearn.xsz.page.team.rule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class TeamRuleActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is also how a repeated unbind is
     * detected.
     */
    public TeamRuleActivity target;

    /**
     * Kept only so unbind can clear this view's click listener; the six View fields below serve
     * the same purpose for their views.
     */
    public View navBackView;

    public View refreshPageView;

    public View inviteNewUsrView;

    public View teamDetailView;

    public View updateRuleView;

    public View statQueryView;

    public View leadScoreRankLayoutView;

    /**
     * Each lookup fails at once if the id is absent, naming the field or method from its
     * description string. castView also fails if the view is not of the declared class, so a
     * layout change that drops or retypes an id breaks binding here rather than later.
     */
    public TeamRuleActivity_ViewBinding(final TeamRuleActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn before it is saved to its own field.
        View view;
        target.mPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.pageTitle, "field 'mPageTitle'"), R.id.pageTitle, "field 'mPageTitle'", TextView.class);
        target.mTeamLabel = Utils.castView(Utils.findRequiredView(source, R.id.teamLabel, "field 'mTeamLabel'"), R.id.teamLabel, "field 'mTeamLabel'", TextView.class);
        target.mTeamMeta = Utils.castView(Utils.findRequiredView(source, R.id.teamMeta, "field 'mTeamMeta'"), R.id.teamMeta, "field 'mTeamMeta'", TextView.class);
        target.mRuleTargetLayout = Utils.castView(Utils.findRequiredView(source, R.id.ruleTargetLayout, "field 'mRuleTargetLayout'"), R.id.ruleTargetLayout, "field 'mRuleTargetLayout'", LinearLayout.class);
        target.mTargetUnlockCount = Utils.castView(Utils.findRequiredView(source, R.id.targetUnlockCountValue, "field 'mTargetUnlockCount'"), R.id.targetUnlockCountValue, "field 'mTargetUnlockCount'", TextView.class);
        target.mTargetUsageTime = Utils.castView(Utils.findRequiredView(source, R.id.targetUsageTimeValue, "field 'mTargetUsageTime'"), R.id.targetUsageTimeValue, "field 'mTargetUsageTime'", TextView.class);
        target.mTargetFirstUsage = Utils.castView(Utils.findRequiredView(source, R.id.targetFirstUsageValue, "field 'mTargetFirstUsage'"), R.id.targetFirstUsageValue, "field 'mTargetFirstUsage'", TextView.class);
        target.mTargetLastUsage = Utils.castView(Utils.findRequiredView(source, R.id.targetLastUsageValue, "field 'mTargetLastUsage'"), R.id.targetLastUsageValue, "field 'mTargetLastUsage'", TextView.class);
        target.mRealUnlockCount = Utils.castView(Utils.findRequiredView(source, R.id.realUnlockCountValue, "field 'mRealUnlockCount'"), R.id.realUnlockCountValue, "field 'mRealUnlockCount'", TextView.class);
        target.mRealUsageTime = Utils.castView(Utils.findRequiredView(source, R.id.realUsageTimeValue, "field 'mRealUsageTime'"), R.id.realUsageTimeValue, "field 'mRealUsageTime'", TextView.class);
        target.mRealFirstUsage = Utils.castView(Utils.findRequiredView(source, R.id.realFirstUsageValue, "field 'mRealFirstUsage'"), R.id.realFirstUsageValue, "field 'mRealFirstUsage'", TextView.class);
        target.mRealLastUsage = Utils.castView(Utils.findRequiredView(source, R.id.realLastUsageValue, "field 'mRealLastUsage'"), R.id.realLastUsageValue, "field 'mRealLastUsage'", TextView.class);
        target.mRvMemberScoreListView = Utils.castView(Utils.findRequiredView(source, R.id.memberScoreList, "field 'mRvMemberScoreListView'"), R.id.memberScoreList, "field 'mRvMemberScoreListView'", RecyclerView.class);

        // The description names the handler method rather than a field, so a missing navBack id is
        // reported against onClick.
        view = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
        this.navBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {
                // target is the constructor's final parameter, so this listener keeps the activity
                // reachable until unbind removes it.
                target.onClick(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.refreshPage, "method 'onClick'");
        this.refreshPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {
                target.onClick(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.inviteNewUsr, "method 'onClick'");
        this.inviteNewUsrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {
                target.onClick(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.teamDetail, "method 'onClick'");
        this.teamDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {
                target.onClick(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.updateRule, "method 'onClick'");
        this.updateRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {
                target.onClick(v);
            }

        });

        view = Utils.findRequiredView(source, R.id.statQuery, "method 'onClick'");
        this.statQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {
                target.onClick(v);
            }

        });

        // The rank layout is a container, yet it is wired to the same onClick as the buttons.
        view = Utils.findRequiredView(source, R.id.leadScoreRankLayout, "method 'onClick'");
        this.leadScoreRankLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {
                target.onClick(v);
            }

        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are.
        TeamRuleActivity target = this.target;
        // A null target means unbind already ran.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields lets the views be collected even if the activity
        // object outlives its layout.
        target.mPageTitle = null;
        target.mTeamLabel = null;
        target.mTeamMeta = null;
        target.mRuleTargetLayout = null;
        target.mTargetUnlockCount = null;
        target.mTargetUsageTime = null;
        target.mTargetFirstUsage = null;
        target.mTargetLastUsage = null;
        target.mRealUnlockCount = null;
        target.mRealUsageTime = null;
        target.mRealFirstUsage = null;
        target.mRealLastUsage = null;
        target.mRvMemberScoreListView = null;

        // Removing each listener drops its reference to the activity. This relies on the
        // constructor having assigned every view field, which it does whenever it returns
        // normally.
        this.navBackView.setOnClickListener(null);
        this.navBackView = null;
        this.refreshPageView.setOnClickListener(null);
        this.refreshPageView = null;
        this.inviteNewUsrView.setOnClickListener(null);
        this.inviteNewUsrView = null;
        this.teamDetailView.setOnClickListener(null);
        this.teamDetailView = null;
        this.updateRuleView.setOnClickListener(null);
        this.updateRuleView = null;
        this.statQueryView.setOnClickListener(null);
        this.statQueryView = null;
        this.leadScoreRankLayoutView.setOnClickListener(null);
        this.leadScoreRankLayoutView = null;
    }

}
