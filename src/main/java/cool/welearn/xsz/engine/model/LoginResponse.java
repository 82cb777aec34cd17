/*
 * Extends BaseResponse with isInitProfile and isRegister flags, a sessionKey and a usrId, exposed
 * through getters only.
 */
package cool.welearn.xsz.engine.model;

public class LoginResponse extends BaseResponse {
    private Boolean isInitProfile;
    private Boolean isRegister;
    private String sessionKey;
    private String usrId;

    /**
     * This getter maps null to false, but getRegister returns the stored Boolean, so if
     * (resp.getRegister()) throws NullPointerException when that flag is absent.
     */
    public Boolean getInitProfile() {
        return isInitProfile == null ? false : isInitProfile;
    }

    public Boolean getRegister() {
        return isRegister;
    }

    public String getSessionKey() {
        return sessionKey == null ? "" : sessionKey;
    }

    public String getUsrId() {
        return usrId == null ? "" : usrId;
    }
}
