/*
 * Draws posts on a set of app widgets through RemoteViews. For each widget, updateWidgetViews
 * builds a partial update that hides the four content views and wires the refresh button. It then
 * shows either a tappable placeholder when there is no post, or the author's nickname and the one
 * content view that matches the post's type. A second pass hides the progress bar on every widget.
 * buildPostIntent and buildRefreshIntent supply the tap actions.
 */
package friend.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.model.friend.UsrPostBean;
import cool.welearn.xsz.page.friend.post.PostListActivity;
import cool.welearn.xsz.widget.friend.GroupPostWidget;

import app.timetable.ParseUtils;
import image.BitmapUtil;
import codec.ByteCodec;

public class WidgetViewRenderer {
    public Context context;
    public AppWidgetManager appWidgetManager;
    public int[] widgetIds;
    /** The widget layout drawn into; UserWidgetUpdater uses the single-post widget's. */
    public int layoutId = R.layout.friend_group_post_widget;

    public WidgetViewRenderer(final Context context, final int[] widgetIds) {
        this.context = context;
        this.widgetIds = widgetIds;
        this.appWidgetManager = AppWidgetManager.getInstance(this.context);
    }

    /**
     * Builds the tap action shared by all four content views. The activity receives the post id as
     * the postId extra and starts in a new task, with CLEAR_TASK dropping any activities already
     * in that task.
     */
    public PendingIntent buildPostIntent(final long postId) {
        final Intent intent = new Intent(this.context, PostListActivity.class);
        intent.putExtra("postId", postId);
        intent.setAction("WidgetAction_Friend_Group_TapContent");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT gives every call the same PendingIntent, and
        // each call replaces its postId extra. Within one updateWidgetViews call every widget
        // shows the same post, so they agree.
        return PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    public void updateWidgetViews(final UsrPostBean postBean, final UsrFriendBean friendBean) {
        Log.i("e", ParseUtils.newBuilderFrom("begin to updateWidgetView: ")
                .append(null == postBean ? "null" : postBean.getPostId()).toString());
        for (int widgetId : widgetIds) {
            Log.i("e", "begin updateOneWidgetView: " + widgetId);
            // Each widget gets its own RemoteViews because the placeholder branch attaches an
            // intent specific to that widget.
            final RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), this.layoutId);
            // All content views start hidden so that only the one matching this post's type ends
            // up visible, even if the widget showed another type before.
            remoteViews.setViewVisibility(R.id.postText, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.postImage, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.postAudio, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.postVideo, View.INVISIBLE);
            // The refresh button sends a broadcast to the widget's provider.
            final Intent intent = this.buildRefreshIntent();
            // FLAG_IMMUTABLE is one of the mutability flags that newer Android versions require on
            // every PendingIntent.
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.refreshButton, pendingIntent);
            // A null post draws the placeholder and clears the author name. friendBean is not read
            // in this branch.
            if (null == postBean) {
                remoteViews.setTextViewText(R.id.authorNickName, "");
                remoteViews.setViewVisibility(R.id.placeHolder, View.VISIBLE);
                final Intent placeholderIntent = new Intent(this.context, PostListActivity.class);
                placeholderIntent.putExtra("appWidgetId", widgetId);
                placeholderIntent.putExtra("postId", 0L);
                placeholderIntent.setAction("WidgetAction_Friend_Group_PlaceHolder");
                placeholderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Using the widget id as the request code gives each widget its own PendingIntent,
                // so each keeps its own appWidgetId extra. With one shared code,
                // FLAG_UPDATE_CURRENT would overwrite that extra for all of them.
                final PendingIntent placeholderPendingIntent = PendingIntent.getActivity(this.context, widgetId, placeholderIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.placeHolder, placeholderPendingIntent);
                Log.i("e", "will update remote view: " + remoteViews.toString());
                this.appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
            } else {
                remoteViews.setViewVisibility(R.id.placeHolder, View.INVISIBLE);
                remoteViews.setTextViewText(R.id.authorNickName, friendBean.getFriendNickName());
                // A content type outside these four strings matches no case. All content views
                // then stay hidden while the author name still shows.
                switch (postBean.getContentType()) {
                    case "Text":
                        remoteViews.setOnClickPendingIntent(R.id.postText, this.buildPostIntent(postBean.getPostId()));
                        remoteViews.setTextViewText(R.id.postText, postBean.getContentText());
                        remoteViews.setViewVisibility(R.id.postText, View.VISIBLE);
                        break;
                    case "Audio":
                        remoteViews.setOnClickPendingIntent(R.id.postAudio, this.buildPostIntent(postBean.getPostId()));
                        remoteViews.setTextViewText(R.id.audioMeta, postBean.getContentDesc());
                        remoteViews.setViewVisibility(R.id.postAudio, View.VISIBLE);
                        break;
                    case "Image":
                        remoteViews.setOnClickPendingIntent(R.id.postImage, this.buildPostIntent(postBean.getPostId()));
                        // The bitmap is decoded from the post's local file, with half the
                        // thumbnail size as the requested width and height. It travels inside the
                        // RemoteViews.
                        remoteViews.setImageViewBitmap(R.id.postImage, BitmapUtil.decodeSampled(
                                postBean.getResFileBean().getLocalFilePath(), ByteCodec.thumbSize() / 2, ByteCodec.thumbSize() / 2));
                        remoteViews.setViewVisibility(R.id.postImage, View.VISIBLE);
                        break;
                    case "Video":
                        remoteViews.setOnClickPendingIntent(R.id.postVideo, this.buildPostIntent(postBean.getPostId()));
                        remoteViews.setTextViewText(R.id.videoMeta, postBean.getContentDesc());
                        remoteViews.setViewVisibility(R.id.postVideo, View.VISIBLE);
                        break;
                }
                Log.i("e", ParseUtils.newBuilderFrom("will update remote view: ").append(remoteViews.toString())
                        .toString());
                this.appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
            }
        }
        // The progress bar is hidden in its own pass after every widget's content is set, so it
        // stays up until all widgets are drawn. Partial updates keep the content just set.
        for (int widgetId : this.widgetIds) {
            final RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), this.layoutId);
            remoteViews.setViewVisibility(R.id.progressBar, View.INVISIBLE);
            Log.i("e", "will update remote view: " + remoteViews.toString());
            this.appWidgetManager.partiallyUpdateAppWidget(widgetId, remoteViews);
        }
        Log.i("e", "end updateOneWidgetView");
    }

    /**
     * The broadcast of the widget's refresh button: GroupPostWidget fetches the latest post again.
     */
    public Intent buildRefreshIntent() {
        final Intent intent = new Intent("WidgetAction_Friend_Group_RefreshPost");
        // The explicit component sends the broadcast to GroupPostWidget alone, rather than to any
        // receiver listening for the action.
        intent.setComponent(new ComponentName(this.context, GroupPostWidget.class));
        return intent;
    }
}
