package friend;

import app.coursetable.ct.CtListener;
import cool.welearn.xsz.model.friend.UsrFriendListResponse;
import net.ErrorObserver;

/**
 * Passes the friend list of a getFriendList reply to callback.onList, errors to onError.
 */
public class FriendListObserver extends ErrorObserver {
    public final CtListener callback;

    public FriendListObserver(FriendManager manager, CtListener callback) {
        this.callback = callback;
    }

    @Override
    public void handleSuccess(Object response) {
        this.callback.onList(((UsrFriendListResponse) response).getFriendList());
    }

    @Override
    public void showError(String msg) {
        this.callback.onError(msg);
    }
}
