/*
 * Finishes a background save after the image upload. It clears the upload flag, records the remote
 * path, saves the chosen image locally and then calls saveCtSet. On error it stops loading and
 * shows the message in an alert instead.
 */
package setct;

import app.coursetable.ct.CtListener;
import app.util.DialogUtils;
import cool.welearn.xsz.model.ct.set.BackgroundBean;
import cool.welearn.xsz.page.ct.set.ui.SetCtUiActivity;

public class SetCtUploadCallback extends CtListener {
    public final SetCtUiActivity activity;
    public final BackgroundBean bean;

    public SetCtUploadCallback(SetCtUiActivity activity, BackgroundBean bean) {
        super(0);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onImageUploaded(String remoteImagePath) {
        SetCtUiActivity a = this.activity;
        a.stopLoading();
        // The bean is updated before saveCtSet, so the save sees the remote path and the cleared
        // flag.
        this.bean.setNeedUploadImage(false);
        this.bean.setImageCosPath(remoteImagePath);
        this.bean.saveChooseImageToLocal();
        a.saveCtSet();
    }


    @Override
    public void onError(String errorInfo) {
        SetCtUiActivity a = this.activity;
        a.stopLoading();
        DialogUtils.showAlertDialog(a.activity, "提示", errorInfo);
    }
}
