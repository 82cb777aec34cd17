/*
 * Response that carries the comments of a post as a list of UsrPostCommentBean, on top of the
 * shared BaseResponse fields.
 */
package cool.welearn.xsz.model.friend;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class UsrPostCommentListResponse extends BaseResponse {
    private List<UsrPostCommentBean> commentList;

    public List<UsrPostCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<UsrPostCommentBean> commentList) {
        this.commentList = commentList;
    }
}
