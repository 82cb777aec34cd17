/*
 * Delivers a friend lookup to the single-post widget's configuration screen. Both outcomes first
 * dismiss the loading indicator. A found friend becomes the screen's selected friend and is then
 * shown, and an error appears in an alert dialog with a fixed title.
 */
package friend.widget;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.widget.friend.SinglePostConfigActivity;

public class SinglePostConfigSubscriber extends CtListener {
    public final SinglePostConfigActivity activity;

    public SinglePostConfigSubscriber(final SinglePostConfigActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onFriend(final UsrFriendBean friendResult) {
        this.activity.dismissLoading();
        this.activity.selectedFriend = friendResult;
        this.activity.showFriendResult();
    }

    @Override
    public void onError(final String msg) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "\u63d0\u793a", msg);
    }
}
