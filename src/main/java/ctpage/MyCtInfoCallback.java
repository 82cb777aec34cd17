/*
 * Receives ctInfo for MyCtActivity. On success it stores the ctInfo on the activity and then calls
 * loadCtList. On failure it shows the message in an alert. Both paths stop loading first.
 */
package ctpage;

import app.coursetable.ct.CtListener;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.page.ct.base.MyCtActivity;
import app.util.DialogUtils;

public class MyCtInfoCallback extends CtListener {

    public final MyCtActivity activity;

    public MyCtInfoCallback(MyCtActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onCtInfo(CtInfoBean ctInfo) {
        this.activity.stopLoading();
        this.activity.ctInfo = ctInfo;
        this.activity.loadCtList();
    }

    @Override
    public void onError(String msg) {
        this.activity.stopLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", msg);
    }
}
