/*
 * Builds a table with one course today and one tomorrow, plus a reminder late tonight, then opens
 * the main screen and waits on the home fragment's adapters. The test then ticks the reminder,
 * taps the course and switches to the next day. After each step it checks the server, the started
 * intent or the views. Each step relies on the single course and reminder the earlier steps left.
 */
package cool.welearn.xsz.page.tab.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import cool.welearn.xsz.CtTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.cs.CourseScheduleBean;
import cool.welearn.xsz.page.ci.DetailCiActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;
import picker.PickerDialogs;

import static org.junit.Assert.assertEquals;

/** The home tab lists the day's courses of the in-use table and the day's reminders. */
public class HomeFragmentTest extends CtTestBase {

    @Test
    public void homeListsTodaysAndTomorrowsCoursesAndRemindersAndTicksOneDone() throws Exception {
        signIn("13800003001", 1);
        long ctId = createCt("我的课表");
        int today = PickerDialogs.getWeekday();
        String math = addCourse(ctId, "高等数学", today, "0");
        // tomorrow is in week 1 when today is Sunday
        addCourse(ctId, "大学英语", (today + 1) % 7, "0,1");
        // 86400 - 120 = 86280 seconds after midnight, which is 23:58 today and matches occurTime
        // below, so the reminder falls today.
        long tonight = PickerDialogs.todayStartSeconds() + 86400 - 120;
        long remindId = post("remind/createRemind", "{\"remindType\":\"BIZ\",\"remindName\":\"交作业\",\"occurTs\":"
                + tonight + ",\"occurDate\":\"" + PickerDialogs.formatDate(tonight) + "\",\"occurTime\":\"23:58\"}",
                key()).getAsJsonObject("remindInfo").get("remindId").getAsLong();

        MainActivity main = start(MainActivity.class, new Intent());
        // Each adapter must hold exactly one row: today's course only, without tomorrow's, and the
        // one reminder.
        waitFor(() -> main.presenter.homeFragment != null && main.presenter.homeFragment.courseAdapter != null
                && main.presenter.homeFragment.courseAdapter.getData().size() == 1
                && main.presenter.homeFragment.remindAdapter.getData().size() == 1);
        HomeFragment home = main.presenter.homeFragment;
        assertEquals("今日课程", home.mCourseTitle.getText().toString());
        assertEquals("高等数学", ((CourseScheduleBean) home.courseAdapter.getData().get(0)).getCourseName());

        // ticking the reminder marks it done on the server
        View row = home.mRvRemind.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.imgOval).performClick();
        // The tick is checked twice: first the server row's status turns DONE, then the reminder
        // drops out of the adapter.
        waitFor(() -> server.table("remind").get(remindId).get("status").getAsString().equals("DONE"));
        waitFor(() -> home.remindAdapter.getData().isEmpty());

        // a tapped course opens its details
        home.mRvCourse.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the tap started must carry the id string that addCourse returned and the
        // table id.
        Intent detail = nextStarted(main);
        assertEquals(DetailCiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(math, detail.getStringExtra("courseId"));
        assertEquals(ctId, detail.getLongExtra("ctId", 0));

        home.mRbNextDay.performClick();
        waitFor(() -> "明日课程".equals(home.mCourseTitle.getText().toString()));
        assertEquals("大学英语", ((CourseScheduleBean) home.courseAdapter.getData().get(0)).getCourseName());
        // The date label moves one day (86400 seconds) past today's start.
        assertEquals(PickerDialogs.formatDate(PickerDialogs.todayStartSeconds() + 86400),
                ((TextView) home.mChosenDate).getText().toString());
    }
}
