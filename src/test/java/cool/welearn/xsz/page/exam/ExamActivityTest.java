/*
 * Tests the exam centre. Reminders are created on the fake server through post calls, and
 * ExamActivity then loads a reminder list and a paper list. The tests read both lists through
 * their adapters and through rows laid out on demand. The row helper measures and lays out a
 * RecyclerView at 1080 by 1920 so that the view holder for a position is bound before it is read.
 */
package cool.welearn.xsz.page.exam;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.account.AccountManager;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.paper.PaperInfoBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.paper.list.PaperMoreActivity;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;
import cool.welearn.xsz.page.remind.RemindAddActivity;
import cool.welearn.xsz.page.remind.RemindDetailActivity;

import static org.junit.Assert.assertEquals;

/** The exam centre lists the open exam reminders and the recommended papers. */
public class ExamActivityTest extends AppTestBase {

    /**
     * Of three reminders, only the open EXAM one should be listed: the BIZ one has another type,
     * and the second EXAM one is marked DONE first.
     */
    @Test
    public void showsOnlyOpenExamRemindersWithTheirCountdownAndTheRecommendedPapers() throws Exception {
        signIn("13800003101", 1);
        long now = System.currentTimeMillis() / 1000;
        // Two days and ten minutes ahead is shown as 2天后.
        long exam = createRemind("EXAM", "线性代数期末", now + 2 * 86400 + 600);
        createRemind("BIZ", "交作业", now + 3600);
        long done = createRemind("EXAM", "英语口语", now + 86400);
        post("remind/updateRemindStatus", "{\"remindId\":" + done + ",\"status\":\"DONE\"}",
                AccountManager.getInstance().sessionKey);

        ExamActivity page = start(ExamActivity.class, new Intent());
        waitFor(() -> page.remindAdapter.data.size() == 1 && page.paperAdapter.data.size() == 2);
        assertEquals(exam, ((RemindInfoBean) page.remindAdapter.data.get(0)).getRemindId());
        assertEquals("线性代数期末", text(page.mRvExamRemind, 0, R.id.remindName));
        assertEquals("2天后", text(page.mRvExamRemind, 0, R.id.timeState));
        assertEquals("高等数学练习", ((PaperInfoBean) page.paperAdapter.data.get(0)).getPaperName());

        row(page.mRvExamRemind, 0).performClick();
        Intent detail = nextStarted(page);
        assertEquals(RemindDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(exam, detail.getLongExtra("remindId", 0));
        row(page.mRvPaperList, 1).performClick();
        Intent cover = nextStarted(page);
        assertEquals(PaperCoverActivity.class.getName(), cover.getComponent().getClassName());
        // The second paper in the list is expected to carry paperId 2.
        assertEquals(2, cover.getLongExtra("paperId", 0));
    }

    @Test
    public void addingFromTheExamCentreOpensTheAddScreenAsAnExamReminder() throws Exception {
        signIn("13800003102", 1);
        ExamActivity page = start(ExamActivity.class, new Intent());
        click(page, R.id.addExamRemind);
        Intent add = nextStarted(page);
        assertEquals(RemindAddActivity.class.getName(), add.getComponent().getClassName());
        // The add screen receives remindType EXAM and shows it as 考试.
        assertEquals("EXAM", add.getStringExtra("remindType"));
        assertEquals("考试", start(RemindAddActivity.class, add).mHetRemindType.getRowValue());

        click(page, R.id.paperMore);
        assertEquals(PaperMoreActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    /**
     * The date and time strings are fixed and only occurTs varies. Type and name are pasted into
     * the JSON unescaped, so they must contain no quotes or backslashes.
     */
    private long createRemind(String type, String name, long ts) throws Exception {
        return post("remind/createRemind", "{\"remindType\":\"" + type + "\",\"remindName\":\"" + name
                + "\",\"occurDate\":\"2030-01-01\",\"occurTime\":\"08:00\",\"occurTs\":" + ts + "}",
                AccountManager.getInstance().sessionKey).getAsJsonObject("remindInfo").get("remindId").getAsLong();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed size binds the visible rows, so the position asked
        // for must fit within 1920 pixels of height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        // The view with this id in the bound row must be a TextView.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
