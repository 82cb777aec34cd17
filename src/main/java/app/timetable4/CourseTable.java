/*
 * Builds the in-memory model of one week of the course timetable from the course-table data held
 * by CtManager. rebuild() splits course instances into those scheduled in selectedWeek and the
 * rest, places each active schedule as a CourseSlot in a per-weekday DayColumn, counts how many
 * slots cover each section, and merges overlapping slots within a day. buildWeekHeaders() produces
 * the Monday-to-Sunday date labels for the selected week, and refresh() re-reads the data and
 * rebuilds, keeping the selected week while the same table is in use. SectionTimeAdapter reads the
 * section loads through getSectionLoad.
 */
package app.timetable4;

import app.coursetable.ct.CtManager;

import app.timetable3.CourseSlot;

import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.model.ct.base.CtInfoBean;

import header.WeekDateHeader;

import column.DayColumn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import constants.AppConstants;

public class CourseTable {
    public CtInfoBean ctInfo;

    public boolean loaded = false;

    /**
     * Filled by rebuild(): courses with at least one schedule on selectedWeek, and all remaining
     * courses.
     */
    public List<CourseInstanceBean> currentCourses;
    public List<CourseInstanceBean> otherCourses;

    /**
     * Keyed by weekday index in ascending order; columns are created lazily by getDayColumn, so
     * days without slots are absent.
     */
    public Map<Integer, DayColumn> dayColumns;

    public int currentWeek = 0;
    public int selectedWeek = 0;
    /**
     * Per section index, how many slots of selectedWeek cover it; its size equals the table's
     * section count.
     */
    public List<Integer> sectionLoads;

    public CourseTable() {
        ctInfo = CtManager.getInstance().ctInfo;
        ctInfo.getCtSet();
        loaded = false;
        currentWeek = ctInfo.getCurrentWeekIndex();
        selectedWeek = currentWeek;
        this.rebuild();
    }

    public final void rebuild() {
        currentCourses = new ArrayList<>();
        otherCourses = new ArrayList<>();
        dayColumns = new TreeMap<>();
        sectionLoads = new ArrayList<>();

        for (int i = 0; i < ctInfo.getSectionCount(); i++) {
            sectionLoads.add(0);
        }

        for (CourseInstanceBean ci : ctInfo.getCiList().getCourseInstanceList()) {
            boolean onWeek = false;
            for (CourseScheduleBean cs : ci.getScheduleList()) {
                if (cs.isCourseOnWeek(selectedWeek)) {
                    DayColumn dayColumn = this.getDayColumn(cs.getWeekdayIndex());

                    CourseSlot cell = new CourseSlot(dayColumn.table, dayColumn.columnIndex, ci, cs);
                    dayColumn.cells.add(cell);

                    // Section ranges are inclusive, e.g. begin 2 and end 4 add one to indexes 2, 3
                    // and 4; indexes at or past the section count are skipped rather than growing
                    // the list.
                    for (int i = cs.getBeginSectionIndex(); i <= cs.getEndSectionIndex(); i++) {
                        if (i < ctInfo.getSectionCount()) {
                            sectionLoads.set(i, sectionLoads.get(i) + 1);
                        }
                    }
                    onWeek = true;
                }
            }
            if (onWeek) {
                currentCourses.add(ci);
            } else {
                otherCourses.add(ci);
            }
        }


        // 每天的解决冲突项
        for (int i = 0; i < 7; i++) {
            DayColumn dayColumn = dayColumns.get(i);
            if (dayColumn == null) {
                continue;
            }

            // 重复式解决冲突（最多 100 轮）
            for (int round = 0; round < 100; round++) {
                // 一对一比较课程块
                for (int j = 0; j < dayColumn.cells.size(); j++) {
                    // Each j clears its own flag, then merges into the first later slot that
                    // overlaps it, so entries move forward. E.g. A[1-2], B[4-5], C[2-4]: A merges
                    // into C giving C[1-4], then B overlaps that and yields C[1-5], one slot left.
                    CourseSlot si = dayColumn.cells.get(j);
                    si.conflict = false;
                    for (int k = j + 1; k < dayColumn.cells.size(); k++) {
                        CourseSlot sj = dayColumn.cells.get(k);

                        // 如果区间有冲突
                        boolean sameDay = (sj.weekdayIndex == si.weekdayIndex);
                        // Inclusive ranges overlap when each begins no later than the other ends,
                        // so touching ends such as [1-2] and [2-3] merge.
                        boolean jBeforeI = (sj.beginSection <= si.endSection);
                        boolean iBeforeJ = (sj.endSection >= si.beginSection);

                        boolean merged = false;
                        if (sameDay && jBeforeI && iBeforeJ) {
                            sj.beginSection = Math.min(sj.beginSection, si.beginSection);
                            sj.endSection = Math.max(sj.endSection, si.endSection);
                            sj.entries.addAll(si.entries);
                            merged = true;
                        }

                        if (merged) {
                            si.conflict = true;
                            break;
                        }
                    }
                }

                // Flagged slots are dropped; a round that drops nothing ends the loop. Each
                // continuing round removes at least one slot, so a day with n slots needs at most
                // n rounds and 100 caps larger days.
                ArrayList<CourseSlot> newCells = new ArrayList<>();
                for (CourseSlot s : dayColumn.cells) {
                    if (!s.conflict) {
                        newCells.add(s);
                    }
                }

                boolean removed = false;
                if (newCells.size() != dayColumn.cells.size()) {
                    removed = true;
                    dayColumn.cells = newCells;
                }

                if (!removed) {
                    break;
                }
            }
        }

        // Sorting comes after merging so the merged ranges decide CourseSlot's natural order; only
        // weekday keys 0 to 6 are merged and sorted.
        for (int i = 0; i < 7; i++) {
            DayColumn dayColumn = dayColumns.get(i);
            if (dayColumn == null) {
                continue;
            }

            Collections.sort(dayColumn.cells);
        }
    }

