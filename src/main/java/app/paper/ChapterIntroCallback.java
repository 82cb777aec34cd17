/*
 * Takes the chapter-introduction reply for the content screen, stores the introduction on the
 * activity and renders its Markdown text into the introduction view; an error clears the loading
 * indicator and shows the message in an alert.
 */
package app.paper;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.paper.ChapterIntroductionResponse;
import cool.welearn.xsz.page.paper.view.PaperContentActivity;

public class ChapterIntroCallback extends ResultView {
    public final PaperContentActivity activity;

    public ChapterIntroCallback(PaperContentActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showChapterIntroduction(ChapterIntroductionResponse chapterIntroductionResponse) {
        activity.dismissLoading();
        // The field is written first and the render below reads it back from the activity.
        activity.chapterIntroduction = chapterIntroductionResponse.getChapterIntroduction();
        activity.markwon.setMarkdown(activity.mTvChapterIntroduction, activity.chapterIntroduction.getIntroductionMdText());
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", s);
    }
}
