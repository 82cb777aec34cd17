/*
 * Drives the refresh of the group-post widgets. updateBiz shows a progress bar on each widget and
 * requests the most recent post. PostSubscriber, FriendSubscriber and, for rich media,
 * GroupMediaDownloadCallback then fill postBean and friendBean on this object in that order.
 * WidgetViewRenderer draws them last.
 */
package friend.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.model.friend.UsrPostBean;

import social.PageManager;
import social.PostObserver;

public class GroupPostUpdater {
    public WidgetViewRenderer viewRenderer;
    public Context context;
    /**
     * PostSubscriber sets this, to null when there is no post. Later callbacks read the post from
     * here instead of receiving it as an argument.
     */
    public UsrPostBean postBean;
    public UsrFriendBean friendBean;

    public GroupPostUpdater(final Context context, final int[] widgetIds) {
        this.context = context;
        this.viewRenderer = new WidgetViewRenderer(this.context, widgetIds);
    }

    public void updateBiz() {
        Log.i("d", "begin to update biz");
        final WidgetViewRenderer renderer = this.viewRenderer;
        // Show the progress bar on every widget while the post loads
        for (int widgetId : renderer.widgetIds) {
            final RemoteViews remoteViews = new RemoteViews(renderer.context.getPackageName(), R.layout.friend_group_post_widget);
            remoteViews.setViewVisibility(R.id.progressBar, View.VISIBLE);
            Log.i("e", "will update remote view: " + remoteViews.toString());
            // A partial update changes only the progress bar and keeps the content the widget
            // already shows.
            renderer.appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
        }
        final PageManager pageManager = PageManager.getInstance();
        final PostSubscriber postSubscriber = new PostSubscriber(this);
        pageManager.schedule(pageManager.getApi().getRecentUsrPosts()).subscribe(new PostObserver(pageManager, postSubscriber));
    }
}
