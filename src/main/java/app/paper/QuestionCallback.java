/*
 * Shows one question on the content screen: it stores the question as the current one and renders
 * its description, answer and explanation as Markdown into three text views. Errors clear the
 * loading indicator and show an alert.
 */
package app.paper;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.paper.QuestionResponse;
import cool.welearn.xsz.page.paper.view.PaperContentActivity;

public class QuestionCallback extends ResultView {
    public final PaperContentActivity activity;

    public QuestionCallback(PaperContentActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showQuestion(QuestionResponse questionResponse) {
        activity.dismissLoading();
        // Each reply replaces the current question and all three views together.
        activity.currentQuestion = questionResponse.getQuestion();
        activity.markwon.setMarkdown(activity.mTvQuestionDesc, activity.currentQuestion.getQuestionMdText());
        activity.markwon.setMarkdown(activity.mTvQuestionAnswer, activity.currentQuestion.getAnswerMdText());
        activity.markwon.setMarkdown(activity.mTvQuestionExplanation, activity.currentQuestion.getExplanationMdText());
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", s);
    }
}
