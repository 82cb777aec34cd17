/*
 * Fills in the creator's public name on the cover screen once the public profile arrives;
 * PaperCoverInfoCallback starts this request after the paper info loads, and this callback clears
 * the loading indicator raised for it.
 */
package app.paper;

import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.usr.UsrPublicBean;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;

public class CreatorInfoCallback extends ResultView {
    public final PaperCoverActivity activity;

    public CreatorInfoCallback(PaperCoverActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public void showUsrPublic(UsrPublicBean usrPublicBean) {
        activity.dismissLoading();
        activity.creator = usrPublicBean;
        activity.mCreatorName.setText(activity.creator.getPublicName());
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", s);
    }
}
