/*
 * Describes one time slot of a course: room, teacher, weekday, section range and the weeks it
 * meets. The setters skip unusable input rather than storing it. Null text is ignored, and
 * out-of-range indices are logged and dropped so the previous value stays.
 */
package com.velnovik.parser.html.bean;

import core.parser.engine.base.util.ParamLog;

import logging.api.AppLogger;
import logging.api.AppLoggerFactory;

import lombok.Data;
import lombok.ToString;

import java.util.HashSet;
import java.util.Set;

@Data
@ToString
public class CourseSchedule {
    /**
     * Used only for the weekday range warning; section index checks report through ParamLog
     * instead.
     */
    private static final AppLogger log = AppLoggerFactory.getLogger(CourseSchedule.class);
    /**
     * 教室名
     */
    private String classRoomName = "";
    /**
     * 教师名
     */
    private String teacherName = "";
    /**
     * 星期索引,取值0-6
     */
    private Integer weekdayIndex = 0;
    /**
     * 开始节点的索引值
     */
    private int beginSectionIndex = 0;
    /**
     * 结束节点的索引值
     */
    private int endSectionIndex = 0;
    /**
     * 「第几周」的索引，不重复
     */
    private Set<Integer> weekIndexList = new HashSet<>();

    public void setClassRoomName(String classRoomName) {
        if (classRoomName == null) {
            return;
        }
        this.classRoomName = classRoomName;
    }

    public void setTeacherName(String teacherName) {
        if (teacherName == null) {
            return;
        }
        this.teacherName = teacherName;
    }

    public void setWeekdayIndex(Integer weekdayIndex) {
        // Null becomes 0, the default. A value outside 0-6, for example 7, logs a warning and
        // keeps the current value.
        if (weekdayIndex == null) {
            weekdayIndex = 0;
        } else if (weekdayIndex < 0 || weekdayIndex > 6) {
            log.warn("解析参数异常:weekdayIndex,超出限制");
            return;
        }
        this.weekdayIndex = weekdayIndex;
    }

    public void setBeginSectionIndex(int beginSectionIndex) {
        // A negative value such as -1 is recorded via ParamLog and the old value is kept, while 0
        // is accepted.
        if (beginSectionIndex < 0) {
            ParamLog.record("beginSectionIndex,小于0");
            return;
        }
        this.beginSectionIndex = beginSectionIndex;
    }

    public void setEndSectionIndex(int endSectionIndex) {
        if (endSectionIndex < 0) {
            ParamLog.record("endSectionIndex,小于0");
            return;
        }
        this.endSectionIndex = endSectionIndex;
    }
}
