/*
 * Response that carries one post comment as a UsrPostCommentBean, on top of the shared
 * BaseResponse fields.
 */
package cool.welearn.xsz.model.friend;

import cool.welearn.xsz.model.net.BaseResponse;

public class UsrPostCommentResponse extends BaseResponse {
    private UsrPostCommentBean postComment;

    public UsrPostCommentBean getPostComment() {
        return postComment;
    }

    public void setPostComment(UsrPostCommentBean postComment) {
        this.postComment = postComment;
    }
}
