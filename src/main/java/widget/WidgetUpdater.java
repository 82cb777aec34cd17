/*
 * Starts a widget refresh. The widgets show loading, then WidgetDataHolder.refresh reloads the
 * data and calls updateWidgets to redraw them and hide the progress bar.
 */
package widget;

import android.content.Context;
import android.util.Log;

public class WidgetUpdater {
    public static final int startTs = 0;

    public static void updateBiz(Context context) {
        Log.i("a", "begin to update biz");
        final CtWidgetUpdater updater = new CtWidgetUpdater(context);
        updater.showLoading();
        final WidgetDataHolder dataHolder = WidgetDataHolder.getInstance();
        dataHolder.refresh(updater::updateWidgets);
    }
}
