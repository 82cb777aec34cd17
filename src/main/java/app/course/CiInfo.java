/*
 * Holds one course's descriptive text fields and a list of CsInfo entries. Lombok @Data generates
 * accessors, equals, hashCode and toString, and every string starts empty rather than null.
 */
package app.course;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CiInfo {
    public String campus = "";
    public String courseName = "";
    public String weekNoRange = "";
    public String classRoomName = "";
    public String courseTime = "";
    public String credit = "";
    public String courseHour = "";
    public String courseHourWeek = "";
    public String courseHourWeekTest = "";
    public String examManner = "";
    public String teacherName = "";
    public String selectManner = "";
    public String remark = "";
    public boolean isTest = false;

    public List<CsInfo> csList = new ArrayList<>();
}
