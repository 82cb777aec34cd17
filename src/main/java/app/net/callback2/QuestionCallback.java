/*
 * Connects a network observer to a ResultView. Errors reach onError, and a successful question
 * response is handed whole to showQuestion.
 */
package app.net.callback2;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.paper.QuestionResponse;
import net.ErrorObserver;

public class QuestionCallback extends ErrorObserver {

    public final ResultView resultView;

    public QuestionCallback(ApiManager apiManager, ResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void showError(String msg) {
        this.resultView.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        // The result must be a QuestionResponse, or the cast throws ClassCastException.
        QuestionResponse response = (QuestionResponse) o;
        this.resultView.showQuestion(response);
    }

}
