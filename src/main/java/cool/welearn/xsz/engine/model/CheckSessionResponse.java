/*
 * Session-check response adding one primitive flag for profile initialization, which reads false
 * whenever it was never set.
 */
package cool.welearn.xsz.engine.model;

public class CheckSessionResponse extends BaseResponse {

    /**
     * 是否初始化完成
     */
    private boolean isInitProfile;

    public boolean isInitProfile() {
        return isInitProfile;
    }

    public void setInitProfile(boolean initProfile) {
        isInitProfile = initProfile;
    }
}
