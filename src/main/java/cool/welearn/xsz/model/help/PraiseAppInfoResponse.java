/*
 * Two flags about praising the app: whether the user already did and whether to invite them. Both
 * are primitive booleans and read false until set, so an absent value means neither praised nor
 * invited.
 */
package cool.welearn.xsz.model.help;

import cool.welearn.xsz.model.net.BaseResponse;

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
