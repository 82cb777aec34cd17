/*
 * Runs on a background thread for the activity's course-table image. It fills mExtraInfo from
 * Base64, uploads the image bytes, denoises the image, ends loading and then posts recognizeImage
 * to the UI thread.
 */
package app.qualevik;

import cool.welearn.xsz.page.ct.imports.QualeVikActivity;
import app.coursetable.ct.CtManager;

public class CtImageDenoiseThread extends Thread {
    public final QualeVikActivity activity;

    public CtImageDenoiseThread(QualeVikActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mExtraInfo.initFromBase64(activity);
        CtManager.getInstance().uploadCtImage(activity, activity.ctId,
                activity.mExtraInfo.getCtImgBytes(), ".png", null);
        // getCtImgBytes is read for the upload before denoiseCtImg runs.
        activity.mExtraInfo.denoiseCtImg();
        activity.stopLoading();
        // recognizeImage is posted to the UI thread instead of running on this worker thread.
        activity.runOnUiThread(activity::recognizeImage);
    }
}
