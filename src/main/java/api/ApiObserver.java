package api;

import callback.BaseCallback;

import cool.welearn.xsz.model.ct.cyvavex.CtJwResponse;
import cool.welearn.xsz.model.ct.imports.QualeVikGuideResponse;
import cool.welearn.xsz.model.ct.ocr.OcrCtImgResponse;
import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;
import cool.welearn.xsz.model.grade.imports.ImportGradeByServerResponse;
import cool.welearn.xsz.model.grade.imports.PrinoMexGuideResponse;

import manager.BaseManager;

import net.ErrorObserver;

/**
 * Observer for the import requests: hands a successful response to the callback method of its
 * type, and any failure text to onError.
 */
public class ApiObserver extends ErrorObserver<Object> {

    public final BaseManager client;
    public final BaseCallback callback;

    public ApiObserver(BaseManager client, BaseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void handleSuccess(Object response) {
        if (response instanceof CtJwResponse) {
            callback.showCyvavex((CtJwResponse) response);
        } else if (response instanceof QualeVikGuideResponse) {
            callback.showGuide((QualeVikGuideResponse) response);
        } else if (response instanceof OcrCtImgResponse) {
            OcrCtImgResponse ocrResponse = (OcrCtImgResponse) response;
            // A result the server still marks as wrong goes back to the list for correction;
            // one where every course passes can be imported.
            if (ocrResponse.getCtInfo().getCourseNameForOcrFail().isEmpty()) {
                callback.showOcrCtImg(ocrResponse);
            } else {
                callback.showOcrCourses(ocrResponse);
            }
        } else if (response instanceof PrinoMexGuideResponse) {
            callback.onPrinoMexGuide((PrinoMexGuideResponse) response);
        } else if (response instanceof GradeJwResponse) {
            callback.onGradeJw((GradeJwResponse) response);
        } else if (response instanceof ImportGradeByServerResponse) {
            callback.onGradeList(((ImportGradeByServerResponse) response).getGradeJson());
        } else {
            callback.onSuccess(response);
        }
    }

    @Override
    public void showError(String msg) {
        callback.onError(msg);
    }
}
