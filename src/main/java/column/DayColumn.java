package column;

import app.timetable3.CourseSlot;
import app.timetable4.CourseTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The course blocks of one weekday (0 = Monday .. 6 = Sunday) in the week the table shows.
 * CourseTable fills cells, merges overlapping blocks and sorts them.
 */
public class DayColumn {
    public final CourseTable table;
    public final int week;
    public final int columnIndex;
    public List<CourseSlot> cells;

    public DayColumn(CourseTable table, int week, int columnIndex) {
        this.table = table;
        this.week = week;
        this.columnIndex = columnIndex;
        this.cells = new ArrayList<>();
    }
}
