/*
 * Response model for the task flow that carries three sub-records on top of code and msg: inviting
 * friends, praising the app and registering. Each nested DTO pairs a Boolean flag with a tips
 * string. Because the flags are boxed, they stay null when the payload omits them, so callers must
 * null-check before unboxing.
 */
package cool.welearn.xsz.engine.model;

/**
 * 任务流
 */
public class AwardPlanResponse extends BaseResponse {

    /**
     * Any of these three may be null if the response lacks the matching section; no getter
     * substitutes a default.
     */
    private InviteFriendDTO inviteFriend;
    private PraiseAppDTO praiseApp;
    private RegisterDTO register;

    public InviteFriendDTO getInviteFriend() {
        return inviteFriend;
    }

    public PraiseAppDTO getPraiseApp() {
        return praiseApp;
    }

    public RegisterDTO getRegister() {
        return register;
    }

    public void setInviteFriend(InviteFriendDTO inviteFriend) {
        this.inviteFriend = inviteFriend;
    }

    public void setPraiseApp(PraiseAppDTO praiseApp) {
        this.praiseApp = praiseApp;
    }

    public void setRegister(RegisterDTO register) {
        this.register = register;
    }

    /**
     * 邀请好友
     */
    public static class InviteFriendDTO {

        /**
         * Boxed Boolean that is null when absent, so using it directly as a condition, as in if
         * (getIsInvite()), throws NullPointerException; the same applies to isPraise and
         * isRegister.
         */
        private Boolean isInvite;
        private String tips;

        public Boolean getIsInvite() {
            return isInvite;
        }

        public String getTips() {
            return tips;
        }

        public void setIsInvite(Boolean isInvite) {
            this.isInvite = isInvite;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * 好评应用
     */
    public static class PraiseAppDTO {

        private Boolean isPraise;
        private String tips;

        public Boolean getIsPraise() {
            return isPraise;
        }

        public String getTips() {
            return tips;
        }

        public void setIsPraise(Boolean isPraise) {
            this.isPraise = isPraise;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * 注册
     */
    public static class RegisterDTO {

        private Boolean isRegister;
        private String tips;

        public Boolean getIsRegister() {
            return isRegister;
        }

        public String getTips() {
            return tips;
        }

        public void setIsRegister(Boolean isRegister) {
            this.isRegister = isRegister;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
