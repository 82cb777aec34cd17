/*
 * A CtListener whose onList puts the server's question list into the help centre adapter, and
 * whose onError shows the message in an alert; both first end the page's loading.
 */
package listener;

import java.util.List;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;

import cool.welearn.xsz.page.mine.HelpCenterActivity;

/**
 * Shows the institution's frequent questions in the help centre's list.
 */
public class FaqListView extends CtListener {
    public final HelpCenterActivity activity;

    public FaqListView(HelpCenterActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public void onList(List faqList) {
        activity.dismissLoading();
        activity.adapter.setNewData(faqList);
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity, "提示", msg);
    }
}
