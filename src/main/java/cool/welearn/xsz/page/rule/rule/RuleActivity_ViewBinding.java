/*
 * Connects RuleActivity's annotated view fields and its click handler to the views under a given
 * root view. The constructor finds each required id under source and casts it into the matching
 * target field. For each of the thirteen clickable ids, it keeps the view in a field and sets a
 * debouncing listener that forwards to target.onClick. unbind undoes all of this: it clears the
 * target's view fields, removes each listener and drops each view reference. It can run only once,
 * because a second call finds target null and throws.
 */
package cool.welearn.xsz.page.rule.rule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.echart.EchartWebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RuleActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null in unbind, which is how a repeated unbind is
     * detected.
     */
    public RuleActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners. The activity
     * has no fields for them.
     */
    public View navBackView;

    public View refreshPageView;

    public View sharePageView;

    public View pageMenuView;

    public View joinTeamView;

    public View createTeamView;

    public View grantPhoneUsagePermissionView;

    public View grantAppUsagePermissionView;

    public View scoreDetailView;

    public View updateRuleView;

    public View phoneUsageDetailView;

    public View checkMoreAppView;

    public View ruleSloganView;


    /**
     * Each lookup uses findRequiredView, which fails if the id is missing under source, and
     * castView, which fails if the view is not of the given class. The quoted strings only name
     * the member in those failure messages.
     */
    public RuleActivity_ViewBinding(final RuleActivity target, View source) {
        this.target = target;

        target.mTvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.pageTitle, "field 'mTvPageTitle'"), R.id.pageTitle, "field 'mTvPageTitle'", TextView.class);
        target.mRvTeamListView = Utils.castView(Utils.findRequiredView(source, R.id.teamList, "field 'mRvTeamListView'"), R.id.teamList, "field 'mRvTeamListView'", RecyclerView.class);
        target.mRuleTargetLayout = Utils.castView(Utils.findRequiredView(source, R.id.ruleTargetLayout, "field 'mRuleTargetLayout'"), R.id.ruleTargetLayout, "field 'mRuleTargetLayout'", LinearLayout.class);
        target.mTargetUnlockCount = Utils.castView(Utils.findRequiredView(source, R.id.targetUnlockCountValue, "field 'mTargetUnlockCount'"), R.id.targetUnlockCountValue, "field 'mTargetUnlockCount'", TextView.class);
        target.mTargetUsageTime = Utils.castView(Utils.findRequiredView(source, R.id.targetUsageTimeValue, "field 'mTargetUsageTime'"), R.id.targetUsageTimeValue, "field 'mTargetUsageTime'", TextView.class);
        target.mTargetFirstUsage = Utils.castView(Utils.findRequiredView(source, R.id.targetFirstUsageValue, "field 'mTargetFirstUsage'"), R.id.targetFirstUsageValue, "field 'mTargetFirstUsage'", TextView.class);
        target.mTargetLastUsage = Utils.castView(Utils.findRequiredView(source, R.id.targetLastUsageValue, "field 'mTargetLastUsage'"), R.id.targetLastUsageValue, "field 'mTargetLastUsage'", TextView.class);
        target.mRuleScoreLayout = Utils.castView(Utils.findRequiredView(source, R.id.ruleScoreLayout, "field 'mRuleScoreLayout'"), R.id.ruleScoreLayout, "field 'mRuleScoreLayout'", LinearLayout.class);
        // The layout's scoreWebview has to be an EchartWebView, otherwise this cast fails while
        // the screen is being bound.
        target.mScoreWebview = Utils.castView(Utils.findRequiredView(source, R.id.scoreWebview, "field 'mScoreWebview'"), R.id.scoreWebview, "field 'mScoreWebview'", EchartWebView.class);
        target.mNoPhoneUsagePermissionLayout = Utils.castView(Utils.findRequiredView(source, R.id.noPhoneUsagePermissionLayout, "field 'mNoPhoneUsagePermissionLayout'"), R.id.noPhoneUsagePermissionLayout, "field 'mNoPhoneUsagePermissionLayout'", ConstraintLayout.class);
        target.mPhoneUsageStatLayout = Utils.castView(Utils.findRequiredView(source, R.id.phoneUsageStatLayout, "field 'mPhoneUsageStatLayout'"), R.id.phoneUsageStatLayout, "field 'mPhoneUsageStatLayout'", LinearLayout.class);
        target.mRealUnlockCount = Utils.castView(Utils.findRequiredView(source, R.id.realUnlockCountValue, "field 'mRealUnlockCount'"), R.id.realUnlockCountValue, "field 'mRealUnlockCount'", TextView.class);
        target.mRealUsageTime = Utils.castView(Utils.findRequiredView(source, R.id.realUsageTimeValue, "field 'mRealUsageTime'"), R.id.realUsageTimeValue, "field 'mRealUsageTime'", TextView.class);
        target.mRealFirstUsage = Utils.castView(Utils.findRequiredView(source, R.id.realFirstUsageValue, "field 'mRealFirstUsage'"), R.id.realFirstUsageValue, "field 'mRealFirstUsage'", TextView.class);
        target.mRealLastUsage = Utils.castView(Utils.findRequiredView(source, R.id.realLastUsageValue, "field 'mRealLastUsage'"), R.id.realLastUsageValue, "field 'mRealLastUsage'", TextView.class);
        target.mNoAppUsagePermissionLayout = Utils.castView(Utils.findRequiredView(source, R.id.noAppUsagePermissionLayout, "field 'mNoAppUsagePermissionLayout'"), R.id.noAppUsagePermissionLayout, "field 'mNoAppUsagePermissionLayout'", ConstraintLayout.class);
        target.mRvAppStatListView = Utils.castView(Utils.findRequiredView(source, R.id.appStatList, "field 'mRvAppStatListView'"), R.id.appStatList, "field 'mRvAppStatListView'", RecyclerView.class);

        // Click views are looked up after the fields are filled. The "method 'onClick'" text names
        // the handler in any failure message.
        navBackView = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");

        // The debouncing listener ignores a click that comes too soon after an earlier one, so a
        // quick double tap does not run an action twice.
        navBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is forwarded, so the switch in onClick picks the action
                // from its id.
                target.onClick(v);
            }
        });

        refreshPageView = Utils.findRequiredView(source, R.id.refreshPage, "method 'onClick'");

        refreshPageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The share button starts a screen capture in onClick, which is the action the debouncing
        // most protects from running twice.
        sharePageView = Utils.findRequiredView(source, R.id.sharePage, "method 'onClick'");

        sharePageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        pageMenuView = Utils.findRequiredView(source, R.id.pageMenu, "method 'onClick'");

        pageMenuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        joinTeamView = Utils.findRequiredView(source, R.id.joinTeam, "method 'onClick'");

        joinTeamView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        createTeamView = Utils.findRequiredView(source, R.id.createTeam, "method 'onClick'");

        createTeamView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The two permission ids get separate listeners, but onClick sends both to the same
        // branch.
        grantPhoneUsagePermissionView = Utils.findRequiredView(source, R.id.grantPhoneUsagePermission, "method 'onClick'");

        grantPhoneUsagePermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        grantAppUsagePermissionView = Utils.findRequiredView(source, R.id.grantAppUsagePermission, "method 'onClick'");

        grantAppUsagePermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        scoreDetailView = Utils.findRequiredView(source, R.id.scoreDetail, "method 'onClick'");

        scoreDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        updateRuleView = Utils.findRequiredView(source, R.id.updateRule, "method 'onClick'");

        updateRuleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        phoneUsageDetailView = Utils.findRequiredView(source, R.id.phoneUsageDetail, "method 'onClick'");

        phoneUsageDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        checkMoreAppView = Utils.findRequiredView(source, R.id.checkMoreApp, "method 'onClick'");

        checkMoreAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // ruleSlogan is the last of the thirteen ids listed in @OnClick. Adding an id there also
        // needs a lookup, a listener and a field here, plus the matching cleanup in unbind.
        ruleSloganView = Utils.findRequiredView(source, R.id.ruleSlogan, "method 'onClick'");

        ruleSloganView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        // A local copy is kept so the activity's fields can still be cleared after this.target is
        // set to null.
        RuleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any later unbind call reach the exception above.
        this.target = null;

        // From here on the activity's view fields are null, so its methods that touch views, such
        // as updateScoreData, must not run after unbinding.
        target.mTvPageTitle = null;
        target.mRvTeamListView = null;
        target.mRuleTargetLayout = null;
        target.mTargetUnlockCount = null;
        target.mTargetUsageTime = null;
        target.mTargetFirstUsage = null;
        target.mTargetLastUsage = null;
        target.mRuleScoreLayout = null;
        target.mScoreWebview = null;
        target.mNoPhoneUsagePermissionLayout = null;
        target.mPhoneUsageStatLayout = null;
        target.mRealUnlockCount = null;
        target.mRealUsageTime = null;
        target.mRealFirstUsage = null;
        target.mRealLastUsage = null;
        target.mNoAppUsagePermissionLayout = null;
        target.mRvAppStatListView = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds a listener that refers to the activity.
        navBackView.setOnClickListener(null);

        navBackView = null;

        refreshPageView.setOnClickListener(null);

        refreshPageView = null;

        sharePageView.setOnClickListener(null);

        sharePageView = null;

        pageMenuView.setOnClickListener(null);

        pageMenuView = null;

        joinTeamView.setOnClickListener(null);

        joinTeamView = null;

        createTeamView.setOnClickListener(null);

        createTeamView = null;

        grantPhoneUsagePermissionView.setOnClickListener(null);

        grantPhoneUsagePermissionView = null;

        grantAppUsagePermissionView.setOnClickListener(null);

        grantAppUsagePermissionView = null;

        scoreDetailView.setOnClickListener(null);

        scoreDetailView = null;

        updateRuleView.setOnClickListener(null);

        updateRuleView = null;

        phoneUsageDetailView.setOnClickListener(null);

        phoneUsageDetailView = null;

        checkMoreAppView.setOnClickListener(null);

        checkMoreAppView = null;

        // The last pair, in the same order as the constructor. Each of the thirteen views is
        // handled exactly once.
        ruleSloganView.setOnClickListener(null);

        ruleSloganView = null;

    }
}
