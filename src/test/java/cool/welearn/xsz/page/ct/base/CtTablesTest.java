/*
 * Drives the course-table screens through their views against the test server, then checks the
 * table rows stored there. Tables are seeded through helpers, each screen is started with the
 * table id as an extra, and the test waits for its asynchronous load before acting. Child screens
 * are started by hand from the intent the parent launched, and their result is fed back with
 * receiveResult. Dialogs are operated through tap, confirm and alertText, and WeChat-only features
 * are checked up to the toast saying it is not installed.
 */
package cool.welearn.xsz.page.ct.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import app.coursetable.ct.CtManager;
import app.dialog.AlertDialog;
import cool.welearn.xsz.CtTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.ct.section.SectionTimeDetailActivity;
import cool.welearn.xsz.page.ct.section.SectionTimeInitActivity;
import ctpage.EditBeginDateListener;
import picker.PickerDialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's course tables: list and switch, details, create, edit, delete, photos, sharing. */
public class CtTablesTest extends CtTestBase {

    @Test
    public void myTablesShowsTheOneInUseAndALongPressPutsAnotherInUse() throws Exception {
        signIn("13800003301", 1);
        long old = createCt("旧课表");
        long current = createCt("新课表");
        // Makes the newer table the one in use before the list screen opens.
        loadInUseCt(current);

        MyCtActivity my = start(MyCtActivity.class, new Intent());
        // The card shows the table in use, and the list holds one entry, the other table.
        waitFor(() -> my.ctInfo != null && my.adapter.getData().size() == 1);
        assertEquals("新课表", my.mTextCTName.getText().toString());
        assertEquals("2026~2027学年", my.mTextCollegeYear.getText().toString());

        // A long press on the listed table puts it in use.
        my.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        waitFor(() -> "旧课表".equals(my.mTextCTName.getText().toString()));
        // The server statuses swap, CtManager switches, and the cached in-use table under
        // Ct_InUseCt in local_storage names the newly chosen one.
        assertEquals("IN_USE", storedCt(old).get("status").getAsString());
        assertEquals("NO_USE", storedCt(current).get("status").getAsString());
        assertEquals(old, CtManager.getInstance().ctInfo.getCtId());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("local_storage", 0)
                .getString("Ct_InUseCt", "").contains("旧课表"));

