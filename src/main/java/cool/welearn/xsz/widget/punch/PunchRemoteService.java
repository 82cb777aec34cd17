/*
 * Supplies the factory that fills a collection widget's list, building a PunchRemoteViewsFactory
 * from the application context and the binding intent.
 */
package cool.welearn.xsz.widget.punch;

import android.content.Intent;
import android.widget.RemoteViewsService;

import punchwidget.PunchRemoteViewsFactory;

public class PunchRemoteService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent){
        return new PunchRemoteViewsFactory(this.getApplicationContext(), intent);
    }
}
