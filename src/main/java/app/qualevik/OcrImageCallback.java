/*
 * Receives the OCR result for QualeVikActivity. On success it ends loading and imports the
 * recognized course table info. On failure it ends loading and shows the message under a title
 * asking the user to fix the table format and submit again.
 */
package app.qualevik;

import callback.BaseCallback;
import cool.welearn.xsz.model.ct.ocr.OcrCtImgResponse;
import cool.welearn.xsz.page.ct.imports.QualeVikActivity;
import app.util.DialogUtils;

public class OcrImageCallback extends BaseCallback {
    public final QualeVikActivity activity;

    public OcrImageCallback(QualeVikActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showOcrCtImg(OcrCtImgResponse response) {
        activity.stopLoading();
        activity.importCtData(response.getCtInfo());
    }

    @Override
    public void onError(String msg) {
        activity.stopLoading();
        DialogUtils.showAlertDialog(activity.activity, "课表格式有误，请修改后再提交", msg);
    }
}
