/*
 * Handles two OCR replies for QualeVikOcrActivity. showOcrCourses stays on the page, stores the
 * response, lists its courses and shows the server message. showOcrCtImg returns the response to
 * the calling screen as an activity result and closes the page.
 */
package app.qualevik;

import android.app.Activity;
import android.content.Intent;

import callback.BaseCallback;
import cool.welearn.xsz.model.ct.ocr.OcrCtImgResponse;
import cool.welearn.xsz.page.ct.imports.QualeVikOcrActivity;
import app.storage.IntentObjectStore;
import app.util.DialogUtils;

public class QualeVikOcrCallback extends BaseCallback {
    public final QualeVikOcrActivity activity;

    public QualeVikOcrCallback(QualeVikOcrActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showOcrCourses(OcrCtImgResponse response) {
        activity.dismissLoading();
        activity.ocrResponse = response;
        activity.courseAdapter.setNewData(response.getCtInfo().getCourseInfoList());
        DialogUtils.showAlertDialog(activity.activity, "提示", response.msg);
    }

    @Override
    public void showOcrCtImg(OcrCtImgResponse response) {
        activity.dismissLoading();
        Intent intent = new Intent();
        // The response goes into the intent through IntentObjectStore under the key
        // "Key_ocrCtImgResponse", and the caller must read it back with that key.
        IntentObjectStore.putObject(intent, "Key_ocrCtImgResponse", response);
        // RESULT_OK is set before finish so the caller's result handler receives the intent.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
