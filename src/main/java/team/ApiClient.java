package team;

import java.util.TreeMap;

import callback.BaseCallback;

import cool.welearn.xsz.model.ct.ocr.OcrCtImgResponse;
import cool.welearn.xsz.model.ct.ocr.OcrCtInfoBean;

import manager.BaseManager;

import net.ErrorObserver;

/**
 * Shared client for the server calls that have no manager of their own (team members, import
 * guides and the like). Created on first use.
 */
public class ApiClient extends BaseManager {
    public static volatile ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the user's corrections of a table read from a picture. The answer goes to
     * showOcrCtImg, a failure to onError.
     */
    public void submitOcrCt(long ocrId, OcrCtInfoBean ctInfo, BaseCallback callback) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("ocrId", ocrId);
        params.put("ctInfo", ctInfo);
        schedule(getApi().modifyOcrCtImgResult(buildBody(params))).subscribe(new ErrorObserver<OcrCtImgResponse>() {
            @Override
            public void handleSuccess(OcrCtImgResponse response) {
                callback.showOcrCtImg(response);
            }

            @Override
            public void showError(String msg) {
                callback.onError(msg);
            }
        });
    }
}
