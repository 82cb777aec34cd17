/*
 * Connects RuleScoreWeekActivity to its inflated layout. The constructor finds the date label and
 * the chart view by id and casts them into the activity's fields. It then gives four views
 * debounced click listeners that all forward to the activity's single onClick, which tells them
 * apart by id. unbind undoes all of it, and can run only once.
 */
package cool.welearn.xsz.page.rule.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.echart.EchartWebView;

public class RuleScoreWeekActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public RuleScoreWeekActivity target;

    /**
     * Kept only so unbind can remove the listener later.
     */
    public View viewNavBack;

    public View viewSharePage;

    public View viewPreWeek;

    public View viewNextWeek;

    public RuleScoreWeekActivity_ViewBinding(final RuleScoreWeekActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field if the id is missing from the
        // layout, so layout and activity must keep these ids in step.
        view = Utils.findRequiredView(source, R.id.dateContent, "field 'mTvDateContent'");
        target.mTvDateContent = Utils.castView(view, R.id.dateContent, "field 'mTvDateContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.echartWebView, "field 'mEchartWebView'");
        target.mEchartWebView = Utils.castView(view, R.id.echartWebView, "field 'mEchartWebView'", EchartWebView.class);
        view = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
        viewNavBack = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap on a week button moves only one week.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sharePage, "method 'onClick'");
        viewSharePage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.preWeek, "method 'onClick'");
        viewPreWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextWeek, "method 'onClick'");
        viewNextWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RuleScoreWeekActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDateContent = null;
        target.mEchartWebView = null;

        // Removing each listener drops the anonymous class's reference to the old activity.
        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
        viewSharePage.setOnClickListener(null);
        viewSharePage = null;
        viewPreWeek.setOnClickListener(null);
        viewPreWeek = null;
        viewNextWeek.setOnClickListener(null);
        viewNextWeek = null;
    }
}
