/*
 * Weekly timetable widget: the constructor inflates a seven-column layout and keeps a reference to
 * each column, and the two methods prepare and draw one column's items. mergeSchedules folds a
 * day's courses into groups whose section ranges overlap. fillSections turns a list of items into
 * a vertical run of cells: one course cell per item, with empty cells padding every gap up to a
 * given section count. Section indexes are 0-based, and both methods depend on the list being
 * ordered by begin section, because each item is compared only with its neighbour or the last
 * group.
 */
package cool.welearn.xsz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.CIScheduleListItemBean;

import e.a.a.d.CourseCellView;
import e.a.a.d.EmptyCellView;
import e.a.a.j.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CtTableView extends LinearLayout {
    public Context context;
    /**
     * Passed unchanged to every cell that fillSections creates.
     */
    public String tag;
    /**
     * column1 to column7 are looked up by the ids liner1 to liner7 once the layout is inflated.
     */
    public LinearLayout column1;
    public LinearLayout column2;
    public LinearLayout column3;
    public LinearLayout column4;
    public LinearLayout column5;
    public LinearLayout column6;
    public LinearLayout column7;
    public LayoutInflater mInflater;

    public CtTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children. This must happen before the
        // findViewById calls below, or they return null.
        mInflater.inflate(R.layout.layout_container_cttable, this);

        column1 = findViewById(R.id.liner1);
        column2 = findViewById(R.id.liner2);
        column3 = findViewById(R.id.liner3);
        column4 = findViewById(R.id.liner4);
        column5 = findViewById(R.id.liner5);
        column6 = findViewById(R.id.liner6);
        column7 = findViewById(R.id.liner7);
    }

    /**
     * Merges the schedules of one day whose sections overlap the previous one into a single item.
     */
    public final List<CIScheduleListItemBean> mergeSchedules(List<CIScheduleListItemBean> ciInfoListPerDay) {
        List<CIScheduleListItemBean> scheduleList = new ArrayList<>();
        // Logs the whole input list as JSON at debug level on every call.
        Log.d("ciWeekInfo",JsonUtils.toJson(ciInfoListPerDay));


        if (!ciInfoListPerDay.isEmpty()) {
            // The first item opens the first group. Groups are the input beans themselves,
            // modified in place, so the caller's objects get new list fields and possibly a
            // widened end section.
            CIScheduleListItemBean scheduleItem = ciInfoListPerDay.get(0);

            ArrayList<String> classRoomList = new ArrayList<>();
            classRoomList.add(scheduleItem.getClassRoomName());
            scheduleItem.setClassRoomList(classRoomList);

            ArrayList<Integer> benginSectionList = new ArrayList<>();
            benginSectionList.add(scheduleItem.getBeginSectionIndex());
            scheduleItem.setBeginSectionIndexList(benginSectionList);

            ArrayList<Integer> endSectionList = new ArrayList<>();
            endSectionList.add(scheduleItem.getEndSectionIndex());
            scheduleItem.setEndSectionIndexList(endSectionList);

            ArrayList<String> teacherNameList = new ArrayList<>();
            teacherNameList.add(scheduleItem.getTeacherName());
            scheduleItem.setTeacherNameList(teacherNameList);

            scheduleList.add(scheduleItem);
            // Number of items in the current group; it restarts at 1 when a new group opens.
            int mergeNum = 1;
            for (int index = 1; index < ciInfoListPerDay.size(); index++) {
                // Null entries after the first are skipped.
                if (ciInfoListPerDay.get(index) != null) {
                    // 判断当前课程开始时间是否小于等于上一个课表的结束时间，小于等于的，认为是同一时间的课程，大于的，认为不是同一时间的课程

                    CIScheduleListItemBean preSchedule = scheduleList.get(scheduleList.size() - 1);
                    // Compares with the group's end, which already reflects earlier merges.
                    // Example with A 0-1, B 1-3, C 2-2, D 4-5: B merges (1 <= 1, end becomes 3), C
                    // merges (2 <= 3, end stays 3, mergedNum 3), and D opens a new group (4 > 3).
                    if (ciInfoListPerDay.get(index).getBeginSectionIndex() <= preSchedule.getEndSectionIndex()) {
                        preSchedule.getBeginSectionIndexList().add(ciInfoListPerDay.get(index).getBeginSectionIndex());
                        preSchedule.getEndSectionIndexList().add(ciInfoListPerDay.get(index).getEndSectionIndex());
                        preSchedule.setBeginSectionIndex(preSchedule.getBeginSectionIndex());
                        preSchedule.setEndSectionIndex(Math.max(preSchedule.getEndSectionIndex(), ciInfoListPerDay.get(index).getEndSectionIndex()));
                        mergeNum++;
                        preSchedule.setMergedNum(mergeNum);
                        for (String ciInfo : ciInfoListPerDay.get(index).getCiInfoList()) {
                            preSchedule.getCiInfoList().add(ciInfo);
                        }
                        // Room and teacher lists stay parallel to the begin and end section lists,
                        // one entry per merged item.
                        preSchedule.getClassRoomList().add(ciInfoListPerDay.get(index).getClassRoomName());
                        preSchedule.getTeacherNameList().add(ciInfoListPerDay.get(index).getTeacherName());

                    } else {
                        // A non-overlapping item becomes the next group and gets fresh
                        // single-entry lists, like the first item, so later merges can append to
                        // them.
                        CIScheduleListItemBean newSchedule = ciInfoListPerDay.get(index);
                        ArrayList<Integer> newBenginSectionList = new ArrayList<>();
                        newBenginSectionList.add( newSchedule.getBeginSectionIndex());
                        newSchedule.setBeginSectionIndexList(newBenginSectionList);

                        ArrayList<Integer> newEndSectionList = new ArrayList<>();
                        newEndSectionList.add(newSchedule.getEndSectionIndex());
                        newSchedule.setEndSectionIndexList(newEndSectionList);

                        ArrayList<String> newClassRoomList = new ArrayList<>();
                        newClassRoomList.add(newSchedule.getClassRoomName());
                        newSchedule.setClassRoomList(newClassRoomList);

                        ArrayList<String> newTeacherNameList = new ArrayList<>();
                        newTeacherNameList.add(newSchedule.getTeacherName());
                        newSchedule.setTeacherNameList(newTeacherNameList);

                        scheduleList.add(newSchedule);
                        mergeNum = 1;
                    }
                }
            }
        }
        // Empty input gives an empty list; otherwise there is at least one group.
        return scheduleList;
    }

    /**
     * Fills a day column with course cells and empty cells up to maxSectionCount sections.
     */
    public final void fillSections(int maxSectionCount, List<CIScheduleListItemBean> ciList, LinearLayout layoutContainer, List<LinearLayout> containers) {
        // A column with no items becomes maxSectionCount empty cells.
        if (ciList.isEmpty()) { // if empty
            for (int index = 0; index < maxSectionCount; index++) {
                EmptyCellView emptyCellView = new EmptyCellView(context, tag, containers);
                layoutContainer.addView(emptyCellView);
            }
        } else {
            for (int index = 0; index < ciList.size(); index++) {
                // head fill
                if (index == 0 && ciList.get(0).getBeginSectionIndex() > 0) {
                    for (int indexHead = 0; indexHead < ciList.get(0).getBeginSectionIndex(); indexHead++) {
                        EmptyCellView curEmptyCellView = new EmptyCellView(context, tag, containers);
                        layoutContainer.addView(curEmptyCellView);
                    }
                }

                // Each item gets exactly one course cell, handed the item as JSON, whatever number
                // of sections it covers.
                CourseCellView curCourseCellView = new CourseCellView(context, tag, JsonUtils.toJson(ciList.get(index)));
                layoutContainer.addView(curCourseCellView);
                if (index != ciList.size() - 1) {
                    int preEnd = ciList.get(index).getEndSectionIndex();
                    int nextBegin = ciList.get(index + 1).getBeginSectionIndex();
                    if (nextBegin > preEnd) {
                        // Counts the sections strictly between the two items: preEnd 3 and
                        // nextBegin 6 give 6 - 3 - 1 = 2 empty cells, for sections 4 and 5.
                        // Touching or overlapping items add none.
                        int emptyCount = nextBegin - preEnd - 1;
                        for (int indexEmpty = 0; indexEmpty < emptyCount; indexEmpty++) {
                            EmptyCellView emptyCellView = new EmptyCellView(context, tag, containers);
                            layoutContainer.addView(emptyCellView);
                        }
                    }
                }

                if (index == ciList.size() - 1) { // end
                    // Tail fill runs up to maxSectionCount: with 12 sections and a last end of 9,
                    // 12 - 9 - 1 = 2 empty cells for sections 10 and 11. A last end at or beyond
                    // maxSectionCount - 1 gives zero or less and adds none.
                    int fillCount = maxSectionCount - ciList.get(index).getEndSectionIndex() - 1;
                    for (int indexEnd = 0; indexEnd < fillCount; indexEnd++) {
                        EmptyCellView curEmptyCellView = new EmptyCellView(context, tag, containers);
                        layoutContainer.addView(curEmptyCellView);
                    }
                }
            }
        }
    }
}
