/*
 * Carries a single invite key string on top of BaseResponse; the key stays null until set.
 */
package cool.welearn.xsz.model.promote;

import cool.welearn.xsz.model.net.BaseResponse;

public class InviteKeyResponse extends BaseResponse {

    private String inviteKey;

    public String getInviteKey() {
        return inviteKey;
    }

    public void setInviteKey(String inviteKey) {
        this.inviteKey = inviteKey;
    }
}
