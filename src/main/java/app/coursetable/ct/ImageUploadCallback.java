/*
 * Image-upload callback that reports the preset imageUrl through onImageUploaded on success and a
 * fixed failure message through onError. It does nothing when the listener is null.
 */
package app.coursetable.ct;

import android.util.Log;

import app.cloud.SecretCallback;

public class ImageUploadCallback extends SecretCallback {

    public final CtListener listener;
    public final String imageUrl;

    public ImageUploadCallback(CtManager ctManager, CtListener listener, String imageUrl) {
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onError(String ignored) {
        Log.e("CtMgr", "资源服务器上传失败");
        if (listener != null) {
            listener.onError("资源服务器上传失败");
        }
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onImageUploaded(imageUrl);
        }
    }
}
