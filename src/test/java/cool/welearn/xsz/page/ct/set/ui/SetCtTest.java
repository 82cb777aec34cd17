/*
 * Tests the settings screens of a course table. Tables are made with createCt and checked through
 * the fake server's record returned by storedCt. The first test checks that the hub summarises the
 * in-use table and opens each editor. The second checks how the period-time editor validates a
 * third period before saving. The third checks that appearance choices are saved, and that leaving
 * without saving puts the in-memory setting back to the stored one.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.coursetable.ct.CtManager;
import app.dialog.AlertDialog;
import cool.welearn.xsz.CtTestBase;
import cool.welearn.xsz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-use table's settings hub, its class-period times and its appearance. */
public class SetCtTest extends CtTestBase {

    @Test
    public void hubSummarisesTheTableAndOpensItsEditors() throws Exception {
        signIn("13800003401", 1);
        long ctId = createCt("大一下");
        loadInUseCt(ctId);

        SetCtActivity hub = start(SetCtActivity.class, new Intent());
        // Only the start of the base summary is fixed; the assertion message prints the whole text
        // when it differs.
        assertTrue(hub.mTvBaseDesc.getText().toString(),
                hub.mTvBaseDesc.getText().toString().startsWith("大一下，2026 ~ 2027学年，第一学期，共20周，"));
        // The table made by createCt has two periods running from 08:00 to 09:40.
        assertEquals("每天共2节课，从08:00开始，到09:40结束", hub.mTvTimeDesc.getText().toString());
        click(hub, R.id.editBaseInfo);
        Intent base = nextStarted(hub);
        assertEquals(SetCtBaseActivity.class.getName(), base.getComponent().getClassName());
        // Only the base editor is checked for the ctId extra.
        assertEquals(ctId, base.getLongExtra("ctId", 0));
        click(hub, R.id.editTimeInfo);
        assertEquals(SetCtTimeActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        click(hub, R.id.editGuiInfo);
        assertEquals(SetCtUiActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
    }

    /**
     * A newly added period has no valid times yet, so submitting is refused. Validation checks
     * each period's own start and end first, then that it starts after the previous period ends.
     */
    @Test
    public void aThirdPeriodIsRefusedUntilItsTimesFollowTheSecondThenSaved() throws Exception {
        signIn("13800003402", 1);
        long ctId = createCt("大一下");
        SetCtTimeActivity times = start(SetCtTimeActivity.class, new Intent().putExtra("ctId", ctId));
        waitFor(() -> times.sectionAdapter.data.size() == 2);

        times.mHetMaxSection.getRowValueView().performClick();
        // Wheel row 2 gives 共3节, so the count wheel's rows start at one period.
        pick(2);
        assertEquals("共3节", times.mHetMaxSection.getRowValue());
        assertEquals(3, times.sectionAdapter.data.size());
        click(times, R.id.btnSubmit);
        assertEquals("第3节结束时间不得晚于开始时间", alertText());

        // Adapter row 2 is the third period. Starting at 09:30 falls before the second period's
        // 09:40 end, so the second check fails.
        setTime(times, 2, R.id.startTime, 9, 30);
        setTime(times, 2, R.id.endTime, 10, 15);
        click(times, R.id.btnSubmit);
        assertEquals("第2节结束时间不得晚于第3开始时间", alertText());

        // A 09:50 start passes both checks, so the save stores three periods, the third ending at
        // 10:15.
        setTime(times, 2, R.id.startTime, 9, 50);
        click(times, R.id.btnSubmit);
        waitFor(times::isFinishing);
        assertEquals(3, storedCt(ctId).get("sectionCount").getAsInt());
        assertEquals("10:15", storedCt(ctId).getAsJsonObject("sectionJson").getAsJsonArray("sectionTimeList")
                .get(2).getAsJsonObject().get("endTime").getAsString());
    }

    @Test
    public void appearanceIsSavedAndBackWithoutSavingRestoresIt() throws Exception {
        signIn("13800003403", 1);
        long ctId = createCt("大一下");
        loadInUseCt(ctId);

        SetCtUiActivity ui = start(SetCtUiActivity.class, new Intent());
        // A weekend option changes the in-memory in-use table at once; the server copy changes
        // only on save.
        click(ui, R.id.weekend_hide);
        click(ui, R.id.btnSave);
        waitFor(ui::isFinishing);
        assertEquals("hide", storedCt(ctId).getAsJsonObject("ctSet").getAsJsonObject("compact")
                .get("weekendColumn").getAsString());

        SetCtUiActivity again = start(SetCtUiActivity.class, new Intent());
        click(again, R.id.weekend_compact);
        assertTrue(CtManager.getInstance().ctInfo.getCtSet().getCompact().isWeekendColumnCompact());
        again.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("需要保存您的设置吗？", dialog.subtitleView.getText().toString());
        // The left button declines saving: the screen finishes and the in-memory compact setting
        // goes back to hide, matching the stored value.
        dialog.leftButton.performClick();
        assertTrue(again.isFinishing());
        assertTrue(CtManager.getInstance().ctInfo.getCtSet().getCompact().isWeekendColumnHide());
        assertEquals("hide", storedCt(ctId).getAsJsonObject("ctSet").getAsJsonObject("compact")
                .get("weekendColumn").getAsString());
    }

    /** Taps a time of a period's row and picks hour:minute. */
    private static void setTime(SetCtTimeActivity times, int row, int id, int hour, int minute) {
        // The row must already be bound in the recycler view, since
        // findViewHolderForAdapterPosition returns null otherwise.
        View cell = times.mRecyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
        cell.performClick();
        // Idling the main looper lets the time picker appear before pick reads the newest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        pick(hour, minute);
    }

    private static String alertText() {
        // Subtitle of the newest dialog, which must be the app's AlertDialog for the cast to hold.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).subtitleView.getText().toString();
    }
}
