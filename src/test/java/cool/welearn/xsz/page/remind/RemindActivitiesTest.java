/*
 * Drives the reminder screens against the test server and checks the rows each screen writes to
 * the remind, remindRepeat and notify tables. One-off reminders go to remind and repeating ones to
 * remindRepeat. The list screen ticks items, filters by tab and opens the matching detail screen,
 * whose sheet leads to editing or to deleting after a confirm dialog. Pickers are driven by
 * setting their WheelViews and tapping the view tagged submit. Bad input and a stopped server must
 * show an alert, keep the screen open and leave the tables as they were.
 */
package cool.welearn.xsz.page.remind;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.dialog.AlertDialog;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Reminders (add, list and tick, view/edit/delete one-off and repeating) and their notify settings. */
public class RemindActivitiesTest extends AppTestBase {

    @Test
    public void aOneOffReminderIsSavedWithItsFieldsAndTheDefaultTimeTwoHoursAhead() throws Exception {
        signIn("13800003001", 1);
        // The remindType extra preselects the type: BIZ shows 事务 and hides the repeat block.
        RemindAddActivity add = start(RemindAddActivity.class, new Intent().putExtra("remindType", "BIZ"));
        assertEquals("事务", add.mHetRemindType.getRowValue());
        assertEquals(View.GONE, add.mRepeatLayout.getVisibility());
        add.mHetRemindName.setRowValue("交实验报告");
        add.mHetRemindAddress.setRowValue("实验楼 301");
        add.mHetRemark.setRowValue("带U盘");
        // Only name, address and remark are filled, so the time stays at the screen's default.
        click(add, R.id.btnSubmit);

        // Finishing marks a completed save, after which the server must hold exactly one new row.
        waitFor(add::isFinishing);
        JsonObject saved = only(server.table("remind"));
        assertEquals("交实验报告", saved.get("remindName").getAsString());
        assertEquals("BIZ", saved.get("remindType").getAsString());
        assertEquals("实验楼 301", saved.get("occurAddress").getAsString());
        assertEquals("带U盘", saved.get("remark").getAsString());
        assertEquals("TODO", saved.get("status").getAsString());
        // ahead is the number of seconds from now to the saved time. Anything over 3480 and up to
        // 7200 passes, so seconds lost while the test runs cannot fail it.
        long ahead = saved.get("occurTs").getAsLong() - System.currentTimeMillis() / 1000;
        assertTrue(ahead > 3600 - 120 && ahead <= 7200);
        // occurTs divisible by 60 means no leftover seconds; the time text must also end in :00.
        assertTrue(saved.get("occurTime").getAsString().endsWith(":00"));
        assertEquals(0, saved.get("occurTs").getAsLong() % 60);
        assertTrue(server.table("remindRepeat").isEmpty());
    }

    @Test
    public void aRepeatingReminderGoesToTheRepeatListWithThePickedTypeIntervalAndUnit() throws Exception {
        signIn("13800003002", 1);
        RemindAddActivity add = start(RemindAddActivity.class, new Intent().putExtra("remindType", "BIZ"));
        // Tapping a row value opens its picker. Type wheel index 1 is saved as BIRTH_DAY, as
        // checked below.
        add.mHetRemindType.value.performClick();
        pick(1);
        // repeatMode index 1 switches to repeating, which makes the interval and unit rows
        // visible.
        click(add, R.id.repeatMode);
        pick(1);
        assertEquals(View.VISIBLE, add.mRepeatLayout.getVisibility());
        // Interval wheel index 2 is saved as 3, so that wheel counts from 1; unit wheel index 2 is
        // MONTH.
        click(add, R.id.repeatInterval);
        pick(2);
        click(add, R.id.repeatUnit);
        pick(2);
        add.mHetRemindName.setRowValue("妈妈生日");
        click(add, R.id.btnSubmit);

        waitFor(add::isFinishing);
        JsonObject saved = only(server.table("remindRepeat"));
        assertEquals("妈妈生日", saved.get("remindName").getAsString());
        assertEquals("BIRTH_DAY", saved.get("remindType").getAsString());
        assertEquals(3, saved.get("repeatInterval").getAsInt());
        assertEquals("MONTH", saved.get("repeatUnit").getAsString());
        // occurTimeFirst is the screen's own start time, so it is compared with remindInfo instead
        // of a fixed value.
        assertEquals(add.remindInfo.getOccurDateTime(), saved.get("occurTimeFirst").getAsString());
        assertTrue(server.table("remind").isEmpty());
    }

