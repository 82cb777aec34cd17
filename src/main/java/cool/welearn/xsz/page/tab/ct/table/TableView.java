/*
 * The body of the course table: seven day columns, each a vertical stack of course cells and empty
 * one-section cells. setup stores the table and creates one column per weekday index from 0 to 6.
 * refreshColumns rebuilds every column's children from the table's day data and sizes empty
 * weekend columns the same way the header does. hideAddCourseHints acts only on the empty cells
 * that exist at the time it is called.
 */
package cool.welearn.xsz.page.tab.ct.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cool.welearn.xsz.R;

import app.timetable3.CourseCellView;
import app.timetable3.CourseSlot;
import app.timetable3.EmptyCellView;

import column.TableColumn;

import app.timetable4.CourseTable;

import java.util.ArrayList;
import java.util.List;

public class TableView extends LinearLayout {

    public List<TableColumn> columns;
    public CourseTable tableBean;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The hints are made invisible, not gone, so the empty cells keep their height; a later
     * refreshColumns builds new cells with their hints back.
     */
    public void hideAddCourseHints() {
        for (TableColumn column : this.columns) {
            for (int i = 0; i < column.container.getChildCount(); i++) {
                View child = column.container.getChildAt(i);
                if (child instanceof EmptyCellView) {
                    View addCourseHintView = child.findViewById(R.id.addCourseHintView);
                    addCourseHintView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * This must run before refreshColumns or hideAddCourseHints, because both of them iterate the
     * columns list created here.
     */
    public void setup(CourseTable tableBean) {
        this.tableBean = tableBean;
        LayoutInflater.from(getContext()).inflate(R.layout.tab_ct_table, this);
        LinearLayout rootView = this.findViewById(R.id.table);

        this.columns = new ArrayList<>();
        this.columns.add(new TableColumn(this, this.findViewById(R.id.column1),
                0, this.tableBean));
        this.columns.add(new TableColumn(this, this.findViewById(R.id.column2),
                1, this.tableBean));
        this.columns.add(new TableColumn(this, this.findViewById(R.id.column3),
                2, this.tableBean));
        this.columns.add(new TableColumn(this, this.findViewById(R.id.column4),
                3, this.tableBean));
        this.columns.add(new TableColumn(this, this.findViewById(R.id.column5),
                4, this.tableBean));
        this.columns.add(new TableColumn(this, this.findViewById(R.id.column6),
                5, this.tableBean));
        this.columns.add(new TableColumn(this, this.findViewById(R.id.column7),
                6, this.tableBean));
    }

    public void refreshColumns() {

        for (TableColumn column : this.columns) {
            // The settings are read again on every refresh, so a change to the compact mode takes
            // effect.
            column.ctSet = column.table.ctInfo.getCtSet();
            // Every child is removed, so each refresh rebuilds the column from scratch.
            column.container.removeAllViews();

            List<CourseSlot> cells = column.table.getDayColumn(column.columnIndex).cells;

            {
                float weight = 1.0f;
                // weekend columns
                if (column.columnIndex >= 5) {
                    // The weight rules match HeadView, so that the header cells and the body
                    // columns keep the same widths.
                    if (cells.size() <= 0 && column.ctSet.getCompact().isWeekendColumnCompact()) {
                        weight = 0.5f;
                    } else if (cells.size() <= 0 && column.ctSet.getCompact().isWeekendColumnHide()) {
                        weight = 0;

                    }
                }
                column.container.setLayoutParams(new LayoutParams(
                        0, LayoutParams.MATCH_PARENT, weight));
            }

            // The cells must be sorted by section and must not overlap. Each gap before a cell,
            // counted from the end of the previous cell (or from 0 for the first), is filled with
            // one empty cell per section.
            for (int slotIndex = 0; slotIndex < cells.size(); slotIndex++) {
                CourseSlot cellBean = cells.get(slotIndex);
                int gapEnd = cellBean.beginSection;

                int gapSection = 0;
                if (slotIndex > 0) {
                    gapSection = cells.get(slotIndex - 1).endSection + 1;
                } else {
                    gapSection = 0;
                }
                // Example: with cells at sections 2-3 and 5, this loop adds empty cells 0 and 1,
                // then after the first course adds empty cell 4.
                while (gapSection < gapEnd) {
                    int sectionIndex = gapSection++;
                    column.container.addView(
                            new EmptyCellView(column.container.getContext(), column.tableView, column.table,
                                    column.columnIndex, sectionIndex));
                }
                column.container.addView(
                        new CourseCellView(column.container.getContext(), column.tableView, column.table,
                                cellBean));
            }
            // The empty cells after the last course continue up to the table's section count; with
            // a count of 8 and a last course ending at section 5, sections 6 and 7 are added.
            int beginIndexEmpty = 0;
            if (cells.size() > 0) {
                beginIndexEmpty = cells.get(cells.size() - 1).endSection + 1;
            } else {
                beginIndexEmpty = 0;
            }
            // When a column has no cells, this loop fills the whole column with empty cells, from
            // section 0 upward.
            for (int i = beginIndexEmpty; i < column.table.ctInfo.getSectionCount(); i++) {
                column.container.addView(
                        new EmptyCellView(column.container.getContext(), column.tableView, column.table,
                                column.columnIndex, i));
            }
        }
    }
}
