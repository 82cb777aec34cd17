package friend.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.model.friend.UsrPostBean;
import cool.welearn.xsz.widget.friend.SinglePostWidget;

/**
 * Draws the single-post widgets that show one friend (userId): that friend's latest post, with
 * the same rendering as the group widget but in the single-post layout.
 */
public class UserWidgetUpdater extends WidgetViewRenderer {
    public final long userId;

    public UserWidgetUpdater(final Context context, final int[] widgetIds, final long userId) {
        super(context, widgetIds);
        this.userId = userId;
        this.layoutId = R.layout.friend_single_post_widget;
    }

    /**
     * A null post shows the placeholder; otherwise friend is the post's author.
     */
    public void updateViews(final UsrFriendBean friend, final UsrPostBean post) {
        updateWidgetViews(post, friend);
    }

    @Override
    public Intent buildRefreshIntent() {
        final Intent intent = new Intent("WidgetAction_Friend_Single_RefreshPost");
        intent.setComponent(new ComponentName(this.context, SinglePostWidget.class));
        return intent;
    }
}
