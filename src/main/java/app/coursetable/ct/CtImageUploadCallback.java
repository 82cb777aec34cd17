/*
 * Second stage of a course-table image upload. Once the bytes reach the resource server, it
 * registers the stored path with the table through addCtImg and relays the updated table. A
 * failure at either stage reaches the listener's onError, and a null listener is tolerated
 * throughout.
 */
package app.coursetable.ct;

import android.util.Log;

import io.reactivex.Observable;
import app.cloud.SecretCallback;
import cool.welearn.xsz.model.ct.base.CtInfoResponse;
import net.ErrorObserver;

import java.util.TreeMap;

public class CtImageUploadCallback extends SecretCallback {

    public final CtManager ctManager;
    public final CtListener listener;
    public final long ctId;
    public final String imagePath;

    public CtImageUploadCallback(CtManager ctManager, CtListener listener, long ctId, String imagePath) {
        this.ctManager = ctManager;
        this.listener = listener;
        this.ctId = ctId;
        this.imagePath = imagePath;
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
        // TreeMap gives buildBody the keys ctId and cosImagePath in sorted order. imagePath is the
        // key that uploadCtImage computed, not a local file path.
        TreeMap<String, Object> bpMap = new TreeMap<>();
        bpMap.put("ctId", ctId);
        bpMap.put("cosImagePath", imagePath);
        Observable<CtInfoResponse> request = ctManager.getApi()
                .addCtImg(ctManager.buildBody(bpMap));
        ctManager.schedule(request).subscribe(new ErrorObserver() {
            @Override
            public void showError(String errorInfo) {
                Log.e("CtMgr", errorInfo);
                if (listener != null) {
                    listener.onError(errorInfo);
                }
            }

            @Override
            public void handleSuccess(Object val) {
                // Uses the same success handling as CtManager's own requests: build derived
                // attributes, offer the table to the cache, then notify the listener.
                CtInfoResponse ctInfoResponse = (CtInfoResponse) val;
                ctInfoResponse.getCtInfo().buildTransientAttr();
                ctManager.updateInUseCt(ctInfoResponse.getCtInfo());
                if (listener != null) {
                    listener.onCtInfo(ctInfoResponse.getCtInfo());
                }
            }
        });
    }
}
