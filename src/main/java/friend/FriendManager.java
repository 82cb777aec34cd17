package friend;

import app.coursetable.ct.CtListener;
import cool.welearn.xsz.model.friend.UsrFriendResponse;
import manager.BaseManager;
import net.ErrorObserver;

/**
 * Server calls about the user's friends ("密友"): the friend list and one friend's profile.
 */
public class FriendManager extends BaseManager {
    public static volatile FriendManager instance;

    public static FriendManager getInstance() {
        if (instance == null) {
            synchronized (FriendManager.class) {
                if (instance == null) {
                    instance = new FriendManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches one friend's profile; callback.onFriend gets it, or onError the message.
     */
    public void queryFriend(long friendId, final CtListener callback) {
        schedule(getApi().getFriendInfo(friendId)).subscribe(new ErrorObserver() {
            @Override
            public void handleSuccess(Object response) {
                callback.onFriend(((UsrFriendResponse) response).getFriendInfo());
            }

            @Override
            public void showError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
