package widget;

import android.util.Log;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.remind.RemindInfoBean;

import java.util.List;


public class WidgetDataCallback extends CtListener {
    public final WidgetDataHolder dataHolder;
    public final Runnable listener;

    public WidgetDataCallback(WidgetDataHolder dataHolder, Runnable listener) {
        super(4);
        this.dataHolder = dataHolder;
        this.listener = listener;
    }

    @Override
    public void onList(List remindList) {
        // remindList is replaced before listener.run(), so the redraw sees the new reminders.
        this.dataHolder.remindList = remindList;
        this.listener.run();
    }

    @Override
    public void onError(String errorInfo) {
        // On error the listener is still called, so a redraw follows with the current data.
        Log.e("d", errorInfo);
        this.listener.run();
    }
}
