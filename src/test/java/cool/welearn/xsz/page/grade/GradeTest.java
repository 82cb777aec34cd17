/*
 * Robolectric tests that drive the grade screens and check what they show or what lands in the
 * test server's "grade" table. Each test signs in, seeds grades through grade() when it needs
 * them, starts a screen and polls with waitFor until its asynchronous load has finished. Dialogs
 * are found through dialogs() and latest(), which pick shown dialogs by class. The import test
 * gives a canned school results page to the WebView's JavaScript bridge, so the app parses it on
 * the device and stores one grade per table row.
 */
package cool.welearn.xsz.page.grade;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.dialog.AlertDialog;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.grade.imports.PrinoMexActivity;
import cool.welearn.xsz.page.grade.imports.PrinoMexResultDialog_Success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My grades (list, add, view and delete, edit) and importing them from the school's site. */
public class GradeTest extends AppTestBase {

    /** A grade of the signed-in user, as the server keeps it. */
    long grade(String name, String grade) throws Exception {
        // Builds the JSON body by string concatenation, so name and grade must not hold quotes or
        // backslashes. Credit, grade point, years 2023–2024 and the first semester are fixed, and
        // the list test's term text depends on them. A session key from signIn is needed first.
        // Returns the gradeId from the reply's gradeInfo.
        return post("grade/createGrade", "{\"courseName\":\"" + name + "\",\"grade\":\"" + grade
                + "\",\"credit\":\"3\",\"gradePoint\":\"3.7\",\"collegeYearBegin\":\"2023\",\"collegeYearEnd\":\"2024\","
                + "\"semester\":\"第一学期\"}", AccountManager.getInstance().sessionKey)
                .getAsJsonObject("gradeInfo").get("gradeId").getAsLong();
    }

    @Test
    public void myGradesAreListedWithTermCreditAndScore() throws Exception {
        signIn("13800003801", 1);
        grade("线性代数", "88");
        grade("大学物理", "优秀");
        MyGradeActivity list = start(MyGradeActivity.class, new Intent());
        // Waits until both seeded grades are bound as rows; the checks below expect the first one
        // seeded at position 0.
        waitFor(() -> list.mRecyclerView.getChildCount() == 2);

        View row = list.mRecyclerView.getChildAt(0);
        assertEquals("线性代数", text(row, R.id.ctName));
        // The term line joins collegeYearBegin and collegeYearEnd with "~", adds the year suffix
        // and two spaces, then the semester, all taken from the fixed values in grade().
        assertEquals("2023~2024学年  第一学期", text(row, R.id.textTime));
        // A numeric score gets the "分" suffix, while a word grade such as "优秀" on the next row is
        // shown as it is.
        assertEquals("成绩: 88分", text(row, R.id.textGrade));
        assertEquals("成绩: 优秀", text(list.mRecyclerView.getChildAt(1), R.id.textGrade));
    }

    @Test
    public void aGradeAddedByHandIsStoredWithThePickedSemester() throws Exception {
        signIn("13800003901", 1);
        AddGradeActivity add = start(AddGradeActivity.class, new Intent());
        // The semester list loads asynchronously, and the picker opened below needs it before it
        // has any options.
        waitFor(() -> add.semesters != null);
        click(add, R.id.semester);
        // Confirms the picker on its default entry through the view tagged "submit", which is why
        // the stored semester is expected to be semesters.get(0).
        latest(Dialog.class).getWindow().getDecorView().findViewWithTag("submit").performClick();
        add.mHetCourseName.setRowValue("概率论");
        add.mHetCourseGrade.setRowValue("91");
        add.mHetCredit.setRowValue("4");
        click(add, R.id.btnSubmit);

        waitFor(add::isFinishing);
        // Takes the first stored row; the test expects the hand-added grade to be the only one.
        JsonObject stored = server.table("grade").values().iterator().next();
        assertEquals("概率论", stored.get("courseName").getAsString());
        assertEquals("91", stored.get("grade").getAsString());
        assertEquals("4", stored.get("credit").getAsString());
        assertEquals(add.semesters.get(0), stored.get("semester").getAsString());
        assertEquals(usrId, stored.get("usrId").getAsLong());
    }

