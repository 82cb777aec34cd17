/*
 * Response that carries a single friend record as a UsrFriendBean, on top of the shared
 * BaseResponse fields.
 */
package cool.welearn.xsz.model.friend;

import cool.welearn.xsz.model.net.BaseResponse;

public class UsrFriendResponse extends BaseResponse {
    private UsrFriendBean friendInfo;

    public UsrFriendBean getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(UsrFriendBean friendInfo) {
        this.friendInfo = friendInfo;
    }
}
