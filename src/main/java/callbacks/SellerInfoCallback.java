/*
 * Shows the seller on the pay page. On success it hides the loading indicator, keeps the seller on
 * the activity, shows the public name and hands the head-icon path to PublicProfileManager to load
 * into the image view. On failure it hides the indicator and shows the message in an alert.
 */
package callbacks;

import app.account.PublicProfileManager;
import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.usr.UsrPublicBean;
import cool.welearn.xsz.page.pay.PayCenterActivity;

/**
 * Shows the seller of the order on PayCenterActivity: name and head icon.
 */
public class SellerInfoCallback extends ResultView {

    public final PayCenterActivity activity;

    public SellerInfoCallback(PayCenterActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public void showUsrPublic(UsrPublicBean usrPublicBean) {
        activity.dismissLoading();
        // Kept on the activity along with the name and icon shown from it.
        activity.seller = usrPublicBean;
        activity.mTvSellerName.setText(usrPublicBean.getPublicName());
        // An empty path makes loadHeadIcon use the default icon.
        String headIcon = usrPublicBean.getHeadIcon() == null ? "" : usrPublicBean.getHeadIcon();
        // The activity is passed along with the path and the target image view.
        PublicProfileManager.getInstance().loadHeadIcon(activity, headIcon, activity.mIvSellerHeadIcon);
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", msg);
    }
}
