/*
 * Handles the author lookup while the group widget loads. It stores the friend on the
 * GroupPostUpdater, then draws at once, or first downloads the post's media file when the content
 * is rich media.
 */
package friend.widget;

import android.util.Log;

import app.coursetable.ct.CtListener;
import app.cloud.ResourceManager;
import cool.welearn.xsz.model.friend.UsrFriendBean;

public class FriendSubscriber extends CtListener {
    public final GroupPostUpdater owner;

    public FriendSubscriber(GroupPostUpdater owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public void onFriend(final UsrFriendBean friendBean) {
        // This is set before either branch because the renderer call and
        // GroupMediaDownloadCallback both read owner.friendBean.
        this.owner.friendBean = friendBean;
        if (this.owner.postBean.isContentRichMedia()) {
            final GroupPostUpdater updater = this.owner;
            ResourceManager.getInstance().downloadIfAbsent(updater.context, updater.postBean.getResFileBean(),
                    new GroupMediaDownloadCallback(updater));
        } else {
            this.owner.viewRenderer.updateWidgetViews(this.owner.postBean, this.owner.friendBean);
        }
    }

    @Override
    public void onError(final String msg) {
        Log.e("d", msg);
    }
}
