/*
 * Exercises the week grid of the in-use course table. Each weekday column holds CourseCellView
 * children for the shown week's courses and EmptyCellView children elsewhere. The tests build a
 * table with the CtTestBase helpers, start CtActivity, and turn weeks with swipe, which feeds raw
 * touch events to the activity. Each tap on a cell is checked by the intent it starts.
 */
package cool.welearn.xsz.page.tab.ct;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.timetable3.CourseCellView;
import app.timetable3.CourseEntry;
import app.timetable3.EmptyCellView;
import cool.welearn.xsz.CtTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.ci.AddCiActivity;
import cool.welearn.xsz.page.ci.DetailCiActivity;
import cool.welearn.xsz.page.tab.ct.ci.CellCiListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The week grid of the in-use table (and the course list of a grid cell); a swipe turns the week. */
public class CtActivityTest extends CtTestBase {

    @Test
    public void gridShowsThisWeeksCoursesAndASwipeTurnsToTheNextWeek() throws Exception {
        signIn("13800003101", 1);
        long ctId = createCt("我的课表");
        // As the assertions show, the last argument picks the weeks: "0" shows only in week 1, and
        // "1" shows in week 2.
        String math = addCourse(ctId, "高等数学", 0, "0");
        addCourse(ctId, "线性代数", 6, "1");
        loadInUseCt(ctId);

        CtActivity ct = start(CtActivity.class, new Intent());
        // The grid opens on week 1, marked as the current week.
        assertEquals("第1周(本周)", ct.mTvPageTitle.getText().toString());
        assertEquals(1, cells(ct, 0).size());
        assertTrue(cells(ct, 6).isEmpty());
        assertEquals("高等数学@A101", cells(ct, 0).get(0).courseHintView.getText().toString());

        // an empty cell: the first tap shows its hint, the second opens the add screen at its weekday and section
        EmptyCellView empty = (EmptyCellView) ct.mTableView.columns.get(3).container.getChildAt(1);
        // Child 1 of the weekday-3 column is an empty cell, and its weekday and section reach the
        // add screen as extras.
        assertEquals(View.INVISIBLE, empty.hintView.getVisibility());
        assertNotNull(((ImageView) empty.findViewById(R.id.addCourseHintIcon)).getDrawable());
        empty.rootView.performClick();
        assertEquals(View.VISIBLE, empty.hintView.getVisibility());
        // The first tap only shows the hint and starts nothing.
        assertNull(shadowOf(ct).getNextStartedActivity());
        empty.rootView.performClick();
        Intent add = nextStarted(ct);
        assertEquals(AddCiActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(3, add.getIntExtra("weekdayIndex", -1));
        assertEquals(1, add.getIntExtra("sectionIndex", -1));

        // A swipe to the left turns forward one week; the swipe to the right afterwards returns to
        // week 1.
        swipe(ct, -400);
        assertEquals("第2周(非本周)", ct.mTvPageTitle.getText().toString());
        assertTrue(cells(ct, 0).isEmpty());
        assertEquals("线性代数@A101", cells(ct, 6).get(0).courseHintView.getText().toString());

        swipe(ct, 400);
        // Back on week 1 the math course sits in column 0, so tapping its cell opens the detail
        // screen with its id.
        cells(ct, 0).get(0).cellRootLayout.performClick();
        Intent detail = nextStarted(ct);
        assertEquals(DetailCiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(math, detail.getStringExtra("courseId"));
    }

    @Test
    public void aCellOfTwoCoursesListsBothUnderItsWeekAndPeriods() throws Exception {
        signIn("13800003102", 1);
        long ctId = createCt("我的课表");
        // "0,1" puts this course in weeks 1 and 2, so the weekday-2 cell of week 2 holds both
        // courses.
        addCourse(ctId, "高等数学", 2, "0,1");
        String english = addCourse(ctId, "大学英语", 2, "1");
        loadInUseCt(ctId);

        CtActivity ct = start(CtActivity.class, new Intent());
        swipe(ct, -400);
        CourseCellView cell = cells(ct, 2).get(0);
        // When two courses share a cell, it shows their count.
        assertEquals("2", cell.courseCountView.getText().toString());
        cell.cellRootLayout.performClick();
        Intent next = nextStarted(ct);
        assertEquals(CellCiListActivity.class.getName(), next.getComponent().getClassName());

        CellCiListActivity list = start(CellCiListActivity.class, next);
        // Weekday index 2 is Wednesday.
        assertEquals("第2周 周三，第1节~第2节", list.titleBar.titleView.getText().toString());
        assertEquals(2, list.adapter.getData().size());
        // The order of the list is not relied on, so the English row is found by its course id.
        int row = ((CourseEntry) list.adapter.getData().get(0)).courseInstance.getCourseId().equals(english) ? 0 : 1;
        // View holder positions count the adapter's header rows, so the header count is added to
        // the data row.
        list.mRecyclerView.findViewHolderForAdapterPosition(row + list.adapter.getHeaderLayoutCount()).itemView.performClick();
        assertEquals(english, nextStarted(list).getStringExtra("courseId"));
    }

    private static List<CourseCellView> cells(CtActivity ct, int weekday) {
        // Course cells and empty cells share each column, so only CourseCellView children are
        // kept.
        LinearLayout column = ct.mTableView.columns.get(weekday).container;
        List<CourseCellView> cells = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof CourseCellView) {
                cells.add((CourseCellView) child);
            }
        }
        return cells;
    }

    /** A quick horizontal fling across the screen (negative: to the left). */
    private static void swipe(CtActivity ct, float dx) {
        // All three events share downTime t. Moving dx in 40 ms, starting at (500, 600) with the
        // middle event halfway, makes a fast fling; dx = 400 covers 400 pixels.
        long t = SystemClock.uptimeMillis();
        ct.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 600, 0));
        ct.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500 + dx / 2, 600, 0));
        ct.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 500 + dx, 600, 0));
    }
}
