/*
 * Data holder whose text fields default to empty strings and whose weekday and section indexes
 * default to zero until set.
 */
package app.course;

import lombok.Data;

@Data
public class CsInfo {
    public String courseName = "";
    public boolean isTest = false;
    public String teacherName = "";
    public String classRoomName = "";
    public String weekNoRange = "";
    public String weekNoRangePrefix = "";

    public int weekdayIndex = 0;
    public int sectionIndexBegin = 0;
    public int sectionIndexEnd = 0;
}
