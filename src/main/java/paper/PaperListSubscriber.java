/*
 * Delivers a paper-list request to ExamActivity. Both outcomes first dismiss the loading
 * indicator. The response's paper list replaces the paper adapter's data, and an error appears in
 * an alert dialog with a fixed title.
 */
package paper;

import app.util.DialogUtils;
import app.net.callback.ResultView;
import cool.welearn.xsz.model.paper.PaperListResponse;
import cool.welearn.xsz.page.exam.ExamActivity;

public class PaperListSubscriber extends ResultView {
    public final ExamActivity activity;

    public PaperListSubscriber(final ExamActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showPaperList(final PaperListResponse paperListResponse) {
        this.activity.dismissLoading();
        this.activity.paperAdapter.setNewData(paperListResponse.getPaperList());
    }

    @Override
    public void onError(final String msg) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "\u63d0\u793a", msg);
    }
}
