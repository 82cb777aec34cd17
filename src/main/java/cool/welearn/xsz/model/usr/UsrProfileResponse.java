/*
 * A response wrapper that adds a single UsrProfileBean to what BaseResponse carries.
 */
package cool.welearn.xsz.model.usr;

import cool.welearn.xsz.model.net.BaseResponse;

public class UsrProfileResponse extends BaseResponse {

    private UsrProfileBean usrProfile;

    public UsrProfileBean getUsrProfile() {
        return usrProfile;
    }

    public void setUsrProfile(UsrProfileBean usrProfile) {
        this.usrProfile = usrProfile;
    }
}
