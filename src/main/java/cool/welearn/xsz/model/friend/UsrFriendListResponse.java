/*
 * Response that carries a user's friends as a list of UsrFriendBean, on top of the shared
 * BaseResponse fields.
 */
package cool.welearn.xsz.model.friend;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class UsrFriendListResponse extends BaseResponse {
    private List<UsrFriendBean> friendList;

    public List<UsrFriendBean> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<UsrFriendBean> friendList) {
        this.friendList = friendList;
    }
}
