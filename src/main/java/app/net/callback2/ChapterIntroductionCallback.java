/*
 * Connects a network observer to a ResultView. Errors go to onError, and a success hands the
 * chapter introduction response to showChapterIntroduction.
 */
package app.net.callback2;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.paper.ChapterIntroductionResponse;
import net.ErrorObserver;

public class ChapterIntroductionCallback extends ErrorObserver {

    public final ResultView resultView;

    public ChapterIntroductionCallback(ApiManager apiManager, ResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void showError(String msg) {
        this.resultView.onError(msg);
    }

    @Override
    public void handleSuccess(Object o) {
        // The whole cast response is passed on, not one field of it. A result of another type
        // throws ClassCastException.
        ChapterIntroductionResponse response = (ChapterIntroductionResponse) o;
        this.resultView.showChapterIntroduction(response);
    }

}
