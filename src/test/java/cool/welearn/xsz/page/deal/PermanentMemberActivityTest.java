/*
 * Checks that rating the app in the market earns permanent membership only after enough time away.
 * The praise button starts the market intent, and a pause-resume cycle of the controller makes the
 * page judge the return against praiseTime.
 */
package cool.welearn.xsz.page.deal;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AlertDialog;
import app.storage.LocalPreferences;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Permanent membership for rating the app in a market; the time away decides the answer. */
public class PermanentMemberActivityTest extends AppTestBase {

    @Test
    public void aTooQuickReturnAsksAgainAndASlowerOneThanksAndCloses() throws Exception {
        signIn("13800007001", 1);
        ActivityController<PermanentMemberActivity> controller =
                Robolectric.buildActivity(PermanentMemberActivity.class, new Intent()).setup();
        PermanentMemberActivity page = controller.get();
        click(page, R.id.btnPraiseApp);
        Intent market = nextStarted(page);
        assertEquals("market://details?id=cool.welearn.xsz", market.getDataString());

        // Returning at once is judged too quick, so only the retry alert appears.
        controller.pause().resume();
        assertEquals("好评过于神速", ((AlertDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());

        // back again, this time after six seconds at the market
        click(page, R.id.btnPraiseApp);
        // Pushing praiseTime back makes the return look later without real waiting.
        page.praiseTime -= 6;
        controller.pause().resume();
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("感谢亲的好评", thanks.titleView.getText().toString());
        // An accepted praise sets the Analytics_PraiseNow preference to 1, and the thank-you
        // button then closes the page.
        assertEquals(1, LocalPreferences.getInstance().prefs.getLong("Analytics_PraiseNow", 0));
        thanks.rightButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
