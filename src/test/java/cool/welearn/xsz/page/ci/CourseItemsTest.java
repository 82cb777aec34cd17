/*
 * Drives the course screens through their views against the test server, then checks the stored
 * table JSON that courses() reads back. The add and edit screens hold one form row per schedule in
 * a RecyclerView, reached through row(). Pickers are dialogs answered with pick(), and validation
 * failures show in an AlertDialog whose subtitle alertText() returns. Week choice runs in its own
 * activity, and the test hands its result back to the add screen with receiveResult.
 */
package cool.welearn.xsz.page.ci;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AlertDialog;
import cool.welearn.xsz.CtTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.ci.CourseInstanceBean;
import cool.welearn.xsz.page.ct.base.CtCourseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding, viewing, editing, deleting and listing the courses of a table. */
public class CourseItemsTest extends CtTestBase {

    @Test
    public void aCourseNeedsANameAndWeeksThenIsAddedAtTheTappedCell() throws Exception {
        signIn("13800003501", 1);
        long ctId = createCt("大一下");
        // as AddCiActivity.start(ctx, ctId, weekday, section) from the empty cell Wednesday, 5th period; moved to Sunday
        AddCiActivity add = start(AddCiActivity.class, new Intent().putExtra("ctId", ctId)
                .putExtra("weekdayIndex", 2).putExtra("sectionIndex", 4));

        // With an empty form, the missing course name is the first refusal.
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("缺少课程名称", alertText());
        add.courseNameEdit.setRowValue("概率论");
        // the weekday row offers the seven weekdays: the last is Sunday
        row(add.mRecyclerView, 1, R.id.weekNum).performClick();
        List<WheelView> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        // The picker's first wheel lists seven weekdays, so index 6, the last, is Sunday.
        assertEquals(7, wheels.get(0).getItemsCount());
        pick(6);
        assertEquals("周日", ((android.widget.TextView) row(add.mRecyclerView, 1, R.id.weekNum)).getText().toString());
        add.findViewById(R.id.btnSubmit).performClick();
        // Once name and weekday are set, missing weeks is the next refusal.
        assertEquals("上课时段缺少上课周次", alertText());

        // odd weeks (1, 3, ... 25) but week 1
        row(add.mRecyclerView, 1, R.id.weekCount).performClick();
        Intent choose = nextStarted(add);
        WeekIndexChooseActivity weeks = start(WeekIndexChooseActivity.class, new Intent(choose));
        // Single selects the odd weeks 1 to 25, held as zero-based indices 0, 2, …, 24. Tapping
        // position 0 then drops week 1.
        click(weeks, R.id.rbSingle);
        weeks.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rbWeekIndex).performClick();
        click(weeks, R.id.btnSubmit);
        // Delivers the chooser's result intent to the add screen as the reply to the intent that
        // launched the chooser.
        shadowOf(add).receiveResult(choose, Activity.RESULT_OK, shadowOf(weeks).getResultIntent());
        // Thirteen odd weeks less week 1 leaves 12.
        assertEquals("共12周", ((android.widget.TextView) row(add.mRecyclerView, 1, R.id.weekCount)).getText().toString());
        ((FormRowEdit) row(add.mRecyclerView, 1, R.id.hetAddress)).setRowValue("B203");

