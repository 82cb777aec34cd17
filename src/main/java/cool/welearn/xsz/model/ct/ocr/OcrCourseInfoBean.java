/*
 * One recognized course, made of a name, its list of schedules and its own OCR status and
 * description. The hint methods add the description to OcrBase's status text, and resetOcrResult
 * marks the course Normal with no description.
 */
package cool.welearn.xsz.model.ct.ocr;

import codec.ByteCodec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OcrCourseInfoBean implements Serializable {
    private String courseName;  // 课程名
    private List<OcrCourseScheduleBean> scheduleList; // 上课安排

    /**
     * Starts null, which OcrBase treats as success when building a hint.
     */
    private String ocrStatus;
    private String ocrDesc;

    public void addSchedule(OcrCourseScheduleBean scheduleBean) {
        // Built on first add, so getScheduleList stays null until a schedule is added or a list is
        // set.
        if (scheduleList == null) {
            scheduleList = new ArrayList<>();
        }
        scheduleList.add(scheduleBean);
    }

    public String getCourseName() {
        return courseName;
    }

    public String getOcrDesc() {
        return ocrDesc;
    }

    public String getOcrStatus() {
        return ocrStatus;
    }

    public String getOcrStatusDescHint() {
        String desc = getOcrDesc();
        if (ByteCodec.isEmpty(desc)) {
            return getOcrStatusHint();
        } else {
            // Joins the parts with a full-width comma. For example, Hint with the description "X"
            // gives "识别偏差：需要核对，X".
            return getOcrStatusHint() + "，" + desc;
        }
    }

    public String getOcrStatusHint() {
        return OcrBase.getOcrStatusHint(ocrStatus);
    }

    public List<OcrCourseScheduleBean> getScheduleList() {
        return scheduleList;
    }

    public boolean isOcrDescEmpty() {
        return ocrDesc == null || ocrDesc.length() <= 0;
    }

    public boolean isOcrPass() {
        // Only Error fails. Hint and Checked both count as passed.
        return !ocrStatus.equals(OcrBase.OcrStatus_Error);
    }

    public void resetOcrResult() {
        setOcrStatus(OcrBase.OcrStatus_Normal);
        setOcrDesc("");
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setOcrDesc(String ocrDesc) {
        this.ocrDesc = ocrDesc;
    }

    public void setOcrStatus(String ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public void setScheduleList(List<OcrCourseScheduleBean> scheduleList) {
        this.scheduleList = scheduleList;
    }
}
