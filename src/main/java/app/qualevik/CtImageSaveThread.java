/*
 * Follows the same steps as CtImageDenoiseThread but skips the denoise. It fills the image data
 * from Base64 and uploads it off the main thread, ends loading, and then asks the activity, on the
 * UI thread, to import with no course data.
 */
package app.qualevik;

import cool.welearn.xsz.page.ct.imports.QualeVikActivity;
import app.coursetable.ct.CtManager;

public class CtImageSaveThread extends Thread {
    public final QualeVikActivity activity;

    public CtImageSaveThread(QualeVikActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mExtraInfo.initFromBase64(activity);
        CtManager.getInstance().uploadCtImage(activity, activity.ctId,
                activity.mExtraInfo.getCtImgBytes(), ".png", null);
        activity.stopLoading();
        // Null is passed here, whereas OcrImageCallback passes the recognized course info.
        activity.runOnUiThread(() -> activity.importCtData(null));
    }
}
