/*
 * Renders the creator page once the public profile arrives: it stores the profile, loads the head
 * icon into the logo view, sets the public name and renders the self and service introductions as
 * Markdown. Errors clear the loading indicator and show an alert.
 */
package app.paper;

import picker.PickerDialogs;
import app.net.callback.ResultView;
import app.util.DialogUtils;
import cool.welearn.xsz.model.usr.UsrPublicBean;
import cool.welearn.xsz.page.paper.view.PaperCreatorActivity;

public class PaperCreatorCallback extends ResultView{

    public final PaperCreatorActivity activity;

    public PaperCreatorCallback(PaperCreatorActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public void showUsrPublic(UsrPublicBean usrPublicBean) {
        activity.dismissLoading();
        // Every view below reads through activity.creator, so it is set first.
        activity.creator = usrPublicBean;
        PickerDialogs.loadImage(activity.activity, activity.creator.getHeadIconUrl(), activity.mCreatorLogo);
        activity.mCreatorName.setText(activity.creator.getPublicName());
        activity.markwon.setMarkdown(activity.mSelfIntro, activity.creator.getSelfIntroMdText());
        activity.markwon.setMarkdown(activity.mServiceIntro, activity.creator.getServiceIntroMdText());
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity.activity, "提示", s);
    }
}
