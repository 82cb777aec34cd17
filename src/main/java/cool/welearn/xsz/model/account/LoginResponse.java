/*
 * Login reply built on BaseResponse that carries the session key, the user id and two flags,
 * exposed through getters only.
 */
package cool.welearn.xsz.model.account;

import cool.welearn.xsz.model.net.BaseResponse;

public class LoginResponse extends BaseResponse {
    private Boolean isInitProfile;
    //是否是初次注册
    private Boolean isRegister;
    private String sessionKey;
    private long usrId;

    /**
     * A missing key comes back as an empty string, so callers can test its length without a null
     * check.
     */
    public String getSessionKey() {
        return sessionKey == null ? "" : sessionKey;
    }

    public long getUsrId() {
        return usrId;
    }

    /**
     * The field is a boxed Boolean, so this getter and isRegister can return null when the field
     * was never set, and unboxing that null into a boolean throws NullPointerException.
     */
    public Boolean isInitProfile() {
        return isInitProfile;
    }

    public Boolean isRegister() {
        return isRegister;
    }
}
