package friendlist;

import java.util.List;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.page.tab.friend.FriendFragment;

/**
 * Fills the friend tab's strip: the friends first, then one more cell that invites a new friend.
 */
public class FriendListCallback extends CtListener {
    public final FriendFragment fragment;

    public FriendListCallback(FriendFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public void onList(List friendList) {
        fragment.dismissLoading();
        List<UsrFriendBean> friends = (List<UsrFriendBean>) friendList;
        fragment.friends = friends;
        fragment.friendCount = friends.size();
        // The extra empty bean is the invite cell; taps at positions >= friendCount open the
        // invite page.
        List<Object> cells = new java.util.ArrayList<Object>(friends);
        cells.add(new UsrFriendBean());
        fragment.friendAdapter.setNewData(cells);
    }

    @Override
    public void onError(String msg) {
        fragment.dismissLoading();
        DialogUtils.showAlertDialog(fragment.getActivity(), "提示", msg);
    }
}
