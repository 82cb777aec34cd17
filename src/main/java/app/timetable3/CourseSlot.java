/*
 * Represents one block of a timetable column: a weekday and an inclusive range of sections taken
 * from the first schedule, plus the entries that share it. It starts with one entry, and its
 * entries list is public and open for more.
 */
package app.timetable3;

import app.timetable4.CourseTable;

import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.model.cs.CourseScheduleBean;

import java.util.ArrayList;
import java.util.List;

public class CourseSlot implements Comparable{
    public CourseTable table;

    public int columnIndex;
    public int weekdayIndex;
    public int beginSection;
    public int endSection;

    public boolean conflict;
    public List<CourseEntry> entries;

    public CourseSlot(
            CourseTable visualTable, int column,
            CourseInstanceBean courseInstance,
            CourseScheduleBean courseSchedule) {
        this.table = visualTable;
        this.columnIndex = column;

        this.weekdayIndex = courseSchedule.getWeekdayIndex();
        this.beginSection = courseSchedule.getBeginSectionIndex();
        this.endSection = courseSchedule.getEndSectionIndex();

        this.entries = new ArrayList<>();
        CourseEntry courseEntry = new CourseEntry(table, courseInstance, courseSchedule);
        this.entries.add(courseEntry);
    }

    public int getCellCount(){
        return this.entries.size();
    }

    /**
     * Orders by begin section, then end section: (2,3) comes before (2,5), since 3 - 5 = -2. An
     * object that isn't a CourseSlot throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        CourseSlot oSlot = (CourseSlot) o;
        if(this.beginSection != oSlot.beginSection){
            return this.beginSection - oSlot.beginSection;
        }
        return this.endSection - oSlot.endSection;
    }
}
