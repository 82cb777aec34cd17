package paperlist;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.paper.PaperListResponse;
import cool.welearn.xsz.page.paper.list.PaperCollectionActivity;

/**
 * Puts the user's collected papers into PaperCollectionActivity's adapter. Both outcomes dismiss the loading indicator first, and errors
 * show an alert dialog.
 */
public class PaperCollectionView extends ResultView {
    public final PaperCollectionActivity activity;

    public PaperCollectionView(PaperCollectionActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showPaperList(PaperListResponse response) {
        activity.dismissLoading();
        // Kept on the activity as well, so a row tap can read the paper at its position.
        activity.paperList = response.getPaperList();
        activity.adapter.setNewData(activity.paperList);
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
