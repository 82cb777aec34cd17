package callback;

import java.util.List;

import cool.welearn.xsz.model.ct.cyvavex.CtJwResponse;
import cool.welearn.xsz.model.ct.imports.ImportCtByServerResponse;
import cool.welearn.xsz.model.ct.imports.QualeVikGuideResponse;
import cool.welearn.xsz.model.ct.ocr.OcrCtImgResponse;
import cool.welearn.xsz.model.grade.common.GradeListResponse;
import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;
import cool.welearn.xsz.model.grade.imports.PrinoMexGuideResponse;
import cool.welearn.xsz.model.membership.MemberBuyOrderBean;
import cool.welearn.xsz.model.membership.MemberBuyOrderListResponse;
import cool.welearn.xsz.model.membership.MemberFeeItemBean;
import cool.welearn.xsz.model.membership.MemberRecordsResponse;
import cool.welearn.xsz.model.membership.ShipRightsResponse;
import cool.welearn.xsz.model.help.PraiseAppInfoResponse;
import cool.welearn.xsz.model.promote.AwardPlanResponse;
import cool.welearn.xsz.model.team.TeamInfoResponse;
import cool.welearn.xsz.model.team.TeamListResponse;
import cool.welearn.xsz.model.team.TeamMemberListResponse;

/**
 * Receiver of a server call's outcome. The observers call the method for their result type;
 * a caller overrides only the ones its request can reach, the others do nothing.
 *
 * @param <T> the payload handed to {@link #onSuccess(Object)}
 */
public class BaseCallback<T> {

    /**
     * Which kind of request the callback serves; the callers pass it when they create one.
     */
    public final int kind;

    public BaseCallback(int kind) {
        this.kind = kind;
    }

    /** The request succeeded and carries nothing the caller needs. */
    public void onSuccess() {

    }

    /** The request succeeded with its payload; without an override it counts as a bare success. */
    public void onSuccess(T data) {
        onSuccess();
    }

    /** The server or the transport failed; msg is the text to show. */
    public void onError(String msg) {

    }

    /** Called after onSuccess or onError; the default hands over to onDone. */
    public void onFinish() {
        onDone();
    }

    public void onDone() {

    }

    /** A step of a client-side import failed; desc tells why. */
    public void onFail(String desc) {

    }

    // team

    public void onTeamList(TeamListResponse response) {

    }

    public void onTeamMemberList(TeamMemberListResponse response) {

    }

    public void onTeamInfo(TeamInfoResponse response) {

    }

    // membership

    public void onFeeItemsLoaded(List<MemberFeeItemBean> feeItems) {

    }

    public void onMemberBuyOrder(MemberBuyOrderBean order) {

    }

    public void onOrderDetailLoaded(MemberBuyOrderBean order) {

    }

    public void onOrderListLoaded(MemberBuyOrderListResponse response) {

    }

    public void onMemberBuyOrderList(MemberBuyOrderListResponse response) {

    }

    public void onLogListLoaded(MemberRecordsResponse response) {

    }

    public void onRightsLoaded(ShipRightsResponse response) {

    }

    // course-table import

    public void showCyvavex(CtJwResponse response) {

    }

    public void showGuide(QualeVikGuideResponse response) {

    }

    public void showOcrCtImg(OcrCtImgResponse response) {

    }

    public void showOcrCourses(OcrCtImgResponse response) {

    }

    public void onOcrImgSuccess(String fileName, OcrCtImgResponse response) {

    }

    public void onImportCtSuccess(ImportCtByServerResponse response) {

    }

    // grade import

    public void onPrinoMexGuide(PrinoMexGuideResponse response) {

    }

    public void onGradeJw(GradeJwResponse response) {

    }

    public void onGradeList(GradeListResponse response) {

    }

    // promotion

    public void showAwardPlan(AwardPlanResponse response) {

    }

    public void showInviteKey(String inviteKey) {

    }

    public void showPraiseAppInfo(PraiseAppInfoResponse response) {

    }
}
