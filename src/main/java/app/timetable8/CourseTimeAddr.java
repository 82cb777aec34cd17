/*
 * Parses one space-separated fragment such as "1-16 一3-4 A101(x)" into week range "1-16", weekday
 * "一", section range "3-4" and room "A101", and builds the key "1-16一3-4" used to merge rooms
 * sharing a time.
 */
package app.timetable8;

import lombok.Data;

/**
 * 课程的时间和地点信息
 * 每个课程均有（星期几、第几节课、第几周、哪个教室）的四种信息。
 */
@Data
public class CourseTimeAddr {
    /**
     * 时间地点的唯一Key = weekNo + weekday + section
     * 用于合并同一时间的多个教室：时间相同时，将多个教室名放在一起
     */
    public String timeAddrKey = "";

    public String weekNoRange = "";
    public String weekdayName = "";
    public String sectionRange = "";
    public String classRoomName = "";

    public CourseTimeAddr(String courseTimeAddr){
        // Fewer than three tokens throw on items[1] or items[2]; a double space yields an empty
        // token in the middle.
        String[] items = courseTimeAddr.trim().split(" ");
        weekNoRange = items[0];
        weekdayName = items[1].substring(0, 1);
        sectionRange = items[1].substring(1);

        int idxParenthesis = items[2].indexOf("(");
        // 无“(”时，取整个字符串
        classRoomName = idxParenthesis < 0 ? items[2] : items[2].substring(0, idxParenthesis);
        timeAddrKey = weekNoRange + weekdayName + sectionRange;
    }

}
