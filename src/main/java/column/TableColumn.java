package column;

import android.widget.LinearLayout;

import app.timetable4.CourseTable;

import cool.welearn.xsz.model.ct.set.CtSetBean;
import cool.welearn.xsz.page.tab.ct.table.TableView;

/**
 * One weekday column of the week grid: the vertical container the cells go into, its weekday
 * index (0 = Monday .. 6 = Sunday) and the table state it is drawn from. ctSet is refreshed by
 * TableView.refreshColumns before each redraw.
 */
public class TableColumn {

    public final TableView tableView;
    public final LinearLayout container;
    public final int columnIndex;
    public final CourseTable table;
    public CtSetBean ctSet;

    public TableColumn(TableView tableView, LinearLayout container, int columnIndex, CourseTable table) {
        this.tableView = tableView;
        this.container = container;
        this.columnIndex = columnIndex;
        this.table = table;
        this.ctSet = table.ctInfo.getCtSet();
    }
}
