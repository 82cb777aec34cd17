/*
 * Receives the most recent post for the group widgets and stores it on the owner. With no post,
 * the widgets are drawn at once as the placeholder. Otherwise the post's author is looked up, and
 * FriendSubscriber continues the load.
 */
package friend.widget;

import android.util.Log;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.friend.UsrPostBean;
import friend.FriendManager;

public class PostSubscriber extends ResultView {
    public final GroupPostUpdater owner;

    public PostSubscriber(final GroupPostUpdater owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public void onError(final String msg) {
        Log.e("d", msg);
    }

    @Override
    public void showUsrPost(final UsrPostBean postBean) {
        this.owner.postBean = postBean;
        if (null == postBean) {
            // The renderer reads no friend fields when the post is null, so the value of
            // friendBean does not matter here.
            this.owner.viewRenderer.updateWidgetViews(postBean, this.owner.friendBean);
        } else {
            final long usrId = postBean.getUsrId();
            FriendManager.getInstance().queryFriend(usrId, new FriendSubscriber(this.owner));
        }
    }
}
