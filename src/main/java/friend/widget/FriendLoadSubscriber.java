/*
 * Handles the friend lookup for one user of the single-post widgets. It stores the friend and then
 * requests that user's posts, and a PostLoadSubscriber for the same owner and user takes the
 * result. A failed lookup is only logged, and no widget view is touched.
 */
package friend.widget;

import android.util.Log;

import app.coursetable.ct.CtListener;
import cool.welearn.xsz.model.friend.UsrFriendBean;

import social.PageManager;
import social.PostObserver;

public class FriendLoadSubscriber extends CtListener {
    public final SinglePostWidgetUpdater owner;
    public final long userId;

    public FriendLoadSubscriber(final SinglePostWidgetUpdater owner, final long userId) {
        super(1);
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onFriend(final UsrFriendBean friend) {
        // The friend is stored before the post request starts, so PostLoadSubscriber finds it in
        // friendsById when it draws.
        this.owner.friendsById.put(this.userId, friend);
        final PageManager pageManager = PageManager.getInstance();
        final PostLoadSubscriber postLoadSubscriber = new PostLoadSubscriber(this.owner, this.userId);
        pageManager.schedule(pageManager.getApi().getUsrPostsByAuthor(this.userId))
                .subscribe(new PostObserver(pageManager, postLoadSubscriber));
    }

    @Override
    public void onError(final String msg) {
        Log.e("i", msg);
    }
}