        // The title bar's right button opens a sheet of add, notification and cancel entries.
        my.titleBar.rightView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("添加新课表", ((TextView) sheet.findViewById(R.id.addCT)).getText().toString());
        assertEquals("设置通知", ((TextView) sheet.findViewById(R.id.setNotification)).getText().toString());
        assertEquals("取消", ((TextView) sheet.findViewById(R.id.cancel)).getText().toString());
    }

    @Test
    public void detailsShowTheTableAndItsSectionTimesAndDeleteRemovesIt() throws Exception {
        signIn("13800003302", 1);
        long ctId = createCt("大一下");
        addCourse(ctId, "高等数学", 0, "0");

        CtDetailActivity detail = start(CtDetailActivity.class, new Intent().putExtra("ctId", ctId));
        waitFor(() -> "大一下".equals(detail.mHetCtName.getRowValue()));
        assertEquals("第一学期", detail.mSemester.getText().toString());
        // A table created by the helper shows 20 weeks.
        assertEquals("共20周", detail.mHetWeekCount.getRowValue());
        click(detail, R.id.hivSectionCount);
        Intent sections = nextStarted(detail);
        assertEquals(SectionTimeDetailActivity.class.getName(), sections.getComponent().getClassName());
        // Section times go to the detail screen as a JSON extra, which includes the 09:40 end
        // time.
        assertTrue(sections.getStringExtra("sectionJson").contains("09:40"));

        detail.titleBar.rightView.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.delCt);
        confirm();
        waitFor(detail::isFinishing);
        // Delete marks the table DELETE on the server rather than removing its row.
        assertEquals("DELETE", storedCt(ctId).get("status").getAsString());
    }

    /** Both need WeChat, which this device lacks: the app gets that far and says so. */
    @Test
    public void sharingAndPublishingATableStopAtTheMissingWeChat() throws Exception {
        signIn("13800003303", 1);
        long ctId = createCt("大一下");
        CtDetailActivity detail = start(CtDetailActivity.class, new Intent().putExtra("ctId", ctId));
        waitFor(() -> "大一下".equals(detail.mHetCtName.getRowValue()));

        detail.titleBar.rightView.performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.shareCt);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // Clears the toast so the next wait can only be satisfied by a new one.
        ShadowToast.reset();
        click(detail, R.id.btnPublishCt);
        // publishing first asks the server whether the user's WeChat is bound
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void createRefusesAMissingNameThenSavesTheTableFromThisWeeksMonday() throws Exception {
        signIn("13800003304", 1);
        CreateCtActivity create = start(CreateCtActivity.class, new Intent());
        // Semesters load asynchronously, and the test proceeds only once they are set.
        waitFor(() -> create.semesters != null);

        // section times come from the institution's presets on the setup screen
        click(create, R.id.hivSectionCount);
        Intent setup = nextStarted(create);
        assertEquals(SectionTimeInitActivity.class.getName(), setup.getComponent().getClassName());
        SectionTimeInitActivity init = start(SectionTimeInitActivity.class, new Intent(setup));
        // The institution preset supplies twelve sections.
        waitFor(() -> init.adapter.data.size() == 12);
        // ten sections a day instead of the preset's twelve
        init.mHetMaxSection.getRowValueView().performClick();
        // Picker index 9 means 10 sections, and the adapter shrinks to match.
        pick(9);
        assertEquals("共10节", init.mHetMaxSection.getRowValue());
        assertEquals(10, init.adapter.data.size());
        click(init, R.id.btnSubmit);
        assertTrue(init.isFinishing());
        // The result is passed back by hand, and the create screen takes the section count from
        // it.
        shadowOf(create).receiveResult(setup, Activity.RESULT_OK, shadowOf(init).getResultIntent());
        assertEquals(10, create.ctInfo.getSectionCount());

        click(create, R.id.btnSubmit);
        // The name is checked only at submit.
        assertEquals("请输入课表名称", alertText());

        // the begin date stays as offered: this week's Monday
        create.mHetCtName.setRowValue("大二上");
        click(create, R.id.btnSubmit);
        waitFor(create::isFinishing);
        // This user created no other table, so the only server row is the new one.
        JsonObject ct = server.table("ct").values().iterator().next();
        assertEquals("大二上", ct.get("ctName").getAsString());
        // beginTs holds the seconds of this week's Monday, and beginDate is the same day
        // formatted.
        assertEquals(thisMonday(), ct.get("beginTs").getAsLong());
        assertEquals(PickerDialogs.formatDate(thisMonday()), ct.get("beginDate").getAsString());
        assertEquals(10, ct.get("sectionCount").getAsInt());
        // The first offered semester is kept as the default.
        assertEquals(create.semesters.get(0), ct.get("semester").getAsString());
        assertEquals("IN_USE", ct.get("status").getAsString());
    }

    @Test
    public void editRefusesABeginDayOtherThanMondayThenSavesTheNewName() throws Exception {
        signIn("13800003305", 1);
        long ctId = createCt("大一下");
        EditCtActivity edit = start(EditCtActivity.class, new Intent().putExtra("ctId", ctId));
        waitFor(() -> "大一下".equals(edit.mHetCtName.getRowValue()));

        edit.mHetCtName.setRowValue("大一下(改)");
        edit.mHetWeekCount.getRowValueView().performClick();
        // Picker index 17 means 18 weeks.
        pick(17);
        assertEquals("共18周", edit.mHetWeekCount.getRowValue());
        // Feeds the date listener a Tuesday: Monday plus 86400 seconds, times 1000 because Date
        // takes milliseconds.
        new EditBeginDateListener(edit).onTimeSelect(new Date((thisMonday() + 86400) * 1000), null);
        click(edit, R.id.btnSubmit);
        // The refusal names the weekday that was picked, and the stored name stays unchanged.
        assertTrue(alertText(), alertText().endsWith("是周二，请选择该学期第一周星期一对应的日期"));
        assertEquals("大一下", storedCt(ctId).get("ctName").getAsString());

        new EditBeginDateListener(edit).onTimeSelect(new Date(thisMonday() * 1000), null);
        click(edit, R.id.btnSubmit);
        waitFor(() -> "大一下(改)".equals(storedCt(ctId).get("ctName").getAsString()));
        // The section count stays at the table's 2, and the week count is the picked 18.
        assertEquals(2, storedCt(ctId).get("sectionCount").getAsInt());
        assertEquals(18, storedCt(ctId).get("weekCount").getAsInt());
    }

    @Test
    public void aPickedPhotoIsUploadedAndListedAndCanBeDeleted() throws Exception {
        signIn("13800003306", 1);
        long ctId = createCt("大一下");
        CtImageActivity images = start(CtImageActivity.class, new Intent().putExtra("ctId", ctId));
        waitFor(() -> images.ctInfo != null);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "timetable.jpg");
        // Writes a small file into the cache directory for the picker result to point at.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

        images.titleBar.rightView.performClick();
        // The add button starts a picker for a result, which the test answers with the file's Uri.
        Intent picker = shadowOf(images).getNextStartedActivityForResult().intent;
        shadowOf(images).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> images.imageAdapter.getData().size() == 1);
        String stored = storedCt(ctId).getAsJsonObject("ctImgJson").getAsJsonArray("ctImgList").get(0).getAsString();
        // After upload the table stores a path under ctimagefile/ ending in .jpg.
        assertTrue(stored, stored.startsWith("ctimagefile/") && stored.endsWith(".jpg"));

        // Each image row has its own delete button.
        images.mRvImageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteImage).performClick();
        confirm();
        waitFor(() -> images.imageAdapter.getData().isEmpty());
        assertEquals(0, storedCt(ctId).getAsJsonObject("ctImgJson").getAsJsonArray("ctImgList").size());
    }

    /** With the network down the list cannot load: the current-table card then stays put rather than crash the screen. */
    @Test
    public void theCurrentTableCardWaitsForTheListThatFailedToLoad() throws Exception {
        signIn("13800003307", 1);
        // The server is stopped before the screen opens, so the list load fails and shows an
        // AlertDialog.
        server.stop();
        MyCtActivity my = start(MyCtActivity.class, new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        click(my, R.id.myCtItemLayout);
        // Tapping the card starts nothing while no table is loaded.
        assertNull(shadowOf(my).getNextStartedActivity());
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idles so that dialogs or toasts posted by the tap appear before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        // Idles so the confirmed action gets under way before the caller waits on its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String alertText() {
        // Does not idle, so callers read it directly after a click whose check runs synchronously.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).subtitleView.getText().toString();
    }
}
