/*
 * Splits a time/place string on ASCII commas, parses each part as a CourseTimeAddr and keeps one
 * entry per time key, so parts at the same time collapse into one entry whose rooms are listed
 * together.
 */
package app.timetable8;

import java.util.HashMap;

import lombok.Data;

/**
 * 课程的时间和地点信息，列表
 */
@Data
public class CourseTimeAddrList {
    public HashMap<String, CourseTimeAddr> mapCourseTimeAddr = null;

    /**
     * 解析字符串，转为Map对象
     * @param courseTimeAddr 课程时间、地点字符串，多个以“,”分割
     */
    public CourseTimeAddrList(String courseTimeAddr){
        mapCourseTimeAddr = new HashMap<>();
        String[] items = courseTimeAddr.split(",");
        for (String iterItem : items){
            CourseTimeAddr courseAddrInfo = new CourseTimeAddr(iterItem);
            CourseTimeAddr courseAddrInfo_last = mapCourseTimeAddr.get(courseAddrInfo.timeAddrKey);
            if ( null == courseAddrInfo_last ){
                mapCourseTimeAddr.put(courseAddrInfo.timeAddrKey, courseAddrInfo);
            }
            else {
                //时间相同，则把教室名追加到已有对象上
                courseAddrInfo_last.classRoomName += "，" + courseAddrInfo.classRoomName;
            }
        }
    }
}
