/*
 * Fills the friend picker from a fetched friend list, or shows the error text in an alert. The
 * loading indicator is dismissed on both paths.
 */
package app.friend.callback;

import java.util.List;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.page.friend.friend.ChooseFriendActivity;

/**
 * Shows the fetched friends in the friend picker.
 */
public class ChooseFriendCallback extends CtListener {
    public final ChooseFriendActivity activity;

    public ChooseFriendCallback(ChooseFriendActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onList(List friendList) {
        activity.dismissLoading();
        activity.friends = (List<UsrFriendBean>) friendList;
        // The adapter gets its own copy, so later changes to activity.friends do not change the
        // rows it holds.
        activity.friendAdapter.setNewData(new java.util.ArrayList<Object>(activity.friends));
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity, "提示", msg);
    }
}