    @Test
    public void theTimePickerOpensAtTheReminderTimeOnAPhoneOutsideChina() throws Exception {
        // The default time zone is JVM-wide, so it is restored in finally to keep the other tests
        // unaffected.
        java.util.TimeZone home = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
        try {
            signIn("13800003009", 1);
            RemindAddActivity add = start(RemindAddActivity.class, new Intent().putExtra("remindType", "BIZ"));
            String shown = add.mHetRemindTime.getRowValue();
            long occurTs = add.remindInfo.getOccurTs();
            add.mHetRemindTime.value.performClick();
            // Confirming the picker without moving a wheel must leave the shown text unchanged.
            // occurTs must also stay the same when compared in whole minutes (divided by 60).
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
            assertEquals(shown, add.mHetRemindTime.getRowValue());
            assertEquals(occurTs / 60, add.remindInfo.getOccurTs() / 60);
        } finally {
            java.util.TimeZone.setDefault(home);
        }
    }

    @Test
    public void aReminderWithoutANameIsRefusedAndNothingIsSent() throws Exception {
        signIn("13800003003", 1);
        RemindAddActivity add = start(RemindAddActivity.class, new Intent().putExtra("remindType", "EXAM"));
        assertEquals("考试", add.mHetRemindType.getRowValue());
        // A name of only spaces counts as empty, so submit shows the alert and sends nothing.
        add.mHetRemindName.setRowValue("   ");
        click(add, R.id.btnSubmit);

        assertEquals("请输入提醒名称", alertText());
        assertFalse(add.isFinishing());
        assertTrue(server.table("remind").isEmpty());
    }

    @Test
    public void tickingAToDoReminderMovesItToTheDoneTab() throws Exception {
        signIn("13800003004", 1);
        // The reminders are 1 h and 2 h ahead, and the earlier one is expected at the top row.
        long first = createRemind("背单词", 3600);
        createRemind("跑步", 7200);
        MyRemindActivity list = start(MyRemindActivity.class, new Intent());
        waitFor(() -> list.adapter.getData().size() == 2);
        assertEquals("背单词", rowText(list, 0, R.id.remindName));

        // Ticking the oval turns the server row to DONE and drops the reminder from the to-do
        // list.
        rowView(list, 0, R.id.imgOval).performClick();
        waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("DONE", server.table("remind").get(first).get("status").getAsString());
        // The completed tab must hold just the ticked reminder.
        click(list, R.id.rbCompleted);
        waitFor(() -> list.adapter.getData().size() == 1
                && ((cool.welearn.xsz.model.remind.RemindInfoBean) list.adapter.getData().get(0)).getRemindId() == first);

        // An id of 0 makes rowView return the whole row, so the row itself is tapped.
        rowView(list, 0, 0).performClick();
        Intent next = nextStarted(list);
        assertEquals(RemindDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first, next.getLongExtra("remindId", 0));
    }

