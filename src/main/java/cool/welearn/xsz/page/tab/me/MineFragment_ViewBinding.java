/*
 * Binds MineFragment's fields to the views of its inflated layout and wires its clicks. The
 * constructor needs a view tree that holds every id, because each lookup is required. It stores
 * thirteen views on the fragment and attaches a debounced listener to eleven views, each
 * forwarding to MineFragment.onViewClicked. The clicked views are also kept here so unbind can
 * detach their listeners. unbind works once per instance, after which the fragment's view fields
 * are null.
 */
package cool.welearn.xsz.page.tab.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.ActionListRow;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    public MineFragment target;

    /**
     * Each click view is kept only so unbind can remove its listener. littleHope and shareApp have
     * no field on the fragment, so these references are the only handles to them.
     */
    public View imgLogoClickView;
    public View cstHeaderClickView;
    public View settingClickView;
    public View ctClickView;
    public View gradeClickView;
    public View remindClickView;
    public View teasingClickView;
    public View tradeClickView;
    public View parterClickView;
    public View littleHopeClickView;
    public View shareAppClickView;

    /**
     * source is the root view searched for each id. The work is done through side effects on
     * target, so once this returns the fragment can use its views and receives clicks.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is absent. castView throws when the view is not the expected class. A layout mismatch
        // therefore fails here at bind time rather than later as a null or a wrong type.
        target.mGuideLine = Utils.castView(
                Utils.findRequiredView(source, R.id.guideLine, "field 'mGuideLine'"), R.id.guideLine, "field 'mGuideLine'", Guideline.class);
        // Reused for each view that gets both a field and a listener, so one lookup serves both
        // the cast and the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.imgLogo, "field 'mImgLogo' and method 'onViewClicked'");
        target.mImgLogo = Utils.castView(view, R.id.imgLogo, "field 'mImgLogo'", ImageView.class);
        imgLogoClickView = view;
        // DebouncingOnClickListener ignores clicks while the re-enable runnable it posts on the
        // view is still pending. Its enabled flag is shared by all such listeners, so after a tap
        // on any debounced view, further taps on these views are dropped until that runnable runs.
        // A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This captures the constructor parameter rather than this.target, so clearing the
                // field in unbind does not stop it. It is the listener removal in unbind that cuts
                // the link.
                target.onViewClicked(v);
            }
        });
        // Display-only views such as the name, school and icon get a field but no listener.
        target.mTvUserName = Utils.castView(
                Utils.findRequiredView(source, R.id.tvUserName, "field 'mTvUserName'"), R.id.tvUserName, "field 'mTvUserName'", TextView.class);

        target.mTvSchoolName = Utils.castView(
                Utils.findRequiredView(source, R.id.tvSchoolName, "field 'mTvSchoolName'"), R.id.tvSchoolName, "field 'mTvSchoolName'", TextView.class);

        target.mIconRight = Utils.castView(
                Utils.findRequiredView(source, R.id.iconRight, "field 'mIconRight'"), R.id.iconRight, "field 'mIconRight'", ImageView.class);

        // The description names both the field and onViewClicked, so an error for a missing id
        // reports both uses of it.
        view = Utils.findRequiredView(source, R.id.cstHeaderView, "field 'mCstHeaderView' and method 'onViewClicked'");
        target.mCstHeaderView = Utils.castView(view, R.id.cstHeaderView,  "field 'mCstHeaderView'", ConstraintLayout.class);
        cstHeaderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.hivSetting, "field 'mHivSetting' and method 'onViewClicked'");
        target.mHivSetting = Utils.castView(view, R.id.hivSetting, "field 'mHivSetting'", ActionListRow.class);
        settingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.hivCt, "field 'mHivCt' and method 'onViewClicked'");
        target.mHivCt = Utils.castView(view, R.id.hivCt, "field 'mHivCt'", ActionListRow.class);
        ctClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.hivGrade, "field 'mHivGrade' and method 'onViewClicked'");
        target.mHivGrade = Utils.castView(view, R.id.hivGrade, "field 'mHivGrade'", ActionListRow.class);
        gradeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.hivRemind, "field 'mHivRemind' and method 'onViewClicked'");
        target.mHivRemind = Utils.castView(view, R.id.hivRemind, "field 'mHivRemind'", ActionListRow.class);
        remindClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.hivTeasing, "field 'mHivTeasing' and method 'onViewClicked'");
        target.mHivTeasing = Utils.castView(view, R.id.hivTeasing, "field 'mHivTeasing'", ActionListRow.class);
        teasingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.hivTrade, "field 'mHivTrade' and method 'onViewClicked'");
        target.mHivTrade = Utils.castView(view, R.id.hivTrade, "field 'mHivTrade'", ActionListRow.class);
        tradeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.parterLayout, "field 'mParterLayout' and method 'onViewClicked'");
        target.mParterLayout = Utils.castView(view, R.id.parterLayout, "field 'mParterLayout'", LinearLayout.class);
        parterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // littleHope and shareApp are looked up only for their click listeners, and nothing is
        // stored on the fragment for them.
        view = Utils.findRequiredView(source, R.id.littleHope, "method 'onViewClicked'");
        littleHopeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.shareApp, "method 'onViewClicked'");
        shareAppClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled before anything is cleared, so a
        // repeated call throws IllegalStateException instead of running the clearing twice.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's fields keeps it from holding the old view tree once those views
        // are discarded.
        target.mGuideLine = null;
        target.mImgLogo = null;
        target.mTvUserName = null;
        target.mTvSchoolName = null;
        target.mIconRight = null;
        target.mCstHeaderView = null;
        target.mHivSetting = null;
        target.mHivCt = null;
        target.mHivGrade = null;
        target.mHivRemind = null;
        target.mHivTeasing = null;
        target.mHivTrade = null;
        target.mParterLayout = null;

        // Each listener is removed so the view no longer holds an anonymous listener that captures
        // the fragment, and then the reference is dropped. Every click view is dereferenced here,
        // so unbind assumes the constructor completed.
        imgLogoClickView.setOnClickListener(null);
        imgLogoClickView = null;
        cstHeaderClickView.setOnClickListener(null);
        cstHeaderClickView = null;
        settingClickView.setOnClickListener(null);
        settingClickView = null;
        ctClickView.setOnClickListener(null);
        ctClickView = null;
        gradeClickView.setOnClickListener(null);
        gradeClickView = null;
        remindClickView.setOnClickListener(null);
        remindClickView = null;
        teasingClickView.setOnClickListener(null);
        teasingClickView = null;
        tradeClickView.setOnClickListener(null);
        tradeClickView = null;
        parterClickView.setOnClickListener(null);
        parterClickView = null;
        littleHopeClickView.setOnClickListener(null);
        littleHopeClickView = null;
        shareAppClickView.setOnClickListener(null);
        shareAppClickView = null;
    }
}
