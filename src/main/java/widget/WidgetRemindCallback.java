package widget;

import android.util.Log;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.remind.RemindInfoBean;

public class WidgetRemindCallback extends CtListener {
    public final CtWidgetUpdater updater;

    public WidgetRemindCallback(CtWidgetUpdater updater) {
        super(4);
        this.updater = updater;
    }

    @Override
    public void onRemindInfo(RemindInfoBean remindInfoBean) {
        // A remind change triggers a full data refresh, then redraws the widgets through the
        // updater.
        WidgetDataHolder.getInstance().refresh(updater::updateWidgets);
    }

    @Override
    public void onError(String errorInfo) {
        // The spinner shown before the request goes, and the widgets redraw with the current data.
        Log.e("a", errorInfo);
        updater.updateWidgets();
    }
}
