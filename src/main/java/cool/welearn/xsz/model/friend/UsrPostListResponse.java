/*
 * Response that carries a list of friend posts as UsrPostBean objects, on top of the shared
 * BaseResponse fields.
 */
package cool.welearn.xsz.model.friend;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class UsrPostListResponse extends BaseResponse {
    private List<UsrPostBean> postList;

    public List<UsrPostBean> getPostList() {
        return postList;
    }

    public void setPostList(List<UsrPostBean> postList) {
        this.postList = postList;
    }
}
