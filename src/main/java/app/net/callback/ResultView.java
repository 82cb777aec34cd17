/*
 * Serves as a base result receiver with one method per kind of loaded data, most of them with
 * empty bodies, so a screen subclasses it and overrides only what it uses. PayInfoCallback and
 * BuyResultCallback hold a ResultView: they call onError on failure, and showPayInfo or
 * showBuyResult on success. A response sent to an empty method that is not overridden is dropped
 * silently.
 */
package app.net.callback;

import cool.welearn.xsz.model.friend.UsrPostBean;
import cool.welearn.xsz.model.inst.InstItemBean;
import cool.welearn.xsz.model.inst.InstSectionTimeListResponse;
import cool.welearn.xsz.model.inst.SemesterResponse;
import cool.welearn.xsz.model.paper.ChapterIntroductionResponse;
import cool.welearn.xsz.model.paper.PaperBuyOrderBean;
import cool.welearn.xsz.model.paper.PaperElementListResponse;
import cool.welearn.xsz.model.paper.PaperInfoBean;
import cool.welearn.xsz.model.paper.PaperListResponse;
import cool.welearn.xsz.model.paper.QuestionResponse;
import cool.welearn.xsz.model.paper.UsrCollectionResponse;
import cool.welearn.xsz.model.pay.BuyResultResponse;
import cool.welearn.xsz.model.pay.PayInfoResponse;
import cool.welearn.xsz.model.remind.RemindRepeatInfoBean;
import cool.welearn.xsz.model.rule.RuleScoreListResponse;
import cool.welearn.xsz.model.usr.UsrPublicBean;

import java.util.List;
import java.util.Map;

public class ResultView {
    public ResultView(int kind) {

    }

    /**
     * The request failed; msg is the server's or the transport's message.
     */
    public void onError(String msg){

    }

    /**
     * The request succeeded and carries nothing to show.
     */
    public void showSuccess(){

    }

    public void showSemester(SemesterResponse response){

    }

    public void showChapterIntroduction(ChapterIntroductionResponse response){

    }

    public void showPaperBuyOrder(PaperBuyOrderBean paperBuyOrderBean){

    }

    public void showPaperElements(PaperElementListResponse response){

    }

    public void showPaperInfo(PaperInfoBean bean){

    }

    public void showPaperList(PaperListResponse response){

    }

    public void showQuestion(QuestionResponse response){

    }

    public void showUsrCollection(UsrCollectionResponse response){
        
    }

    /**
     * PayInfoCallback calls this with the reply cast to PayInfoResponse; without an override the
     * pay info is discarded.
     */
    public void showPayInfo(PayInfoResponse response){

    }

    public void showRuleScoreList(RuleScoreListResponse response){

    }

    /**
     * BuyResultCallback calls this after casting the reply to BuyResultResponse; an override
     * decides what the user sees of the purchase outcome.
     */
    public void showBuyResult(BuyResultResponse response){

    }

    public void showRemindRepeatInfo(RemindRepeatInfoBean bean){

    }

    public void showUsrPublic(UsrPublicBean bean){
        throw null;
    }

    /**
     * Raw List and Map types carry no element type, so callers and overrides must agree on what
     * the contents are.
     */
    public void showList(List list){

    }

    public void showMap(Map map){

    }

    public void showUsrPost(UsrPostBean bean){
        throw null;
    }

    public void showInstItem(InstItemBean item){

    }

    public void showInstSectionTimeList(InstSectionTimeListResponse response){

    }

}