    @Test
    public void aGradeWithoutScoreIsRefusedAndNotSent() throws Exception {
        signIn("13800003902", 1);
        AddGradeActivity add = start(AddGradeActivity.class, new Intent());
        waitFor(() -> add.semesters != null);
        add.mHetCourseName.setRowValue("概率论");
        click(add, R.id.btnSubmit);

        assertEquals("请输入课程成绩", latest(AlertDialog.class).subtitleView.getText().toString());
        // Gives any stray request time to reach the server, so the empty-table check is not passed
        // only because a request is still in flight.
        Thread.sleep(300);
        assertTrue(server.table("grade").isEmpty());
    }

    @Test
    public void aGradeIsShownAndDeletedFromItsDetail() throws Exception {
        signIn("13800004001", 1);
        long gradeId = grade("线性代数", "88");
        DetailGradeActivity detail = start(DetailGradeActivity.class, new Intent().putExtra("gradeId", gradeId));
        waitFor(() -> detail.gradeInfo != null);
        assertEquals("线性代数", detail.mHetCourseName.getRowValue());
        assertEquals("88", detail.mHetCourseGrade.getRowValue());

        // The title bar's right action opens the DetailGradeSheet, whose delete item leads to a
        // confirmation dialog.
        detail.onRightClick(null);
        latest(DetailGradeSheet.class).findViewById(R.id.delGrade).performClick();
        AlertDialog confirm = latest(AlertDialog.class);
        assertEquals("确认删除？", confirm.subtitleView.getText().toString());
        // The delete request is expected only after the confirming right button, and the activity
        // then finishes.
        confirm.rightButton.performClick();

        waitFor(detail::isFinishing);
        assertTrue(server.table("grade").isEmpty());
    }

    @Test
    public void anEditedGradeKeepsItsIdAndReplacesTheScore() throws Exception {
        signIn("13800004101", 1);
        long gradeId = grade("线性代数", "58");
        EditGradeActivity edit = start(EditGradeActivity.class, new Intent().putExtra("gradeId", gradeId));
        // Both loads must be done so the fields hold the stored values before the score and remark
        // are overwritten.
        waitFor(() -> edit.gradeInfo != null && edit.semesters != null);
        assertEquals("58", edit.mHetCourseGrade.getRowValue());
        edit.mHetCourseGrade.setRowValue("62");
        edit.mHetRemark.setRowValue("补考");
        click(edit, R.id.btnSubmit);

        waitFor(edit::isFinishing);
        // One row under the same gradeId shows an update rather than a new grade, and the
        // unchanged courseName shows untouched fields are kept.
        assertEquals(1, server.table("grade").size());
        JsonObject stored = server.table("grade").get(gradeId);
        assertEquals("62", stored.get("grade").getAsString());
        assertEquals("补考", stored.get("remark").getAsString());
        assertEquals("线性代数", stored.get("courseName").getAsString());
    }

