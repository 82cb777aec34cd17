/*
 * Describes one friend of a user, holding ids, nickname, head icon path, list position and two
 * time strings. Two derived getters shape these for display: a one-based order label, and a full
 * icon URL that falls back to a default icon path when none is stored.
 */
package cool.welearn.xsz.model.friend;

import app.timetable.ParseUtils;

import picker.PickerDialogs;

import java.io.Serializable;

public class UsrFriendBean implements Serializable {
    private long usrId = 0;
    private long friendId = 0;
    private String friendNickName = "";
    private String friendHeadIcon = "";
    private int friendOrder = 0;
    private String createTime = "";
    private String lastModifyTime = "";

    /**
     * friendOrder is zero-based, so 1 is added before the value is appended after a "#" prefix; an
     * order of 0 gives "#1" and an order of 4 gives "#5".
     */
    public String getFriendOrderHint(){
        return ParseUtils.newBuilderFrom("#")
                .append(friendOrder + 1)
                .toString();
    }

    /**
     * An empty icon path selects the default head icon path instead. Either path is turned into a
     * URL by PickerDialogs.getFileUrl, and friendHeadIcon must be non-null for the length check.
     */
    public String getHeadUrl(){
        return friendHeadIcon.length() > 0?
                PickerDialogs.getFileUrl(friendHeadIcon):
                PickerDialogs.getFileUrl("headicon/defaultHeadIcon.png");
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFriendHeadIcon() {
        return friendHeadIcon;
    }

    public long getFriendId() {
        return friendId;
    }

    public String getFriendNickName() {
        return friendNickName;
    }

    public int getFriendOrder() {
        return friendOrder;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getUsrId() {
        return usrId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFriendHeadIcon(String friendHeadIcon) {
        this.friendHeadIcon = friendHeadIcon;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setFriendNickName(String friendNickName) {
        this.friendNickName = friendNickName;
    }

    public void setFriendOrder(int friendOrder) {
        this.friendOrder = friendOrder;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }
}
