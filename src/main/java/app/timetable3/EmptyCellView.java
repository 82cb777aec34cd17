/*
 * Fills an empty section of a timetable column with a tappable placeholder. Its height comes from
 * the table's cell height setting, reduced when the section has no courses and the compact
 * settings ask for it. The first tap hides any shown add-course hints through the table view and
 * reveals this cell's hint. A tap while the hint is showing opens the add-course page for this
 * column and section. Taps do nothing while the table's loaded flag is set.
 */
package app.timetable3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.timetable4.CourseTable;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.set.CtSetBean;
import cool.welearn.xsz.page.ci.AddCiActivity;
import cool.welearn.xsz.page.tab.ct.table.TableView;

public class EmptyCellView extends LinearLayout implements View.OnClickListener {
    public TableView tableView;
    public CourseTable table;
    public CtSetBean ctSet;

    public LinearLayout rootView;
    public LinearLayout hintView;

    public int columnIndex;
    public int sectionIndex;

    public EmptyCellView(Context context, TableView tableView, CourseTable courseTable,
                         int column, int section) {
        super(context);
        this.tableView = tableView;
        this.table = courseTable;
        this.ctSet = this.table.ctInfo.getCtSet();
        this.columnIndex = column;
        this.sectionIndex = section;
        LayoutInflater.from(context).inflate(R.layout.tab_ct_table_cell_empty,this);

        this.rootView = findViewById(R.id.addCourseRootView);
        this.rootView.setOnClickListener(this);
        this.hintView = findViewById(R.id.addCourseHintView);
        ImageView scheduleHintIcon = findViewById(R.id.addCourseHintIcon);

        //校准高度
        this.ctSet = this.table.ctInfo.getCtSet();
        int cellHeight = ctSet.getCell().getHeightValue(this.getContext());
        if(this.table.getSectionLoad(this.sectionIndex) <= 0){
            // Compact is checked before hide, so when both are on the row is halved: 60 becomes
            // 30, and 61 also becomes 30 by integer division.
            if(ctSet.getCompact().isEmptyRowCompact()){
                cellHeight /= 2;
            }else
            if(ctSet.getCompact().isEmptyRowHide()){
                // A hidden empty row takes no height.
                cellHeight = 0;
            }
        }
        //设置空白格子高度
        LayoutParams params = (LayoutParams) this.rootView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = cellHeight;
        this.rootView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        if (this.table.loaded){
            return;
        }
        // Only the root view's id is handled; other ids are ignored.
        switch (v.getId()){
            case R.id.addCourseRootView:
                if(this.hintView.getVisibility() == VISIBLE){
                    // Passes the table id along with this cell's column and section.
                    AddCiActivity.start(EmptyCellView.this.getContext(), EmptyCellView.this.table.ctInfo.getCtId(),
                            EmptyCellView.this.columnIndex, EmptyCellView.this.sectionIndex);
                    EmptyCellView.this.tableView.hideAddCourseHints();
                }else{
                    EmptyCellView.this.tableView.hideAddCourseHints();
                    EmptyCellView.this.hintView.setVisibility(VISIBLE);
                }
                break;
        }
    }
}