        add.findViewById(R.id.btnSubmit).performClick();
        // Saving runs in the background, and success shows an AlertDialog titled 课程添加成功.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "课程添加成功".equals(((AlertDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString()));
        JsonObject course = courses(ctId).get(0).getAsJsonObject();
        assertEquals("概率论", course.get("courseName").getAsString());
        JsonObject schedule = course.getAsJsonArray("scheduleList").get(0).getAsJsonObject();
        // The weekday comes from the picker, while the sections come from the tapped cell: begin
        // 4, and end 5, one past it.
        assertEquals(6, schedule.get("weekdayIndex").getAsInt());
        assertEquals(4, schedule.get("beginSectionIndex").getAsInt());
        assertEquals(5, schedule.get("endSectionIndex").getAsInt());
        assertEquals("B203", schedule.get("classRoomName").getAsString());
        // These are the zero-based indices of weeks 3 to 25, with week 1's index 0 gone.
        assertEquals("[2,4,6,8,10,12,14,16,18,20,22,24]", schedule.get("weekIndexList").toString());
    }

    @Test
    public void detailsShowTheCourseSharingNeedsWeChatAndDeleteRemovesIt() throws Exception {
        signIn("13800003502", 1);
        long ctId = createCt("大一下");
        String math = addCourse(ctId, "高等数学", 0, "0,1,2");
        DetailCiActivity detail = start(DetailCiActivity.class, new Intent().putExtra("ctId", ctId).putExtra("courseId", math));
        // Details load asynchronously, and the name row filling in marks completion.
        waitFor(() -> "高等数学".equals(detail.mHetCourseName.getRowValue()));
        assertEquals(1, detail.scheduleAdapter.getData().size());

        // The title bar's right button opens the action sheet for share and delete.
        detail.titleBar.rightView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shareCourse).performClick();
        // Idling lets the share attempt run; its toast reports that the app needed for sharing is
        // not installed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        detail.titleBar.rightView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delCourse).performClick();
        // Idling brings up the confirm dialog before its right button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        // A confirmed delete finishes the screen and leaves the stored table with no courses.
        waitFor(detail::isFinishing);
        assertEquals(0, courses(ctId).size());
    }

    @Test
    public void editSavesTheChangedNameAndTeacher() throws Exception {
        signIn("13800003503", 1);
        long ctId = createCt("大一下");
        String math = addCourse(ctId, "高等数学", 0, "0");
        EditCiActivity edit = start(EditCiActivity.class, new Intent().putExtra("ctId", ctId).putExtra("courseId", math));
        waitFor(() -> "高等数学".equals(edit.courseNameEdit.getRowValue()));

        edit.courseNameEdit.setRowValue("高等数学(下)");
        ((FormRowEdit) row(edit.mRecyclerView, 1, R.id.hetTeacherName)).setRowValue("李老师");
        edit.findViewById(R.id.btnSubmit).performClick();
        // Waits on the stored table, because saving is asynchronous.
        waitFor(() -> "高等数学(下)".equals(courses(ctId).get(0).getAsJsonObject().get("courseName").getAsString()));
        JsonObject course = courses(ctId).get(0).getAsJsonObject();
        // The course id is unchanged, so the edit updated the existing course rather than adding a
        // new one.
        assertEquals(math, course.get("courseId").getAsString());
        assertEquals("李老师", course.getAsJsonArray("scheduleList").get(0).getAsJsonObject().get("teacherName").getAsString());
    }

    @Test
    public void courseListsShowAllCoursesAndThoseOffThisWeek() throws Exception {
        signIn("13800003504", 1);
        long ctId = createCt("大一下");
        addCourse(ctId, "高等数学", 0, "0");
        String english = addCourse(ctId, "大学英语", 1, "1");

        CiListActivity list = start(CiListActivity.class, new Intent().putExtra("ctId", ctId));
        // Both courses are loaded; position 1 holds the second one.
        waitFor(() -> list.courseListAdapter.data.size() == 2);
        list.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a list row opens the detail screen for that row's course id.
        assertEquals(english, nextStarted(list).getStringExtra("courseId"));

        CtCourseActivity all = start(CtCourseActivity.class, new Intent().putExtra("ctId", ctId));
        waitFor(() -> all.ctInfo != null);
        // Each label carries its count in brackets: one course is off this week, out of two in
        // all.
        assertEquals("本周不上课(1)", all.mRbCourseOffList.getText().toString());
        assertEquals("所有课程(2)", all.mRbCourseAllList.getText().toString());
        // The radio buttons switch which list the adapter holds.
        all.mRbCourseOffList.performClick();
        assertEquals("大学英语", ((CourseInstanceBean) all.courseAdapter.getData().get(0)).getCourseName());
        all.mRbCourseAllList.performClick();
        assertEquals(2, all.courseAdapter.getData().size());
    }

    @Test
    public void aRowBeginningAfterItsEndIsRefusedWithTheRuleItBreaks() throws Exception {
        signIn("13800003505", 1);
        long ctId = createCt("大一下");
        String math = addCourse(ctId, "高等数学", 0, "0");
        EditCiActivity edit = start(EditCiActivity.class, new Intent().putExtra("ctId", ctId).putExtra("courseId", math));
        waitFor(() -> "高等数学".equals(edit.courseNameEdit.getRowValue()));
        // sections 2 to 1
        row(edit.mRecyclerView, 1, R.id.beginSection).performClick();
        // Begin is picked at index 1 (the 2nd section) and end at index 0 (the 1st).
        pick(1);
        row(edit.mRecyclerView, 1, R.id.endSection).performClick();
        pick(0);
        edit.findViewById(R.id.btnSubmit).performClick();
        // The reversed range is refused before anything is saved.
        assertEquals("起始节不得晚于结束节", alertText());

        // a new course at the 5th period, with weeks, ending at the 1st
        AddCiActivity add = start(AddCiActivity.class, new Intent().putExtra("ctId", ctId)
                .putExtra("weekdayIndex", 2).putExtra("sectionIndex", 4));
        add.courseNameEdit.setRowValue("概率论");
        row(add.mRecyclerView, 1, R.id.weekCount).performClick();
        Intent choose = nextStarted(add);
        WeekIndexChooseActivity weeks = start(WeekIndexChooseActivity.class, new Intent(choose));
        // Single weeks are chosen, so the week row is filled and only the section range can fail.
        click(weeks, R.id.rbSingle);
        click(weeks, R.id.btnSubmit);
        shadowOf(add).receiveResult(choose, Activity.RESULT_OK, shadowOf(weeks).getResultIntent());
        // End is set to section index 0, while begin is still 4 from the tapped cell.
        row(add.mRecyclerView, 1, R.id.endSection).performClick();
        pick(0);
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("起始节不得晚于结束节", alertText());
        // Only the course created at the start exists, so neither attempt saved anything.
        assertEquals(1, courses(ctId).size());
    }

    /** A view of the n-th row of a list (the header, if any, is row 0). */
    private static View row(androidx.recyclerview.widget.RecyclerView list, int position, int id) {
        // Idles so pending layout puts the rows in place, because findViewHolderForAdapterPosition
        // gives null for rows not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private JsonArray courses(long ctId) {
        // Reads the course list nested in the stored table's JSON.
        return storedCt(ctId).getAsJsonObject("courseInstanceJson").getAsJsonArray("courseInstanceList");
    }

    private static String alertText() {
        // Idles so that a dialog posted by the preceding click is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).subtitleView.getText().toString();
    }
}
