/*
 * Server reply to a session check that adds one flag, isInitProfile, to the shared BaseResponse
 * fields, with plain accessors.
 */
package cool.welearn.xsz.model.account;

import cool.welearn.xsz.model.net.BaseResponse;

public class CheckSessionResponse extends BaseResponse {
    private boolean isInitProfile;

    public boolean isInitProfile() {
        return isInitProfile;
    }

    public void setInitProfile(boolean initProfile) {
        isInitProfile = initProfile;
    }
}
