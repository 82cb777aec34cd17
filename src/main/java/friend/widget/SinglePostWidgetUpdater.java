/*
 * Refreshes the single-post widgets, each of which shows the latest post of one configured friend.
 * updateWidgets reads the stored widget ids and, when there are any, runs refreshWidgets. That
 * method groups the widgets by user, shows a progress bar on each and starts one friend lookup per
 * user. FriendLoadSubscriber, PostLoadSubscriber and SinglePostMediaDownloadCallback then share
 * this object's maps, filled in that order, to draw each user's widgets.
 */
package friend.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.model.friend.UsrPostBean;

import app.storage.LocalPreferences;
import friend.FriendManager;
import codec.ByteCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SinglePostWidgetUpdater {
    public Context context;
    public int[] widgetIds;
    /**
     * Maps a user id to the ids of the widgets configured for that user. A user gets an entry only
     * if at least one widget names them.
     */
    public Map<Long, List<Integer>> widgetIdsByUser;
    public Map<Long, UsrFriendBean> friendsById;
    public Map<Long, UsrPostBean> postsById;
    /**
     * Holds one updater per user. Each is put before that user's friend lookup starts, so every
     * later callback finds it.
     */
    public Map<Long, UserWidgetUpdater> updaters;

    public static void updateWidgets(Context context) {
        final LocalPreferences prefs = LocalPreferences.getInstance();
        final int[] widgetIds = prefs.getIntArray("WidgetId_Friend_SinglePost");
        if (widgetIds.length <= 0) {
            Log.i("i", "Invalid widget id to update biz");
        } else {
            SinglePostWidgetUpdater updater = new SinglePostWidgetUpdater(context, widgetIds);
            updater.refreshWidgets();
        }
    }

    public SinglePostWidgetUpdater(Context context, int[] widgetIds) {
        this.context = context;
        this.widgetIds = widgetIds;
        widgetIdsByUser = new TreeMap<Long, List<Integer>>();
        friendsById = new TreeMap<Long, UsrFriendBean>();
        postsById = new TreeMap<Long, UsrPostBean>();
        updaters = new TreeMap<Long, UserWidgetUpdater>();
    }

    public void refreshWidgets() {
        // Group the widget ids by the user each widget is configured to show
        for (int widgetId : widgetIds) {
            final LocalPreferences prefs = LocalPreferences.getInstance();
            // Each widget's user id is stored under a key derived from the widget id. A value of 0
            // or less means the widget is not configured, and it is skipped. For example, widgets
            // 5, 7 and 9 stored with users 12, 12 and 0 give {12: [5, 7]}.
            final long userId = prefs.getLong(ByteCodec.toKey(widgetId));
            if (userId > 0L) {
                List<Integer> userWidgetIds = widgetIdsByUser.get(userId);
                if (null == userWidgetIds) {
                    userWidgetIds = new ArrayList<Integer>();
                    widgetIdsByUser.put(userId, userWidgetIds);
                }
                userWidgetIds.add(widgetId);
            }
        }
        // TreeMap keys run in ascending user id, so there is one pass per distinct user.
        for (long userId : widgetIdsByUser.keySet()) {
            final List<Integer> userWidgetIdList = widgetIdsByUser.get(userId);
            final UserWidgetUpdater updater = new UserWidgetUpdater(context, ByteCodec.toIntArray(userWidgetIdList), userId);
            updaters.put(userId, updater);
            for (int widgetId : updater.widgetIds) {
                final RemoteViews remoteViews = new RemoteViews(updater.context.getPackageName(), R.layout.friend_single_post_widget);
                remoteViews.setViewVisibility(R.id.progressBar, View.VISIBLE);
                Log.i("k", "will update remote view: " + remoteViews.toString());
                updater.appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
            }
            FriendManager.getInstance().queryFriend(userId, new FriendLoadSubscriber(this, userId));
        }
    }
}
