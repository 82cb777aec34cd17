/*
 * A response wrapper that adds a list of UsrProfileBean to the fields inherited from BaseResponse.
 */
package cool.welearn.xsz.model.usr;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class UsrProfileListResponse extends BaseResponse {

    private List<UsrProfileBean> usrProfileList;

    public List<UsrProfileBean> getUsrProfileList() {
        return usrProfileList;
    }

    public void setUsrProfileList(List<UsrProfileBean> usrProfileList) {
        this.usrProfileList = usrProfileList;
    }
}
