/*
 * Connects TeamFragment to its layout: the constructor looks up ten views for the fragment's
 * fields and ten click targets, and unbind releases them all. Every click target forwards through
 * a DebouncingOnClickListener to onViewClicked, so that switch needs a case for each id registered
 * here. ctUse is both a field and a click target, so one lookup serves both. Click views are kept
 * in this object's own fields so unbind can detach their listeners.
 */
package cool.welearn.xsz.page.tab.team;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class TeamFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public TeamFragment target;

    public View ctUseView;
    public View pageMenuView;
    public View teamInfoView;
    public View teamMemberView;
    public View memberApplyView;
    public View teamOaView;
    public View ctHeadManageView;
    public View ruleHeadManageView;
    public View grantPhoneUsagePermissionView;
    public View punchHeadManageView;

    public TeamFragment_ViewBinding(final TeamFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error quoting the description string when the id is
        // absent from the inflated layout, and castView fails when the view has the wrong type, so
        // a layout change shows up at bind time rather than as a null field.
        target.mSpinTeam = Utils.castView(Utils.findRequiredView(source, R.id.teamSpinner, "field 'mSpinTeam'"), R.id.teamSpinner, "field 'mSpinTeam'", Spinner.class);
        target.mTvCtName = Utils.castView(Utils.findRequiredView(source, R.id.ctName, "field 'mTvCtName'"), R.id.ctName, "field 'mTvCtName'", TextView.class);
        // A single lookup for ctUse serves both the mTvCtUse field and its click listener, which
        // is why the description names both.
        view = Utils.findRequiredView(source, R.id.ctUse, "field 'mTvCtUse' and method 'onViewClicked'");
        target.mTvCtUse = Utils.castView(view, R.id.ctUse, "field 'mTvCtUse'", TextView.class);
        ctUseView = view;
        // The debouncing listener ignores a click that arrives before the main thread has run the
        // re-enable posted by the previous click, which filters near-simultaneous taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These views are bound to fields only and get no listener, so this object keeps no
        // reference to them; unbind just nulls them on the fragment.
        target.mTvCtUseHint = Utils.castView(Utils.findRequiredView(source, R.id.ctUseHint, "field 'mTvCtUseHint'"), R.id.ctUseHint, "field 'mTvCtUseHint'", TextView.class);
        target.mTvCtEmptyHint = Utils.castView(Utils.findRequiredView(source, R.id.ctEmptyHint, "field 'mTvCtEmptyHint'"), R.id.ctEmptyHint, "field 'mTvCtEmptyHint'", TextView.class);
        target.mNoPhoneUsagePermissionLayout = Utils.castView(Utils.findRequiredView(source, R.id.noPhoneUsagePermissionLayout, "field 'mNoPhoneUsagePermissionLayout'"), R.id.noPhoneUsagePermissionLayout, "field 'mNoPhoneUsagePermissionLayout'", ConstraintLayout.class);
        target.mPhoneUsageStatLayout = Utils.castView(Utils.findRequiredView(source, R.id.phoneUsageStatLayout, "field 'mPhoneUsageStatLayout'"), R.id.phoneUsageStatLayout, "field 'mPhoneUsageStatLayout'", ConstraintLayout.class);
        target.mTvRuleScore = Utils.castView(Utils.findRequiredView(source, R.id.ruleScore, "field 'mTvRuleScore'"), R.id.ruleScore, "field 'mTvRuleScore'", TextView.class);
        target.mTvRuleScoreMinus = Utils.castView(Utils.findRequiredView(source, R.id.ruleScoreMinus, "field 'mTvRuleScoreMinus'"), R.id.ruleScoreMinus, "field 'mTvRuleScoreMinus'", TextView.class);
        target.mRvPunchSegmentList = Utils.castView(Utils.findRequiredView(source, R.id.punchSegmentList, "field 'mRvPunchSegmentList'"), R.id.punchSegmentList, "field 'mRvPunchSegmentList'", RecyclerView.class);
        // Click-only views have no field on the fragment, so they are held here for unbind to
        // reach.
        view = Utils.findRequiredView(source, R.id.pageMenu, "method 'onViewClicked'");
        pageMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.teamInfo, "method 'onViewClicked'");
        teamInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.teamMember, "method 'onViewClicked'");
        teamMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.memberApply, "method 'onViewClicked'");
        memberApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.teamOa, "method 'onViewClicked'");
        teamOaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctHeadManage, "method 'onViewClicked'");
        ctHeadManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ruleHeadManage, "method 'onViewClicked'");
        ruleHeadManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.grantPhoneUsagePermission, "method 'onViewClicked'");
        grantPhoneUsagePermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.punchHeadManage, "method 'onViewClicked'");
        punchHeadManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the method clear this.target before nulling the
        // fragment's fields.
        TeamFragment target = this.target;
        // A second unbind throws instead of failing on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind these fields are null, so any code that reaches them later must check
        // first.
        target.mSpinTeam = null;
        target.mTvCtName = null;
        target.mTvCtUse = null;
        target.mTvCtUseHint = null;
        target.mTvCtEmptyHint = null;
        target.mNoPhoneUsagePermissionLayout = null;
        target.mPhoneUsageStatLayout = null;
        target.mTvRuleScore = null;
        target.mTvRuleScoreMinus = null;
        target.mRvPunchSegmentList = null;

        // Each listener is removed before the reference is dropped, so the views no longer point
        // back at the fragment through the forwarding listeners.
        ctUseView.setOnClickListener(null);
        ctUseView = null;
        pageMenuView.setOnClickListener(null);
        pageMenuView = null;
        teamInfoView.setOnClickListener(null);
        teamInfoView = null;
        teamMemberView.setOnClickListener(null);
        teamMemberView = null;
        memberApplyView.setOnClickListener(null);
        memberApplyView = null;
        teamOaView.setOnClickListener(null);
        teamOaView = null;
        ctHeadManageView.setOnClickListener(null);
        ctHeadManageView = null;
        ruleHeadManageView.setOnClickListener(null);
        ruleHeadManageView = null;
        grantPhoneUsagePermissionView.setOnClickListener(null);
        grantPhoneUsagePermissionView = null;
        punchHeadManageView.setOnClickListener(null);
        punchHeadManageView = null;
    }
}
