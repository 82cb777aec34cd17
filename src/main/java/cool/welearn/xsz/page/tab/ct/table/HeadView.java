/*
 * The header row of the course table, made of a month label and seven weekday cells. bind must run
 * first: it stores the table, inflates the layout and gathers the seven cell layouts in order.
 * refreshHeader then fills the month and each cell's weekday name and date from the table's week
 * headers. It also highlights today's column and narrows or hides empty weekend columns, following
 * the table's compact setting.
 */
package cool.welearn.xsz.page.tab.ct.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.set.CtSetBean;

import app.timetable4.CourseTable;
import header.WeekDateHeader;
import column.DayColumn;
import picker.PickerDialogs;
import codec.ByteCodec;
import constants.AppConstants;
import common.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HeadView extends LinearLayout {

    public TextView monthText;
    /**
     * These hold the seven cells in layout order; the index of each one matches the index of its
     * week header.
     */
    public List<LinearLayout> weekdayLayouts;

    public CourseTable tableBean;
    public List<WeekDateHeader> days;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * bind must be called before refreshHeader, because that method reads tableBean, monthText and
     * weekdayLayouts, which are all set here.
     */
    public void bind(CourseTable bean) {
        this.tableBean = bean;
        this.days = this.tableBean.buildWeekHeaders();
        LayoutInflater.from(getContext()).inflate(R.layout.tab_ct_head, this);
        LinearLayout rootView = this.findViewById(R.id.ctHeadRoot);
        this.monthText = this.findViewById(R.id.headerMonth);
        this.weekdayLayouts = new ArrayList<>();
        this.weekdayLayouts.add(this.findViewById(R.id.weekdayDate1));
        this.weekdayLayouts.add(this.findViewById(R.id.weekdayDate2));
        this.weekdayLayouts.add(this.findViewById(R.id.weekdayDate3));
        this.weekdayLayouts.add(this.findViewById(R.id.weekdayDate4));
        this.weekdayLayouts.add(this.findViewById(R.id.weekdayDate5));
        this.weekdayLayouts.add(this.findViewById(R.id.weekdayDate6));
        this.weekdayLayouts.add(this.findViewById(R.id.weekdayDate7));
    }

    public void refreshHeader() {
        // The table's start time is a value in seconds, which is why the result is multiplied by
        // 1000.
        long beginTs = this.tableBean.ctInfo.getBeginTs();
        long weekIndex = this.tableBean.selectedWeek;
        // start of the shown week in milliseconds (604800 seconds per week)
        long weekTs = (weekIndex * 604800 + beginTs) * 1000L;
        String month;
        try {
            Calendar calendar = AppConstants.newCalendar();
            calendar.setTime(new Date(weekTs));
            // Calendar.MONTH is zero-based, so adding 1 turns January into 1.
            month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        } catch (Exception e) {
            e.printStackTrace();
            // If the date cannot be computed, the label falls back to month 1 instead of being
            // left empty.
            month = "1";
        }
        this.monthText.setText(month);
        // The headers are rebuilt on every refresh, so a change of week shows new dates; there
        // must be no more than seven, one for each cell.
        this.days = this.tableBean.buildWeekHeaders();
        for (int index = 0; index < this.days.size(); index++) {
            LinearLayout headItemView = this.weekdayLayouts.get(index);
            WeekDateHeader header = this.days.get(index);
            CtSetBean ctSet = this.tableBean.ctInfo.getCtSet();

            // Each cell is expected to hold its weekday text as child 0 and its date text as child
            // 1.
            TextView weekdayText = (TextView) headItemView.getChildAt(0);
            TextView dateText = (TextView) headItemView.getChildAt(1);
            weekdayText.setText(header.weekdayName);
            dateText.setText(header.date);
            // The column for today's weekday gets white text and the current-week background.
            if (PickerDialogs.getWeekday() == header.weekday) {
                weekdayText.setTextColor(this.getResources().getColor(R.color.white));
                dateText.setTextColor(this.getResources().getColor(R.color.white));
                headItemView.setBackgroundResource(R.drawable.biz_current_week);
            }
            // Saturday and Sunday columns
            boolean weekendColumn = header.weekday == 6 || header.weekday == 5;
            if (weekendColumn) {
                boolean noCourses = false;

                {
                    DayColumn col = this.tableBean.dayColumns.get(header.weekday);
                    if (col != null && col.cells.size() > 0) {
                        noCourses = false;
                    } else {
                        noCourses = true;
                    }
                }
                float weight = 1.0f;
                if (noCourses) {
                    // The compact and hide settings only apply to empty weekend days; a weekend
                    // day that has courses keeps weight 1.
                    if (ctSet.getCompact().isWeekendColumnCompact()) {
                        weight = 0.5f;
                        // In compact mode the short weekday name is shown; the fallback covers an
                        // index outside the short-name list.
                        weekdayText.setText(header.weekday >= 0 && header.weekday < DateUtils.shortWeekdayNames.size() ?
                                DateUtils.shortWeekdayNames.get(header.weekday) : "一");
                        // The date is cut to its last two characters, so a 5-character date keeps
                        // its 4th and 5th. Empty dates and one-character dates are left as they
                        // are.
                        dateText.setText(ByteCodec.isEmpty(header.date) || header.date.length() < 2 ?
                                header.date : header.date.substring(header.date.length() - 2));
                    } else if (ctSet.getCompact().isWeekendColumnHide()) {
                        // Weight 0 combined with width 0 collapses the column completely.
                        weight = 0;
                    }
                }
                // The width is 0 so that the weight alone sets each column's share of the row.
                headItemView.setLayoutParams(new LinearLayout.LayoutParams(
                        0, LayoutParams.MATCH_PARENT, weight));
            }
        }
    }
}
