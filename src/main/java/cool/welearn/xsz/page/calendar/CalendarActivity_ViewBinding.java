/*
 * Connects CalendarActivity to its layout. The constructor looks up the six text views and stores
 * them in the activity's fields. It then attaches a listener to each of the six sync and close
 * buttons that forwards clicks to the activity's onClick. The button views are kept so that unbind
 * can detach those listeners, and unbind clears every reference it set.
 */
package cool.welearn.xsz.page.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CalendarActivity_ViewBinding implements Unbinder {
    public CalendarActivity target;
    public View ctCloseCalendarView;
    public View remindCloseCalendarView;
    public View remindSynToCalendarView;
    public View ctSynToCalendarView;
    public View punchSynToCalendarView;
    public View punchCloseCalendarView;

    /**
     * findRequiredView throws, using the given description in its message, when an id is missing
     * from the source view. Every id listed here must therefore exist in the layout.
     */
    public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
        this.target = target;
        target.mTvCtName = Utils.castView(Utils.findRequiredView(source, R.id.ctName, "field 'mTvCtName'"), R.id.ctName, "field 'mTvCtName'", TextView.class);
        target.mTvCtHint = Utils.castView(Utils.findRequiredView(source, R.id.ctHint, "field 'mTvCtHint'"), R.id.ctHint, "field 'mTvCtHint'", TextView.class);
        target.mTvRemindName = Utils.castView(Utils.findRequiredView(source, R.id.remindName, "field 'mTvRemindName'"),
                R.id.remindName, "field 'mTvRemindName'", TextView.class);
        target.mTvRemindHint = Utils.castView(Utils.findRequiredView(source, R.id.remindHint, "field 'mTvRemindHint'"),
                R.id.remindHint, "field 'mTvRemindHint'", TextView.class);
        target.mTvPunchName = Utils.castView(Utils.findRequiredView(source, R.id.punchName, "field 'mTvPunchName'"),
                R.id.punchName, "field 'mTvPunchName'", TextView.class);
        target.mTvPunchHint = Utils.castView(Utils.findRequiredView(source, R.id.punchHint, "field 'mTvPunchHint'"),
                R.id.punchHint, "field 'mTvPunchHint'", TextView.class);
        // The button is stored in a field so unbind can remove its listener later; the other five
        // buttons follow the same pattern.
        View ctSynView = Utils.findRequiredView(source, R.id.ctSynToCalendar, "method 'onClick'");
        this.ctSynToCalendarView = ctSynView;
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap does not fire two permission requests.
        ctSynView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ctCloseView = Utils.findRequiredView(source, R.id.ctCloseCalendar, "method 'onClick'");
        this.ctCloseCalendarView = ctCloseView;
        ctCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View remindSynView = Utils.findRequiredView(source, R.id.remindSynToCalendar, "method 'onClick'");
        this.remindSynToCalendarView = remindSynView;
        remindSynView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View remindCloseView = Utils.findRequiredView(source, R.id.remindCloseCalendar, "method 'onClick'");
        this.remindCloseCalendarView = remindCloseView;
        remindCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View punchSynView = Utils.findRequiredView(source, R.id.punchSynToCalendar, "method 'onClick'");
        this.punchSynToCalendarView = punchSynView;
        punchSynView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View punchCloseView = Utils.findRequiredView(source, R.id.punchCloseCalendar, "method 'onClick'");
        this.punchCloseCalendarView = punchCloseView;
        punchCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled first, so a second call hits the
        // null check and throws. Each binding can be unbound only once.
        CalendarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's view fields drops its references to the layout's text views.
        target.mTvCtName = null;
        target.mTvCtHint = null;
        target.mTvRemindName = null;
        target.mTvRemindHint = null;
        target.mTvPunchName = null;
        target.mTvPunchHint = null;
        // Each listener holds the activity, so it is detached before the matching view reference
        // is dropped; the remaining buttons are handled the same way.
        this.ctSynToCalendarView.setOnClickListener(null);
        this.ctSynToCalendarView = null;
        this.ctCloseCalendarView.setOnClickListener(null);
        this.ctCloseCalendarView = null;
        this.remindSynToCalendarView.setOnClickListener(null);
        this.remindSynToCalendarView = null;
        this.remindCloseCalendarView.setOnClickListener(null);
        this.remindCloseCalendarView = null;
        this.punchSynToCalendarView.setOnClickListener(null);
        this.punchSynToCalendarView = null;
        this.punchCloseCalendarView.setOnClickListener(null);
        this.punchCloseCalendarView = null;
    }
}
