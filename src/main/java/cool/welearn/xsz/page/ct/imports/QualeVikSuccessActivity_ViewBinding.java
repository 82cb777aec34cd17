/*
 * Wires a QualeVikSuccessActivity to its layout by looking up nine view fields by id and casting
 * each to its declared type. Two views, editBaseInfo and btnComplete, get throttled click
 * listeners that both forward to the activity's single onClick. unbind reverses all of this: it
 * nulls the fields, detaches both listeners and drops the held views, so the activity must not use
 * these fields afterward.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class QualeVikSuccessActivity_ViewBinding implements Unbinder {
    /**
     * target also marks whether bindings are still live, because unbind sets it to null and a
     * second unbind then throws.
     */
    public QualeVikSuccessActivity target;

    /**
     * Both click views are kept only so unbind can remove the listeners set on them.
     */
    public View editBaseInfoView;
    public View btnCompleteView;

    public QualeVikSuccessActivity_ViewBinding(final QualeVikSuccessActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTvImportDesc = Utils.castView(Utils.findRequiredView(source, R.id.qualeVikDesc, "field 'mTvImportDesc'"), R.id.qualeVikDesc, "field 'mTvImportDesc'", TextView.class);
        target.mHetCtName = Utils.castView(Utils.findRequiredView(source, R.id.hetCtName, "field 'mHetCtName'"), R.id.hetCtName, "field 'mHetCtName'", FormRowDetail.class);
        target.mTvStartYear = Utils.castView(Utils.findRequiredView(source, R.id.startYear, "field 'mTvStartYear'"), R.id.startYear, "field 'mTvStartYear'", TextView.class);
        target.mTvEndYear = Utils.castView(Utils.findRequiredView(source, R.id.endYear, "field 'mTvEndYear'"), R.id.endYear, "field 'mTvEndYear'", TextView.class);
        target.mTvSemester = Utils.castView(Utils.findRequiredView(source, R.id.semester, "field 'mTvSemester'"), R.id.semester, "field 'mTvSemester'", TextView.class);
        target.mHetWeekCount = Utils.castView(Utils.findRequiredView(source, R.id.hetWeekCount, "field 'mHetWeekCount'"), R.id.hetWeekCount, "field 'mHetWeekCount'", FormRowDetail.class);
        // The field name and the id differ here, and the error text names the field, so a missing
        // view is reported as mHetCtWeekNow.
        target.mHetCtWeekNow = Utils.castView(Utils.findRequiredView(source, R.id.hetWeekIndex, "field 'mHetCtWeekNow'"), R.id.hetWeekIndex, "field 'mHetCtWeekNow'", FormRowDetail.class);
        target.mRvCourseList = Utils.castView(Utils.findRequiredView(source, R.id.courseList, "field 'mRvCourseList'"), R.id.courseList, "field 'mRvCourseList'", RecyclerView.class);

        // The description string names the bound method and appears in the error raised if the
        // view is absent.
        editBaseInfoView = Utils.findRequiredView(source, R.id.editBaseInfo, "method 'onClick'");
        // Both listeners call target.onClick(v), so onClick has to tell the two views apart by v's
        // id.
        editBaseInfoView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClick(v);
            }
        });

        btnCompleteView = Utils.findRequiredView(source, R.id.btnComplete, "method 'onClick'");
        btnCompleteView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        QualeVikSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTvImportDesc = null;
        target.mHetCtName = null;
        target.mTvStartYear = null;
        target.mTvEndYear = null;
        target.mTvSemester = null;
        target.mHetWeekCount = null;
        target.mHetCtWeekNow = null;
        target.mRvCourseList = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds the anonymous listener that captures target.
        editBaseInfoView.setOnClickListener(null);
        editBaseInfoView = null;

        btnCompleteView.setOnClickListener(null);
        btnCompleteView = null;
    }
}
