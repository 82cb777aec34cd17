/*
 * Gives the widget host a CtRemoteViewsFactory built from the application context and the
 * requesting intent, a new one per call.
 */
package cool.welearn.xsz.widget.ct;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import widget.CtRemoteViewsFactory;

public class CtRemoteService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Context context = getApplicationContext();
        return new CtRemoteViewsFactory(context, intent);
    }
}