    @Test
    public void aOneOffReminderIsShownEditedAndDeleted() throws Exception {
        signIn("13800003005", 1);
        long id = createRemind("期中考试", 86400);
        RemindDetailActivity detail = start(RemindDetailActivity.class, new Intent().putExtra("remindId", id));
        waitFor(() -> detail.remindInfo != null);
        assertEquals("期中考试", detail.mHetRemindName.getRowValue());
        assertEquals("待完成", detail.mHetRemindStatus.getRowValue());
        assertEquals("不重复", detail.mHetRemindRepeat.getRowValue());

        // The sheet's edit button starts the edit screen, which the test then starts itself from
        // the recorded intent.
        sheetButton(detail, R.id.editRemind);
        Intent editIntent = nextStarted(detail);
        assertEquals(RemindEditActivity.class.getName(), editIntent.getComponent().getClassName());
        RemindEditActivity edit = start(RemindEditActivity.class, editIntent);
        waitFor(() -> edit.remindInfo != null);
        assertEquals("期中考试", edit.mHetRemindName.getRowValue());
        edit.mHetRemindName.setRowValue("期中考试（高数）");
        edit.mHetRemindAddress.setRowValue("教一 101");
        edit.mHetRemindType.value.performClick();
        // Type wheel index 2 is EXAM, shown as 考试.
        pick(2);
        assertEquals("考试", edit.mHetRemindType.getRowValue());
        edit.mHetRemindTime.value.performClick();
        // pick() with no rows confirms the picker as opened, so the shown time stays the one
        // createRemind stored.
        pick();
        assertEquals("2030-01-01 08:00", edit.mHetRemindTime.getRowValue());
        // Lead wheel index 2 is saved as 3, so this wheel also counts from 1.
        click(edit, R.id.rmHomePreShow);
        pick(2);
        click(edit, R.id.btnSubmit);
        waitFor(edit::isFinishing);
        JsonObject saved = server.table("remind").get(id);
        assertEquals("期中考试（高数）", saved.get("remindName").getAsString());
        assertEquals("教一 101", saved.get("occurAddress").getAsString());
        assertEquals("EXAM", saved.get("remindType").getAsString());
        assertEquals(3, saved.get("rmHomePreShow").getAsInt());

        // Deletion goes through the detail screen, which is still alive; the confirm dialog's
        // right button carries out the delete.
        sheetButton(detail, R.id.delRemind);
        ((AlertDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        waitFor(detail::isFinishing);
        assertTrue(server.table("remind").isEmpty());
    }

    @Test
    public void aRepeatingReminderIsShownEditedAndDeleted() throws Exception {
        signIn("13800003006", 1);
        // Created straight on the server with interval 2 and unit WEEK, which the list and detail
        // render as 每2周重复一次.
        JsonObject created = post("remindRepeat/createRemind", "{\"remindType\":\"MEMO_DAY\",\"remindName\":\"纪念日\","
                + "\"occurTimeFirst\":\"2020-01-05 09:00\",\"repeatMode\":\"REPEAT\",\"repeatInterval\":2,"
                + "\"repeatUnit\":\"WEEK\",\"rmHomePreShow\":1}", key());
        long id = created.getAsJsonObject("remindInfo").get("remindId").getAsLong();
        MyRemindActivity list = start(MyRemindActivity.class, new Intent());
        click(list, R.id.rbRepeat);
        waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("每2周重复一次", rowText(list, 0, R.id.repeatState));
        rowView(list, 0, 0).performClick();
        Intent open = nextStarted(list);
        assertEquals(RepeatRemindDetailActivity.class.getName(), open.getComponent().getClassName());
        RepeatRemindDetailActivity detail = start(RepeatRemindDetailActivity.class, open);
        waitFor(() -> detail.remindInfo != null);
        assertEquals("纪念日", detail.mHetRemindName.getRowValue());
        assertEquals("2020-01-05 09:00", detail.mHetRemindFirstTime.getRowValue());
        assertFalse(detail.mHetRemindNowTime.getRowValue().isEmpty());
        assertEquals("每2周重复一次", detail.mHetRemindRepeat.getRowValue());
        // rmHomePreShow 1 is shown as a lead of one day.
        assertEquals("提前 1 天显示", detail.mHetRmHomePreShow.getRowValue());

        sheetButton(detail, R.id.editRemind);
        RepeatRemindEditActivity edit = start(RepeatRemindEditActivity.class, nextStarted(detail));
        waitFor(() -> edit.remindInfo != null);
        edit.mHetRemindType.value.performClick();
        // Type wheel index 4 is saved as OTHER.
        pick(4);
        edit.mHetRemindName.setRowValue("恋爱纪念日");
        edit.mHetRemark.setRowValue("买花");
        click(edit, R.id.rmHomePreShow);
        // Lead wheel index 6 is saved as 7.
        pick(6);
        click(edit, R.id.btnSubmit);
        waitFor(edit::isFinishing);
        JsonObject saved = server.table("remindRepeat").get(id);
        assertEquals("恋爱纪念日", saved.get("remindName").getAsString());
        assertEquals("OTHER", saved.get("remindType").getAsString());
        assertEquals("买花", saved.get("remark").getAsString());
        assertEquals(7, saved.get("rmHomePreShow").getAsInt());
        // This edit does not touch the interval, so it keeps its 2.
        assertEquals(2, saved.get("repeatInterval").getAsInt());

        sheetButton(detail, R.id.delRemind);
        ((AlertDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        waitFor(detail::isFinishing);
        assertTrue(server.table("remindRepeat").isEmpty());
    }

    @Test
    public void reminderNotificationsOncePerItemAreSavedWithTheLeadTimeInSeconds() throws Exception {
        signIn("13800003007", 1);
        RemindNotifyActivity notify = start(RemindNotifyActivity.class, new Intent());
        // A bizType of NotifyRemind shows the config has loaded.
        waitFor(() -> "NotifyRemind".equals(notify.notifyConfig.getBizType()));
        notify.mHetNotifyFrequency.value.performClick();
        // Frequency index 2 is OncePerItem, which shows the lead-time row and hides the fixed-time
        // row.
        pick(2);
        assertEquals("每项提醒一次", notify.mHetNotifyFrequency.getRowValue());
        assertEquals(View.VISIBLE, notify.mHetNotifyPreTime.getVisibility());
        assertEquals(View.GONE, notify.mHetNotifyTime.getVisibility());
        notify.mAppNotifySwitch.setChecked(true);
        // The lead time is typed in minutes and saved in seconds: 15 × 60 = 900.
        notify.mHetNotifyPreTime.setRowValue("15");
        click(notify, R.id.btnSubmit);

        waitFor(notify::isFinishing);
        JsonObject saved = only(server.table("notify"));
        assertEquals("NotifyRemind", saved.get("bizType").getAsString());
        assertEquals("OncePerItem", saved.get("notifyFrequency").getAsString());
        assertEquals(900, saved.get("notifyPreTime").getAsInt());
        assertEquals("Enable", saved.get("appNotifyStatus").getAsString());
    }

    @Test
    public void reminderNotificationsAreRefusedWithoutALeadTimeOrWithWeChatUnbound() throws Exception {
        signIn("13800003008", 1);
        RemindNotifyActivity notify = start(RemindNotifyActivity.class, new Intent());
        waitFor(() -> "NotifyRemind".equals(notify.notifyConfig.getBizType()));
        notify.mHetNotifyFrequency.value.performClick();
        pick(2);
        // With the lead time empty, submit is refused for that before the bind check is reached.
        notify.mHetNotifyPreTime.setRowValue("");
        click(notify, R.id.btnSubmit);
        assertEquals("请输入提前时间", alertText());

        notify.mHetNotifyPreTime.setRowValue("30");
        // Turning the wechat switch on while unbound shows the bind button, and submit is then
        // refused with an alert.
        notify.mWechatNotifySwitch.setChecked(true);
        assertEquals(View.VISIBLE, notify.mWechatBindBtn.getVisibility());
        click(notify, R.id.btnSubmit);
        assertEquals("尚未绑定微信，请绑定微信后再尝试", alertText());
        assertFalse(notify.isFinishing());
        // The single notify row still has an empty frequency, so neither refused submit was saved.
        assertEquals("", only(server.table("notify")).get("notifyFrequency").getAsString());
    }

    /** With the network down the detail cannot load: sharing it then does nothing rather than crash the screen. */
    @Test
    public void sharingAReminderWhoseDetailFailedToLoadDoesNothing() throws Exception {
        signIn("13800003010", 1);
        long id = createRemind("期中考试", 86400);
        // Stopped after createRemind, so the reminder exists but the detail screen's load fails;
        // the AlertDialog shows the failure was reported.
        server.stop();
        RemindDetailActivity detail = start(RemindDetailActivity.class, new Intent().putExtra("remindId", id));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        sheetButton(detail, R.id.shareRemind);
        assertFalse(detail.isFinishing());
        // No toast and the screen stays open, so share had nothing to act on.
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    // ---- driving the screens ----

    private String key() {
        return AccountManager.getInstance().sessionKey;
    }

    /** A one-off reminder made on the server, `inSeconds` from now. */
    private long createRemind(String name, long inSeconds) throws Exception {
        // The date and time text are the same for every reminder; only occurTs varies, by
        // inSeconds from now in epoch seconds.
        long ts = System.currentTimeMillis() / 1000 + inSeconds;
        JsonObject r = post("remind/createRemind", "{\"remindType\":\"BIZ\",\"remindName\":\"" + name
                + "\",\"occurDate\":\"2030-01-01\",\"occurTime\":\"08:00\",\"occurTs\":" + ts + "}", key());
        return r.getAsJsonObject("remindInfo").get("remindId").getAsLong();
    }

    /**
     * Asserts that the table holds exactly one row and returns it, so it fails on an empty table
     * or on several rows.
     */
    private static JsonObject only(Map<Long, JsonObject> table) {
        assertEquals(1, table.size());
        return table.values().iterator().next();
    }

    /** Sets the wheels of the picker the screen opened and confirms it. */
    static void pick(int... rows) {
        // Works on the latest dialog, so it must run right after the tap that opened the picker.
        // rows[i] sets the i-th wheel in layout order, and wheels beyond rows.length keep their
        // place. Passing more rows than there are wheels throws IndexOutOfBoundsException.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setCurrentItem(rows[i]);
        }
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
    }

    /**
     * Depth-first, so wheels are listed in layout order, which is the order pick indexes them by.
     */
    private static void collect(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /**
     * Reads the latest dialog's subtitle; it throws ClassCastException if that dialog is not an
     * AlertDialog.
     */
    static String alertText() {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).subtitleView.getText().toString();
    }

    /** Opens the detail screen's sheet from the title bar and taps one of its buttons. */
    private void sheetButton(cool.welearn.xsz.baseui.BaseActivity detail, int id) {
        detail.titleBar.rightView.performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Drains the main looper so whatever the button posted runs before the caller checks
        // started activities, dialogs or finishing.
        shadowIdle();
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The list is measured and laid out at 1080×1920 by hand so a view holder exists for row;
     * otherwise findViewHolderForAdapterPosition returns null. An id of 0 returns the whole item
     * view.
     */
    private static View rowView(MyRemindActivity list, int row, int id) {
        list.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.mRecyclerView.layout(0, 0, 1080, 1920);
        View item = list.mRecyclerView.findViewHolderForAdapterPosition(row).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static String rowText(MyRemindActivity list, int row, int id) {
        return ((TextView) rowView(list, row, id)).getText().toString();
    }
}
