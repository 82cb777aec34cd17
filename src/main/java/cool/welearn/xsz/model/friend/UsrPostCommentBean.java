/*
 * Holds one comment on a friend post: the comment's own id, the post it belongs to, the commenting
 * user, its text and two time strings. All fields start at 0 or an empty string.
 */
package cool.welearn.xsz.model.friend;

import java.io.Serializable;

public class UsrPostCommentBean implements Serializable {
    private long commentId = 0;
    /**
     * Links the comment to the postId of a UsrPostBean; the value is stored as given, with no
     * check here that such a post exists.
     */
    private long postId = 0;
    private long usrId = 0;
    private String contentText = "";
    private String createTime = "";
    private String lastModifyTime = "";

    public long getCommentId() {
        return commentId;
    }

    public String getContentText() {
        return contentText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getPostId() {
        return postId;
    }

    public long getUsrId() {
        return usrId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }
}
