/*
 * Network response carrying the recognized course table and the id of this OCR run, on top of
 * BaseResponse's fields.
 */
package cool.welearn.xsz.model.ct.ocr;

import cool.welearn.xsz.model.net.BaseResponse;

public class OcrCtImgResponse extends BaseResponse {
    private OcrCtInfoBean ctInfo;
    private long ocrId;

    public OcrCtInfoBean getCtInfo() {
        return ctInfo;
    }

    public long getOcrId() {
        return ocrId;
    }

    public void setCtInfo(OcrCtInfoBean ctInfo) {
        this.ctInfo = ctInfo;
    }

    public void setOcrId(long ocrId) {
        this.ocrId = ocrId;
    }
}
