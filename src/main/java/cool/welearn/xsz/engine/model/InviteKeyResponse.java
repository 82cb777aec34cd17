/*
 * Extends BaseResponse with one invite key string, returned as stored, which may be null.
 */
package cool.welearn.xsz.engine.model;

public class InviteKeyResponse extends BaseResponse {
    private String inviteKey;

    public String getInviteKey() {
        return inviteKey;
    }

    public void setInviteKey(String inviteKey) {
        this.inviteKey = inviteKey;
    }
}
