/*
 * Receives the latest post of one user for the single-post widgets. A null post draws that user's
 * widgets with the friend and no post. Otherwise the post is kept in postsById and drawn, after
 * its media file is downloaded when the content is rich media.
 */
package friend.widget;

import android.util.Log;

import app.net.callback.ResultView;
import app.cloud.ResourceManager;
import cool.welearn.xsz.model.friend.UsrPostBean;

public class PostLoadSubscriber extends ResultView {
    public final SinglePostWidgetUpdater owner;
    public final long userId;

    public PostLoadSubscriber(final SinglePostWidgetUpdater owner, final long userId) {
        super(1);
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onError(final String msg) {
        Log.e("i", msg);
    }

    @Override
    public void showUsrPost(final UsrPostBean post) {
        if (null == post) {
            // A null post is not added to postsById. The friend comes from the entry that
            // FriendLoadSubscriber stored before it requested posts.
            this.owner.updaters.get(this.userId).updateViews(this.owner.friendsById.get(this.userId), post);
        } else {
            this.owner.postsById.put(this.userId, post);
            if (post.isContentRichMedia()) {
                ResourceManager.getInstance().downloadIfAbsent(this.owner.context, post.getResFileBean(),
                        new SinglePostMediaDownloadCallback(this.owner, post));
            } else {
                this.owner.updaters.get(this.userId).updateViews(this.owner.friendsById.get(this.userId), post);
            }
        }
    }
}
