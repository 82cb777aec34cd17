/*
 * Fills the cover screen from the paper info (name, exam time, price hint, Markdown description),
 * then chains a request for the creator's public profile that CreatorInfoCallback completes. The
 * info is stored on the activity because BuyStatusCallback later reads its price hint.
 */
package app.paper;

import app.account.PublicProfileManager;
import app.net.callback.ResultView;
import app.timetable.ParseUtils;
import app.util.DialogUtils;
import cool.welearn.xsz.model.paper.PaperInfoBean;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;

public class PaperCoverInfoCallback extends ResultView {
    public final PaperCoverActivity activity;

    public PaperCoverInfoCallback(PaperCoverActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showPaperInfo(PaperInfoBean paperInfoBean) {
        activity.dismissLoading();
        activity.paperInfo = paperInfoBean;
        activity.mPaperName.setText(activity.paperInfo.getPaperName());
        // For an exam time of 90 the label reads 时间：90分钟.
        activity.mExamTime.setText(ParseUtils.newBuilderFrom("时间：").append(activity.paperInfo.getExamTimeMinute()).append("分钟").toString());
        activity.mPriceValue.setText(activity.paperInfo.getPriceHint());
        activity.markwon.setMarkdown(activity.mPaperDesc, activity.paperInfo.getPaperDescMdText());
        // The loading indicator is raised again for the chained profile request;
        // CreatorInfoCallback dismisses it.
        activity.showLoading();
        PublicProfileManager.getInstance().loadUsrPublic(activity.paperInfo.getCreatorId(), new CreatorInfoCallback(activity));
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", s);
    }
}