    /** A ZhengFang (正方) "学生成绩查询" page, as its jqGrid shows it. */
    static final String ZHENG_FANG_GRADES = "<html><body><table id=\"tabGrid\"><tbody>"
            + "<tr class=\"jqgfirstrow\" role=\"row\"><td role=\"gridcell\"></td></tr>"
            + "<tr id=\"1\" role=\"row\"><td aria-describedby=\"tabGrid_xnmmc\">2023-2024</td>"
            + "<td aria-describedby=\"tabGrid_xqmmc\">1</td><td aria-describedby=\"tabGrid_kch\">MATH1001</td>"
            + "<td aria-describedby=\"tabGrid_kcmc\">高等数学A</td><td aria-describedby=\"tabGrid_kcxzmc\">必修</td>"
            + "<td aria-describedby=\"tabGrid_xf\">5.0</td><td aria-describedby=\"tabGrid_cj\">92</td>"
            + "<td aria-describedby=\"tabGrid_jd\">4.20</td><td aria-describedby=\"tabGrid_jsxm\">张三</td></tr>"
            + "<tr id=\"2\" role=\"row\"><td aria-describedby=\"tabGrid_xnmmc\">2023-2024</td>"
            + "<td aria-describedby=\"tabGrid_xqmmc\">2</td><td aria-describedby=\"tabGrid_kch\">PHYS1002</td>"
            + "<td aria-describedby=\"tabGrid_kcmc\">大学物理</td><td aria-describedby=\"tabGrid_kcxzmc\">必修</td>"
            + "<td aria-describedby=\"tabGrid_xf\">4.0</td><td aria-describedby=\"tabGrid_cj\">良好</td>"
            + "<td aria-describedby=\"tabGrid_jd\">3.50</td><td aria-describedby=\"tabGrid_jsxm\">李四</td></tr>"
            + "</tbody></table></body></html>";

    @Test
    public void gradesOfTheSchoolPageAreParsedOnTheDeviceAndStored() throws Exception {
        signIn("13800004201", 2);
        PrinoMexActivity page = start(PrinoMexActivity.class, new Intent());
        // jwResponse carries the import settings from the server, including the download script
        // checked below.
        waitFor(() -> page.jwResponse != null);
        click(page, R.id.jwBtnImportGrade);
        waitFor(() -> page.getWindow().getDecorView().findViewById(R.id.btn_selectPositive) != null);
        click(page, R.id.btn_selectPositive);
        // Confirming the import loads the server-given download script into the WebView as its
        // last URL.
        assertEquals(page.jwResponse.getDownloadHtmlJs(), shadowOf(page.mWebView).getLastLoadedUrl());
        // Calls the bridge directly, as the page's script would, with code 0, an empty message and
        // the canned HTML. The header row with class jqgfirstrow holds no grade. In the other
        // rows, term 1 and term 2 become 第一学期 and 第二学期, and "2023-2024" is split into begin and
        // end years.
        page.webHelper.jsInterface.report(0, "", ZHENG_FANG_GRADES);

        // The success dialog appears only once the parsed grades have been posted, so the table
        // can be read right after.
        waitFor(() -> !dialogs(PrinoMexResultDialog_Success.class).isEmpty());
        List<String> stored = new ArrayList<>();
        for (JsonObject g : server.table("grade").values()) {
            stored.add(g.get("courseId").getAsString() + " " + g.get("courseName").getAsString() + " "
                    + g.get("collegeYearBegin").getAsString() + "-" + g.get("collegeYearEnd").getAsString() + " "
                    + g.get("semester").getAsString() + " " + g.get("credit").getAsString() + " "
                    + g.get("grade").getAsString() + " " + g.get("gradePoint").getAsString());
        }
        // Credit, score and grade point stay as the page's text ("5.0", "4.20"), and a word grade
        // such as "良好" is kept as it is.
        assertEquals(List.of("MATH1001 高等数学A 2023-2024 第一学期 5.0 92 4.20",
                "PHYS1002 大学物理 2023-2024 第二学期 4.0 良好 3.50"), stored);
    }

    /**
     * Casts the found view to TextView; an id missing from the row ends in a NullPointerException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Keeps the order in which Robolectric shows the dialogs, and through isInstance it also takes
     * subclasses of the given type.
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
     * Returns the most recently shown dialog of the type; if none has been shown, get(-1) throws
     * IndexOutOfBoundsException.
     */
    static <T extends Dialog> T latest(Class<T> type) {
        List<T> found = dialogs(type);
        return found.get(found.size() - 1);
    }
}