    public List<WeekDateHeader> buildWeekHeaders() {
        List<WeekDateHeader> weekDates = new ArrayList<>();

        // Offset in weeks from today's week; negative for earlier weeks.
        int bias = this.selectedWeek - this.currentWeek;

        List<String> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar cal = AppConstants.newCalendar();
            cal.setTime(new Date());
            // Sunday is moved back to Saturday so it belongs to the week starting on the preceding
            // Monday.
            if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
                cal.add(Calendar.DATE, -1);
            }
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            // Calendar.MONDAY is 2 and DAY_OF_WEEK runs 1 (Sunday) to 7, so this lands on that
            // week's Monday plus i days plus bias weeks; e.g. a Wednesday (4) with bias 1 and i 0
            // adds 2 - 4 + 7 = 5 days, reaching next Monday.
            cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - cal.get(Calendar.DAY_OF_WEEK) + i + bias * 7);
            // Labels are month/day formatted in the GMT+8 zone.
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            list.add(formatter.format(cal.getTime()));
        }

        for (int i = 0; i < 7; i++) {
            weekDates.add(new WeekDateHeader(i, list.get(i)));
        }
        return weekDates;
    }

    public int getSectionLoad(int sectionIndex) {
        // Indexes beyond the counted sections report load 1, so the adapter treats such rows as
        // occupied and never shrinks them.
        return sectionIndex < sectionLoads.size() ? sectionLoads.get(sectionIndex) : 1;
    }

    public DayColumn getDayColumn(int dayIndex) {
        DayColumn dayColumn = dayColumns.get(dayIndex);
        if (dayColumn == null) {
            // New columns are tied to the current selectedWeek, which is why rebuild() clears
            // dayColumns before placing slots.
            dayColumn = new DayColumn(this, selectedWeek, dayIndex);
            dayColumns.put(dayIndex, dayColumn);
        }
        return dayColumn;
    }

    public void refresh() {
        // The old table id is captured before ctInfo is replaced; only a change of table resets
        // the selected week, so a browsed week survives a refresh of the same table.
        long ctId = ctInfo.getCtId();

        this.ctInfo = CtManager.getInstance().ctInfo;
        ctInfo.getCtSet();

        currentWeek = ctInfo.getCurrentWeekIndex();
        if (ctId != ctInfo.getCtId()) {
            selectedWeek = currentWeek;
        }

        this.rebuild();
    }

}
