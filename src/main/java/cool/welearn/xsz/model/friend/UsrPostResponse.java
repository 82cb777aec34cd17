/*
 * Response that carries a single friend post as a UsrPostBean, on top of BaseResponse.
 */
package cool.welearn.xsz.model.friend;

import cool.welearn.xsz.model.net.BaseResponse;

public class UsrPostResponse extends BaseResponse {
    private UsrPostBean post;

    public UsrPostBean getPost() {
        return post;
    }

    public void setPost(UsrPostBean post) {
        this.post = post;
    }
}
