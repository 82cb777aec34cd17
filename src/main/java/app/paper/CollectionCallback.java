/*
 * Loads whether the current user has collected the paper on the cover screen, copies that state
 * into the activity's collected flag and redraws the button; errors go to an alert.
 */
package app.paper;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.paper.UsrCollectionResponse;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;

public class CollectionCallback extends ResultView {
    public final PaperCoverActivity activity;

    public CollectionCallback(PaperCoverActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showUsrCollection(UsrCollectionResponse usrCollectionResponse) {
        activity.dismissLoading();
        // Overwrites the flag with the server's value before the button reads it.
        activity.collected = usrCollectionResponse.getCollection().isCollect();
        activity.refreshCollectButton();
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", s);
    }
}
