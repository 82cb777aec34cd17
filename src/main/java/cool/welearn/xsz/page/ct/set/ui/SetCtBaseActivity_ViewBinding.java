/*
 * Connects SetCtBaseActivity to its inflated layout. Start year, end year and semester each use a
 * single view lookup both as a field and as a click source. Week count and begin date are bound as
 * fields only, because init gives them their own text-click listeners. The submit button is a
 * click source only. Every listener forwards to target.onClick, and unbind clears everything once
 * and throws on any repeat.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class SetCtBaseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then rejects further calls.
     */
    public SetCtBaseActivity target;

    public View viewStartYear;

    public View viewEndYear;

    public View viewSemester;

    public View viewSubmit;

    public SetCtBaseActivity_ViewBinding(final SetCtBaseActivity target, View source) {
        this.target = target;

        View view;
        target.mHetCtName = Utils.castView(Utils.findRequiredView(source, R.id.hetCtName, "field 'mHetCtName'"), R.id.hetCtName, "field 'mHetCtName'", FormRowEdit.class);
        // This lookup serves both the mStartYear field and the click listener, so the id is
        // checked once, with a message naming both uses.
        view = Utils.findRequiredView(source, R.id.startYear, "field 'mStartYear' and method 'onClick'");
        target.mStartYear = Utils.castView(view, R.id.startYear, "field 'mStartYear'", TextView.class);
        viewStartYear = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.endYear, "field 'mEndYear' and method 'onClick'");
        target.mEndYear = Utils.castView(view, R.id.endYear, "field 'mEndYear'", TextView.class);
        viewEndYear = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.semester, "field 'mSemester' and method 'onClick'");
        target.mSemester = Utils.castView(view, R.id.semester, "field 'mSemester'", TextView.class);
        viewSemester = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two rows have no click wiring here; SetCtBaseActivity.init attaches
        // setTextClickListener to them.
        target.mHetWeekCount = Utils.castView(Utils.findRequiredView(source, R.id.hetWeekCount, "field 'mHetWeekCount'"), R.id.hetWeekCount, "field 'mHetWeekCount'", FormRowEdit.class);
        target.mHetBeginDate = Utils.castView(Utils.findRequiredView(source, R.id.hetBeginDate, "field 'mHetBeginDate'"), R.id.hetBeginDate, "field 'mHetBeginDate'", FormRowEdit.class);
        // The submit button is not a field on the activity, so only the listener path keeps it.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetCtBaseActivity target = this.target;
        // The target is nulled first, so any later call finds null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six view fields are released, including the two rows that had no listener here.
        target.mHetCtName = null;
        target.mStartYear = null;
        target.mEndYear = null;
        target.mSemester = null;
        target.mHetWeekCount = null;
        target.mHetBeginDate = null;

        // Only the four views given listeners in the constructor are detached here.
        viewStartYear.setOnClickListener(null);
        viewStartYear = null;
        viewEndYear.setOnClickListener(null);
        viewEndYear = null;
        viewSemester.setOnClickListener(null);
        viewSemester = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
