/*
 * Renders one timetable slot as a cell view. The constructor inflates the cell layout and joins
 * each entry's course name into the hint text, adding teacher and classroom when the table's cell
 * settings ask for them. It shows a count badge for shared slots, sizes the cell to the slot's
 * section span and tints it with the first course's colors. A tap opens the slot's course list
 * when it holds several entries, or the single course's detail page otherwise. Taps do nothing
 * while the table's loaded flag is set.
 */
package app.timetable3;

import app.storage.IntentObjectStore;

import app.timetable4.CourseTable;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.model.ct.set.CtSetBean;
import cool.welearn.xsz.page.ci.DetailCiActivity;
import cool.welearn.xsz.page.tab.ct.ci.CellCiListActivity;
import cool.welearn.xsz.page.tab.ct.table.TableView;

public class CourseCellView extends ConstraintLayout implements View.OnClickListener {
    public CourseTable table;
    public CtSetBean ctSet;
    public CourseSlot slot;

    public ConstraintLayout cellRootLayout;
    public TextView courseHintView;
    public TextView courseCountView;

    /**
     * Needs a table whose ctInfo, course-table set and cell settings are all non-null; tableView
     * is not stored.
     */
    public CourseCellView(Context context, TableView tableView, CourseTable visualTable , CourseSlot cell) {
        super(context);
        this.table = visualTable;
        this.ctSet = this.table.ctInfo.getCtSet();
        this.slot = cell;
        // Inflating into this makes the layout's views children of this cell, so the findViewById
        // calls below work.
        LayoutInflater.from(context).inflate(R.layout.tab_ct_table_cell,this);

        this.cellRootLayout = findViewById(R.id.cellRootLayout);
        cellRootLayout.setOnClickListener(this);

        this.courseHintView = findViewById(R.id.courseHint);
        this.courseCountView = findViewById(R.id.courseCount);

        this.ctSet = this.table.ctInfo.getCtSet();
        //show content
        String courseHint = "";
        // For example, two entries with teacher and classroom shown give Math(T1)@R1；Art(T2)@R2,
        // with no separator after the last.
        for (int i = 0; i < this.slot.entries.size(); i++) {
            CourseEntry entry = this.slot.entries.get(i);
            String courseName = entry.courseInstance.getCourseName();
            if (entry.content.isTeacher()) {
                courseName = courseName + "(" + entry.schedule.getTeacherName() + ")";
            }
            if (entry.content.isClassroom()) {
                courseName = courseName + "@" + entry.schedule.getClassRoomName();
            }
            courseHint = courseHint + courseName;
            // entries are separated by a full-width semicolon
            if (i != this.slot.entries.size() - 1) {
                courseHint = courseHint + "\uff1b";
            }
        }
        this.courseHintView.setText(courseHint);
        // The size is applied in sp, so it follows the user's font scale.
        float textSizeValue = ctSet.getCell().getTextSizeValue();
        Log.i("CellView", "course hint size: " + textSizeValue);
        this.courseHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeValue);
        this.courseHintView.setTextAlignment(ctSet.getCell().getTextAlign().getTextAlignment());
        this.courseHintView.setGravity(ctSet.getCell().getTextAlign().getTextGravity());

        //show count
        courseCountView.setText(String.valueOf(this.slot.getCellCount()));
        //show count
        if(this.slot.getCellCount() > 1){
            // The badge appears only when more than one entry shares the slot.
            courseCountView.setVisibility(VISIBLE);
        }else{
            courseCountView.setVisibility(GONE);
        }
        //calc cell height
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.cellRootLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The section span is inclusive: sections 3 to 4 give 2, so the cell is two single-cell
        // heights tall.
        int cellLength = this.slot.endSection - this.slot.beginSection + 1;
        int cellHeight = ctSet.getCell().getHeightValue(this.getContext()) * cellLength;
        params.height = cellHeight;
        this.cellRootLayout.setLayoutParams(params);
        //show color
        CourseInstanceBean courseInstance =
                this.slot.entries.size() > 0 ? this.slot.entries.get(0).courseInstance : null;
        // An empty slot keeps the layout's own background colors.
        if(courseInstance != null) courseInstance.getCourseSet().setViewBgColor(this.cellRootLayout);
        // The layout must supply a background drawable; its alpha comes from the cell opacity
        // setting.
        this.cellRootLayout.getBackground().setAlpha(ctSet.getCell().getOpaqueValue());
    }

    @Override
    public void onClick(View v) {
        if (this.table.loaded){
            return;
        }
        // A slot with several entries is passed to the list page through IntentObjectStore under
        // Key_cellBean.
        if(this.slot.getCellCount() > 1){
            Context context = CourseCellView.this.getContext();
            Intent intent = new Intent(context, CellCiListActivity.class);
            IntentObjectStore.putObject(intent, "Key_cellBean", this.slot);
            context.startActivity(intent);
        }else{
            Context context = CourseCellView.this.getContext();
            long ctId = this.table.ctInfo.getCtId();
            CourseSlot cell = this.slot;
            // An empty slot sends an empty course id.
            String courseId = cell.entries.size() > 0 ? cell.entries.get(0).courseInstance.getCourseId() : "";
            DetailCiActivity.start(context, ctId, courseId);
        }
    }


}
