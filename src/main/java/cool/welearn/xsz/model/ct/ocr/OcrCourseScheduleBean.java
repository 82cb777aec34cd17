/*
 * One recognized class session, holding the room, teacher, week range, weekday and section range
 * as text, with its own OCR status and description. The static validators check the text format of
 * section and week ranges. The getters show placeholder text when the room or teacher is empty.
 */
package cool.welearn.xsz.model.ct.ocr;

import codec.ByteCodec;

import java.io.Serializable;

public class OcrCourseScheduleBean implements Serializable {
    private String classRoomName = ""; // 教室名
    private String teacherName = ""; // 教师名
    private String weekRange = ""; // 周范围，例如 20-27，35-39
    private String weekRangeFlag = ""; // 周范围标志，全周、单周、双周等
    private String weekdayName = ""; // 星期几，例如 星期五
    private String sectionRange = ""; // 节次范围，例如 3-4

    /**
     * Defaults to the empty string, which OcrBase maps to an empty hint. isOcrPass treats it as
     * passed.
     */
    private String ocrStatus = ""; // ocr状况
    private String ocrDesc = ""; // ocr状况描述

    /**
     * Accepts text in the form "a-b" where a is not greater than b. For example, "3-4节" becomes
     * "3-4" and is accepted, while "5-3" and "3" are rejected.
     */
    public static boolean isSectionRangeValid(String ocrSectionRange) {
        if (ByteCodec.isEmpty(ocrSectionRange)) {
            return false;
        }
        //去掉节次的汉字
        ocrSectionRange = ocrSectionRange.replaceAll("节", "");
        //去掉空格
        ocrSectionRange = ocrSectionRange.trim();
        //合法性判断
        String numbers[] = ocrSectionRange.split("-");
        if (numbers.length != 2) {
            return false;
        }
        if (!ByteCodec.isDigits(numbers[0])) {
            return false;
        }
        if (!ByteCodec.isDigits(numbers[1])) {
            return false;
        }
        if (Integer.parseInt(numbers[0]) > Integer.parseInt(numbers[1])) {
            return false;
        }
        return true;
    }

    /**
     * Each comma-separated part must be a range in the form "a-b" with a not greater than b. For
     * example, "1-8周, 10-16周" passes. An empty input is rejected.
     */
    public static boolean isWeekRangeValid(String ocrWeekRangeRaw) {
        if (ByteCodec.isEmpty(ocrWeekRangeRaw)) {
            return false;
        }
        // The split uses only the ASCII comma. A full-width comma stays inside a part, so the dash
        // split gives more than two pieces and the part is rejected.
        String[] weekGroup = ocrWeekRangeRaw.split(",");
        for (String weekStr : weekGroup) {
            //去掉周的汉字
            weekStr = weekStr.replaceAll("周", "");
            //去掉空格
            weekStr = weekStr.trim();
            //合法性判断
            String numbers[] = weekStr.split("-");
            if (numbers.length != 2) {
                return false;
            }
            if (!ByteCodec.isDigits(numbers[0])) {
                return false;
            }
            if (!ByteCodec.isDigits(numbers[1])) {
                return false;
            }
            if (Integer.parseInt(numbers[0]) > Integer.parseInt(numbers[1])) {
                return false;
            }
        }
        return true;
    }

    public String getClassRoomName() {
        // Empty text is replaced by a placeholder for display, while the field itself stays empty.
        return classRoomName.length() > 0 ? classRoomName : "教室未知";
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
            return getOcrStatusHint() + "，" + desc;
        }
    }

    public String getOcrStatusHint() {
        return OcrBase.getOcrStatusHint(ocrStatus);
    }

    public String getSectionRange() {
        return sectionRange;
    }

    public String getTeacherName() {
        return teacherName.length() > 0 ? teacherName : "教师未知";
    }

    public String getWeekRange() {
        return weekRange;
    }

    public String getWeekRangeFlag() {
        return weekRangeFlag;
    }

    public String getWeekdayName() {
        return weekdayName;
    }

    public boolean isOcrDescEmpty() {
        return ocrDesc == null || ocrDesc.length() <= 0;
    }

    public boolean isOcrPass() {
        return !ocrStatus.equals(OcrBase.OcrStatus_Error);
    }

    public boolean isWeekRangeFlagFull() {
        // Exact match with the full-week text. Any other flag text counts as not full.
        return weekRangeFlag.equals("全周");
    }

    public void resetOcrResult() {
        setOcrStatus(OcrBase.OcrStatus_Normal);
        setOcrDesc("");
    }

    public void setClassRoomName(String classRoomName) {
        this.classRoomName = classRoomName;
    }

    public void setOcrDesc(String ocrDesc) {
        this.ocrDesc = ocrDesc;
    }

    public void setOcrStatus(String ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public void setSectionRange(String section) {
        this.sectionRange = section;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setWeekRange(String weekRange) {
        this.weekRange = weekRange;
    }

    public void setWeekRangeFlag(String weekRangeFlag) {
        this.weekRangeFlag = weekRangeFlag;
    }

    public void setWeekdayName(String weekdayName) {
        this.weekdayName = weekdayName;
    }


}
