/*
 * A response wrapper that adds one UsrPublicBean to what BaseResponse carries.
 */
package cool.welearn.xsz.model.usr;

import cool.welearn.xsz.model.net.BaseResponse;

public class UsrPublicResponse extends BaseResponse {

    private UsrPublicBean usrPublic;

    public UsrPublicBean getUsrPublic() {
        return usrPublic;
    }

    public void setUsrPublic(UsrPublicBean usrPublic) {
        this.usrPublic = usrPublic;
    }
}
