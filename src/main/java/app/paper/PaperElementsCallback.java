/*
 * Receives the paper's element list for the content screen, replaces the activity's list and shows
 * the first element; PaperFlingListener then pages through the same list by changing elementIndex.
 */
package app.paper;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.paper.PaperElementListResponse;
import cool.welearn.xsz.page.paper.view.PaperContentActivity;

public class PaperElementsCallback extends ResultView {
    public final PaperContentActivity activity;

    public PaperElementsCallback(PaperContentActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showPaperElements(PaperElementListResponse paperElementListResponse) {
        activity.dismissLoading();
        activity.elementList = paperElementListResponse.getElementList();
        // Resetting with each new list keeps the index inside the new list's bounds.
        activity.elementIndex = 0;
        activity.showCurrentElement();
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", s);
    }
}
