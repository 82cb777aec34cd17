/*
 * Defines the four OCR status codes and maps each one to a Chinese hint for display. A null status
 * counts as success, and any unknown value maps to an empty hint.
 */
package cool.welearn.xsz.model.ct.ocr;

public class OcrBase {
    // ocr正常，无误差，正确确认
    public static final String OcrStatus_Normal = "Normal";

    // 轻微偏差，稍微有错误
    public static final String OcrStatus_Hint = "Hint";

    // 严重偏差，数据存在错误
    public static final String OcrStatus_Error = "Error";

    // 严重偏差，数据存在错误，已修正
    public static final String OcrStatus_Checked = "Checked";

    public static String getOcrStatusHint(String ocrStatus) {
        if (ocrStatus == null) {
            // A missing status is shown the same way as Normal.
            return "识别成功";
        }
        if (ocrStatus.equals(OcrStatus_Normal)) {
            return "识别成功";
        }
        if (ocrStatus.equals(OcrStatus_Hint)) {
            return "识别偏差：需要核对";
        }
        if (ocrStatus.equals(OcrStatus_Error)) {
            return "识别失败：需要修正";
        }
        if (ocrStatus.equals(OcrStatus_Checked)) {
            return "已修正";
        }
        return "";
    }
}
