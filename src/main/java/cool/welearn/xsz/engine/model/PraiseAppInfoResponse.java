/*
 * Carries two boolean flags in a BaseResponse subclass. Both are primitives, so an unset flag
 * reads false and callers cannot tell it apart from an explicit false.
 */
package cool.welearn.xsz.engine.model;

public class PraiseAppInfoResponse extends BaseResponse {
    private boolean alreadyPraise;
    private boolean inviteUsrToPraise;

    public boolean isAlreadyPraise() {
        return alreadyPraise;
    }

    public boolean isInviteUsrToPraise() {
        return inviteUsrToPraise;
    }

    public void setAlreadyPraise(boolean alreadyPraise) {
        this.alreadyPraise = alreadyPraise;
    }

    public void setInviteUsrToPraise(boolean inviteUsrToPraise) {
        this.inviteUsrToPraise = inviteUsrToPraise;
    }
}
