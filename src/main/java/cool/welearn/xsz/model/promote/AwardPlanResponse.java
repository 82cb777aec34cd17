/*
 * Describes the award plan for three promotions: inviting a friend, praising the app and
 * registering. Each promotion is a nested DTO with a Boolean flag and a tips text. The outer
 * getters return the nested objects as stored, so any of them may be null.
 */
package cool.welearn.xsz.model.promote;

import cool.welearn.xsz.model.net.BaseResponse;

public class AwardPlanResponse extends BaseResponse {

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

    public static class InviteFriendDTO {

        /**
         * This is a boxed Boolean, so it can be null as well as true or false. Unboxing it
         * straight into a boolean throws NullPointerException when it is null.
         */
        private Boolean isInvite;
        /**
         * The tips text is independent of the flag; nothing here ties a message to true or false.
         */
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

    public static class PraiseAppDTO {

        /**
         * This is the same nullable Boolean as in InviteFriendDTO; check it for null before
         * testing it.
         */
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

    public static class RegisterDTO {

        /**
         * This is the same nullable Boolean as the other two DTOs.
         */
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
