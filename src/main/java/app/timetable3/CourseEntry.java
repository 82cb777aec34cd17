/*
 * Pairs one course instance with one of its schedules and takes the table's cell-content settings.
 * CourseCellView reads these settings to decide whether the teacher and classroom appear in the
 * cell text.
 */
package app.timetable3;

import app.timetable4.CourseTable;

import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.ct.set.CellContentBean;

public class CourseEntry {
    public CellContentBean content;
    public CourseInstanceBean courseInstance;
    public CourseScheduleBean schedule;

    public CourseEntry(
            CourseTable visualTable,
            CourseInstanceBean courseInstance,
            CourseScheduleBean schedule){
        this.content = visualTable.ctInfo.getCtSet().getCell().getContent();
        this.courseInstance = courseInstance;
        this.schedule = schedule;
    }
}
