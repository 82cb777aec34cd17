/*
 * Exercises the paper cover, creator and content screens against the test server. The cover test
 * checks the per-type question counts and flips the collection twice through the title bar. It
 * then follows nextPage to the creator and on to the content screen, with each step carrying the
 * same paperId. The content tests swipe from the chapter introduction to the question and toggle
 * the answer and explanation; for the priced paper these stay hidden while the server order is
 * unpaid and show once it is Paid and the screen resumes. A last test stops the server and checks
 * that nextPage starts nothing.
 */
package cool.welearn.xsz.page.paper.view;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.pay.PayCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The paper cover (collect, creator) and reading a paper: a paid paper's answers stay hidden until bought. */
public class PaperViewTest extends AppTestBase {

    @Test
    public void theCoverShowsThePaperCountsItsQuestionsAndTogglesItsCollection() throws Exception {
        signIn("13800007401", 1);
        PaperCoverActivity cover = start(PaperCoverActivity.class, new Intent().putExtra("paperId", 1L));
        waitFor(() -> cover.mPaperName.getText().toString().equals("高等数学练习"));
        // Paper 1 is the free paper, so its price reads ￥0.
        assertEquals("￥0", cover.mPriceValue.getText().toString());
        // questions counted per type; the chapter introduction is no question
        View stat = row(cover.mRvQuestionStat, 0);
        // Exactly one adapter entry, so the single row checked below is the whole stat.
        assertEquals(1, cover.statAdapter.getData().size());
        assertEquals("问答题", ((TextView) stat.findViewById(R.id.questionType)).getText().toString());
        assertEquals("共1道", ((TextView) stat.findViewById(R.id.questionCount)).getText().toString());
        // Waits for the collect label before tapping it, so the first click starts from the
        // uncollected state.
        waitFor(() -> cover.mTitleBar.rightView.getText().toString().equals("收藏"));

        cover.mTitleBar.rightView.performClick();
        waitFor(() -> cover.mTitleBar.rightView.getText().toString().equals("取消收藏"));
        // Each toggle is checked against the server's collection table as well as the label: one
        // row after collecting and none after cancelling.
        assertEquals(1, server.table("collection").size());
        cover.mTitleBar.rightView.performClick();
        waitFor(() -> cover.mTitleBar.rightView.getText().toString().equals("收藏"));
        assertTrue(server.table("collection").isEmpty());

        // Robolectric only records the started intent, so the test starts the creator from that
        // intent itself and repeats this for the content screen.
        click(cover, R.id.nextPage);
        Intent creator = nextStarted(cover);
        assertEquals(PaperCreatorActivity.class.getName(), creator.getComponent().getClassName());
        assertEquals(1, creator.getLongExtra("paperId", 0));
        PaperCreatorActivity creatorPage = start(PaperCreatorActivity.class, creator);
        click(creatorPage, R.id.checkPaperContent);
        Intent content = nextStarted(creatorPage);
        assertEquals(PaperContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals(1, content.getLongExtra("paperId", 0));
    }

    @Test
    public void aFreePapersAnswerAndExplanationShowOnRequest() throws Exception {
        signIn("13800007501", 1);
        PaperContentActivity content = start(PaperContentActivity.class, new Intent().putExtra("paperId", 1L));
        // The content opens on the chapter introduction, which is page 1 of 2 as the title shows.
        waitFor(() -> content.mTvChapterIntroduction.getText().toString().contains("本章练习数列与函数的极限"));
        assertEquals("章节介绍（1 / 2）", content.titleBar.titleView.getText().toString());
        // Moves to page 2, the question, where the answer stays hidden until its switch is tapped.
        swipeLeft(content);
        waitFor(() -> content.mTvQuestionDesc.getText().toString().contains("sin x / x"));
        assertEquals("问答题（2 / 2）", content.titleBar.titleView.getText().toString());
        assertEquals(View.GONE, content.mTvQuestionAnswer.getVisibility());

        click(content, R.id.questionAnswerSwitch);
        assertEquals(View.VISIBLE, content.mTvQuestionAnswer.getVisibility());
        assertEquals("1", content.mTvQuestionAnswer.getText().toString().trim());
        click(content, R.id.questionExplanationSwitch);
        assertEquals(View.VISIBLE, content.mTvQuestionExplanation.getVisibility());
        click(content, R.id.questionAnswerHide);
        assertEquals(View.GONE, content.mTvQuestionAnswer.getVisibility());
    }

    @Test
    public void aPaidPapersAnswersStayHiddenUntilTheOrderIsPaid() throws Exception {
        signIn("13800007502", 1);
        // Built through an ActivityController instead of start() so the test can pause and resume
        // the same instance, as on coming back from the pay screen.
        ActivityController<PaperContentActivity> controller = Robolectric.buildActivity(PaperContentActivity.class,
                new Intent().putExtra("paperId", 2L)).setup();
        PaperContentActivity content = controller.get();
        // Paper 2 is priced at 600 in hundredths: the buy prompt reads ￥6 and the pay intent
        // carries 600.
        waitFor(() -> content.paperInfo.getPrice() == 600 && content.mTvQuestionDesc.getText().length() > 0);

        click(content, R.id.questionAnswerSwitch);
        click(content, R.id.questionExplanationSwitch);
        assertEquals(View.GONE, content.mTvQuestionAnswer.getVisibility());
        assertEquals(View.GONE, content.mTvQuestionExplanation.getVisibility());
        // find walks the whole window, so the buy button and the amount label are found by their
        // exact text instead of by id.
        View buy = find(content.getWindow().getDecorView(), "购买");
        assertNotNull(find(content.getWindow().getDecorView(), "需要支付：￥6"));
        buy.performClick();
        // Buying leaves a paper order on the server in WaitUsrPay and passes its id as bizOrderId
        // to the pay centre, along with bizType Paper and the amount.
        Intent pay = nextStarted(content);
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("Paper", pay.getStringExtra("bizType"));
        assertEquals(600, pay.getLongExtra("orderAmount", 0));
        JsonObject order = server.table("paperOrder").get(pay.getLongExtra("bizOrderId", 0));
        assertEquals("WaitUsrPay", order.get("orderState").getAsString());

        // back unpaid: still hidden
        controller.pause().resume();
        // A fixed sleep and a looper drain, because there is no flag to wait on while the order
        // stays unpaid; waiting on purchased here would never end.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        click(content, R.id.questionAnswerSwitch);
        assertEquals(View.GONE, content.mTvQuestionAnswer.getVisibility());

        // once billing has the order paid, coming back shows the answer
        order.addProperty("orderState", "Paid");
        controller.pause().resume();
        // purchased turns true once the resumed screen sees the paid order; the answer, B, can
        // then be shown.
        waitFor(() -> content.purchased);
        click(content, R.id.questionAnswerSwitch);
        assertEquals(View.VISIBLE, content.mTvQuestionAnswer.getVisibility());
        assertEquals("B", content.mTvQuestionAnswer.getText().toString().trim());
        // the cover asks for the paper and its order at once; coming back after the paper is shown marks it bought
        ActivityController<PaperCoverActivity> coverController = Robolectric.buildActivity(PaperCoverActivity.class,
                new Intent(content, PaperCoverActivity.class).putExtra("paperId", 2L)).setup();
        PaperCoverActivity cover = coverController.get();
        // The pause and resume run only after paperInfo is set, and the price must then read
        // ￥6（已购买）.
        waitFor(() -> cover.paperInfo != null);
        coverController.pause().resume();
        waitFor(() -> cover.mPriceValue.getText().toString().equals("￥6（已购买）"));
    }

    /** With the network down the paper cannot load: the next page then stays put rather than crash the cover. */
    @Test
    public void theCoversNextPageWaitsForThePaperThatFailedToLoad() throws Exception {
        signIn("13800007403", 1);
        // Stopping the server makes the cover's paper request fail; the AlertDialog shows that the
        // failure was reported.
        server.stop();
        PaperCoverActivity cover = start(PaperCoverActivity.class, new Intent().putExtra("paperId", 1L));
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.dialog.AlertDialog);

        click(cover, R.id.nextPage);
        // No recorded start: nextPage did nothing while the paper was missing.
        assertNull(shadowOf(cover).getNextStartedActivity());
    }

    /**
     * Advances the main looper 20 ms per try until the stat list has a child at position that
     * holds a questionType view, then returns that child.
     */
    private View row(RecyclerView list, int position) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() > position && list.getChildAt(position).findViewById(R.id.questionType) != null;
        });
        return list.getChildAt(position);
    }

    /** A right-to-left swipe across the page: the next element. */
    private void swipeLeft(PaperContentActivity content) {
        // One gesture in which all three events share downTime t: the pointer moves mostly
        // horizontally from x 400 to x 200 over 40 ms. The final idle lets the page change run
        // before the caller checks it.
        long t = SystemClock.uptimeMillis();
        content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 320, 302, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 305, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text, or null.
     * Buttons match too, because Button extends TextView.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
