/*
 * Connects PhoneUsageWeekActivity to its layout in Butter Knife style. The constructor fills the
 * activity's date label and chart fields and sends taps on the back, share, previous-week and
 * next-week buttons to onClick. The button views are kept so unbind can detach their listeners
 * before clearing the fields. A second unbind throws.
 */
package cool.welearn.xsz.page.rule.phone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.echart.EchartWebView;

public class PhoneUsageWeekActivity_ViewBinding implements Unbinder {
    public PhoneUsageWeekActivity target;

    public View navBackView;
    public View sharePageView;
    public View preWeekView;
    public View nextWeekView;

    /**
     * Each lookup throws if the id is absent from the layout, so a missing view surfaces here
     * rather than as a null later.
     */
    public PhoneUsageWeekActivity_ViewBinding(final PhoneUsageWeekActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dateContent, "field 'mTvDateContent'");
        target.mTvDateContent = Utils.castView(view, R.id.dateContent, "field 'mTvDateContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.echartWebView, "field 'mEchartWebView'");
        target.mEchartWebView = Utils.castView(view, R.id.echartWebView, "field 'mEchartWebView'", EchartWebView.class);
        view = Utils.findRequiredView(source, R.id.navBack, "method 'onClick'");
        navBackView = view;
        // The debouncing listener drops a click that comes in before the previous one's re-enable
        // has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sharePage, "method 'onClick'");
        sharePageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.preWeek, "method 'onClick'");
        preWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextWeek, "method 'onClick'");
        nextWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    public void unbind() {
        PhoneUsageWeekActivity target = this.target;
        // target is nulled before anything else, which is what makes a repeated unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvDateContent = null;
        target.mEchartWebView = null;

        // The listeners capture target, so they are removed to stop the views from holding the
        // activity.
        navBackView.setOnClickListener(null);
        navBackView = null;
        sharePageView.setOnClickListener(null);
        sharePageView = null;
        preWeekView.setOnClickListener(null);
        preWeekView = null;
        nextWeekView.setOnClickListener(null);
        nextWeekView = null;
    }
}
