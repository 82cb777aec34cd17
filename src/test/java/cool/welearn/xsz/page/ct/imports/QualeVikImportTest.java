/*
 * Drives the on-device import of a course table from a school teaching-affairs web page under
 * Robolectric, checking results against the fake server and the dialogs shown. Each import test
 * signs in and walks from the guide screen through the import-mode chooser to the import page. It
 * then feeds page HTML or a picture payload straight into the web view's JavaScript bridge, as the
 * downloaded script would. The static helpers dialogs and latest filter Robolectric's record of
 * shown dialogs by type, and latest takes the last entry of that record.
 */
package cool.welearn.xsz.page.ct.imports;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AlertDialog;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Importing a course table from the school's teaching-affairs site, from its picture, and the PC guide. */
public class QualeVikImportTest extends AppTestBase {

    /** A QiangZhi (强智) "学期理论课表" page: Monday 1-2 one course, Wednesday 1-2 two courses split by the dashed line. */
    static final String QIANG_ZHI_PAGE = "<html><body><select id=\"xnxq01id\" name=\"xnxq01id\">"
            + "<option value=\"2023-2024-2\">2023-2024-2</option>"
            + "<option value=\"2024-2025-1\" selected=\"selected\">2024-2025-1</option></select>"
            + "<table id=\"kbtable\"><tr><th></th><th>星期一</th><th>星期二</th><th>星期三</th></tr>"
            + "<tr><th>第一大节<br>(01,02小节)</th>"
            + "<td><div class=\"kbcontent1\">高等数学A<br><font title='周次(节次)'>1-16(周)</font><br></div>"
            + "<div style=\"display: none;\" class=\"kbcontent\">高等数学A<br><font title='老师'>张三</font><br>"
            + "<font title='周次(节次)'>1-16(周)[01-02节]</font><br><font title='教室'>教一楼101</font><br></div></td>"
            + "<td><div class=\"kbcontent\">&nbsp;</div></td>"
            + "<td><div class=\"kbcontent\">大学英语<br><font title='老师'>李四</font><br>"
            + "<font title='周次(节次)'>2-16(双周)[01-02节]</font><br><font title='教室'>外语楼203</font><br>"
            + "---------------------<br>体育<br><font title='老师'>王五</font><br>"
            + "<font title='周次(节次)'>1-15(单周)[01-02节]</font><br><font title='教室'>操场</font><br></div></td>"
            + "</tr></table></body></html>";

    /** Signs in at 北京大学 (QiangZhi in the server's school-system settings) and opens the import page the guide opens. */
    QualeVikActivity openImportPage(String phone) throws Exception {
        signIn(phone, 1);
        QualeVikGuideActivity guide = start(QualeVikGuideActivity.class, new Intent());
        // The guide loads its adaptation result asynchronously, so the row value is only checked
        // once guideResponse is set.
        waitFor(() -> guide.guideResponse != null);
        assertEquals("适配成功", guide.mHetImportByMobile.getRowValue());
        click(guide, R.id.btnImportCt);
        // Picking createCt in the mode chooser is what makes the guide start the import page;
        // nextStarted returns that intent, and passing it to start gives the page the same extras.
        latest(ChooseImportMode.class).findViewById(R.id.createCt).performClick();
        Intent next = nextStarted(guide);
        assertEquals(QualeVikActivity.class.getName(), next.getComponent().getClassName());
        QualeVikActivity page = start(QualeVikActivity.class, next);
        // The tests read jwResponse, for example its download script, so the helper returns only
        // after the page's own request has completed.
        waitFor(() -> page.jwResponse != null);
        return page;
    }

    /**
     * QIANG_ZHI_PAGE yields three courses: one from the Monday cell and two from the Wednesday
     * cell, split at the dashed line.
     */
    @Test
    public void aSchoolTablePageIsParsedOnTheDeviceAndItsCoursesStoredInTheNewTable() throws Exception {
        QualeVikActivity page = openImportPage("13800003201");
        // Before any import step, the page loads the school site address that the server's
        // settings give.
        assertEquals("https://jwxt.pku.example/", shadowOf(page.mWebView).getLastLoadedUrl());
        // "导入课表", then "已完成": the server's download script runs, and hands the page to the bridge
        click(page, R.id.jwBtnImportCt);
        // The confirmation's positive button is looked up in the page's own window, so the test
        // waits until that view exists there.
        waitFor(() -> page.getWindow().getDecorView().findViewById(R.id.btn_selectPositive) != null);
        click(page, R.id.btn_selectPositive);
        // The last loaded URL equals the script text from jwResponse, which shows that the confirm
        // tap ran the script through the web view.
        assertEquals(page.jwResponse.getDownloadHtmlJs(), shadowOf(page.mWebView).getLastLoadedUrl());
        // Instead of running the script, the test calls the bridge directly with 0, an empty
        // second argument and the page HTML, which starts the on-device parse.
        page.webController.jsBridge.report(0, "", QIANG_ZHI_PAGE);

        Intent success = nextStarted(page);
        assertEquals(QualeVikSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The ctId extra on the success intent is the key of the newly created table record in the
        // fake server.
        JsonObject ct = server.table("ct").get(success.getLongExtra("ctId", 0));
        // The selected option 2024-2025-1 becomes collegeYearBegin 2024 and semester 第一学期, so the
        // selected term is used rather than the first option.
        assertEquals("2024", ct.get("collegeYearBegin").getAsString());
        assertEquals("第一学期", ct.get("semester").getAsString());
        // the new table starts as a hand-made one: this week is its first, with the institution's section times
        // for the eight sections the parse gives
        QualeVikSuccessActivity shown = start(QualeVikSuccessActivity.class, success);
        waitFor(() -> shown.ctInfo != null);
        assertEquals("第1周", shown.mHetCtWeekNow.getRowValue());
        assertEquals("共20周", shown.mHetWeekCount.getRowValue());
        assertEquals(8, ct.getAsJsonObject("sectionJson").getAsJsonArray("sectionTimeList").size());
        JsonArray courses = ct.getAsJsonObject("courseInstanceJson").getAsJsonArray("courseInstanceList");
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < courses.size(); i++) {
            JsonObject ci = courses.get(i).getAsJsonObject();
            // Each course is expected to carry one schedule entry, and only the first is read.
            JsonObject cs = ci.getAsJsonArray("scheduleList").get(0).getAsJsonObject();
            lines.add(ci.get("courseName").getAsString() + " " + cs.get("weekdayIndex") + " "
                    + cs.get("beginSectionIndex") + "-" + cs.get("endSectionIndex") + " " + cs.get("weekIndexList")
                    + " " + cs.get("teacherName").getAsString() + " " + cs.get("classRoomName").getAsString());
        }
        // Indexes are zero-based. Monday is weekday 0 and Wednesday 2, and sections 01-02 become
        // 0-1. Weeks 1-16 become 0 to 15, even weeks 2-16 become 1, 3 … 15, and odd weeks 1-15
        // become 0, 2 … 14.
        assertEquals(List.of(
                "高等数学A 0 0-1 [0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15] 张三 教一楼101",
                "大学英语 2 0-1 [1,3,5,7,9,11,13,15] 李四 外语楼203",
                "体育 2 0-1 [0,2,4,6,8,10,12,14] 王五 操场"), lines);
    }

