package callback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import cool.welearn.xsz.widget.base.WidgetListActivity;

/**
 * Pick among several placed widgets of one type on the widget list page: the picked entry's
 * widget id opens that widget's settings. kind is the caller's tag (2).
 */
public class WidgetSelectCallback implements OnOptionsSelectListener {

    public final WidgetListActivity activity;
    public final int[] widgetIds;
    public final String widgetType;
    public final int kind;

    public WidgetSelectCallback(WidgetListActivity activity, int[] widgetIds, String widgetType, int kind) {
        this.activity = activity;
        this.widgetIds = widgetIds;
        this.widgetType = widgetType;
        this.kind = kind;
    }

    @Override
    public void onOptionsSelect(int position, int unused1, int unused2, View view) {
        if (position >= 0 && position < widgetIds.length) {
            activity.startConfigActivity(widgetType, widgetIds[position]);
        }
    }
}