    /**
     * A page without the course table must not create courses: the failure dialog shows the
     * parser's hint, no screen starts, and the table made for this import keeps an empty course
     * list.
     */
    @Test
    public void aPageWithoutATableIsRefusedWithTheParsersHintAndNothingIsStored() throws Exception {
        QualeVikActivity page = openImportPage("13800003202");
        page.webController.jsBridge.report(0, "", "<html><body><div class=\"login\">统一身份认证</div></body></html>");

        waitFor(() -> !dialogs(QualeVikResultDialog_Fail.class).isEmpty());
        assertEquals("无课表数据！请依次：教务系统 -> 学生选课 -> 学期课表查询，看到课表后，再导入",
                latest(QualeVikResultDialog_Fail.class).mTxtTips.getText().toString());
        // A null next-started intent shows that the success screen was not opened.
        assertNull(shadowOf(page).getNextStartedActivity());
        JsonObject ct = server.table("ct").get(page.ctId);
        assertEquals(0, ct.getAsJsonObject("courseInstanceJson").getAsJsonArray("courseInstanceList").size());
    }

    /**
     * An empty HTML argument plus a fourth JSON argument holding ctImgBase64 takes the picture
     * route: the page first asks whether to send the picture, then shows the fake server's refusal
     * as another alert.
     */
    @Test
    public void aTablePictureGoesToRecognitionAndTheServersRefusalIsShown() throws Exception {
        QualeVikActivity page = openImportPage("13800003301");
        // The alerts already counted here let the waits below detect only alerts shown after this
        // point.
        int shown = dialogs(AlertDialog.class).size();   // the guide's own
        page.webController.jsBridge.report(0, "", "", "{\"ctImgBase64\":\"data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAF0lEQVR4nGP4//8/AwMDhGSAs0AkThkAbeIX6Q5OHE4AAAAASUVORK5CYII=\"}");
        waitFor(() -> dialogs(AlertDialog.class).size() > shown);
        AlertDialog ask = latest(AlertDialog.class);
        assertEquals("发现课表图片", ask.titleView.getText().toString());
        // The right button agrees to send the picture for recognition.
        ask.rightButton.performClick();

        waitFor(() -> dialogs(AlertDialog.class).size() > shown + 1);
        AlertDialog refusal = latest(AlertDialog.class);
        assertEquals("服务器不能解析网页或图片，请在本机导入", refusal.subtitleView.getText().toString());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void thePcGuideListsTheStepsAndCopiesTheSiteLink() throws Exception {
        signIn("13800003401", 1);
        CtPcImportGuideActivity guide = start(CtPcImportGuideActivity.class, new Intent());
        // The guide's step list fills asynchronously; two rows are expected, and the first carries
        // the copy action.
        waitFor(() -> guide.mRecyclerView.getChildCount() == 2);
        assertEquals("在电脑上打开小书桌网站，登录教务系统后导入课表", guide.mGuideBrief.getText().toString());
        TextView action = guide.mRecyclerView.getChildAt(0).findViewById(R.id.action);
        assertEquals("复制网址", action.getText().toString());
        action.performClick();

        // Tapping copy puts the site address on the system clipboard and leaves an alert showing.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.studyapp.example/import", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(latest(AlertDialog.class).isShowing());
    }

    /**
     * Returns the shown dialogs of the given type, subclasses included, in the order Robolectric
     * recorded them, or an empty list when none match.
     */
    static <T extends Dialog> List<T> dialogs(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                found.add(type.cast(d));
            }
        }
        return found;
    }

    /**
     * Throws IndexOutOfBoundsException when no dialog of the type has been shown, so callers wait
     * for one first.
     */
    static <T extends Dialog> T latest(Class<T> type) {
        List<T> found = dialogs(type);
        return found.get(found.size() - 1);
    }
}
