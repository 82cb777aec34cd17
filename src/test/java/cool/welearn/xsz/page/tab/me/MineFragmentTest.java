/*
 * Opens the mine tab through openMineTab and drives its invite and praise flows against the fake
 * server. Sharing creates a 16-character invite key, a stopped server gives a prompt dialog, and
 * the praise prompt's later button records a PraiseLater row. find searches the window's view tree
 * by text, so the prompt's views are reached without ids.
 */
package cool.welearn.xsz.page.tab.me;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialog.AlertDialog;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.ActionListRow;
import cool.welearn.xsz.page.tab.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting friends and the praise-the-app prompt (both from the mine tab). */
public class MineFragmentTest extends AppTestBase {

    @Test
    public void sharingTheAppGetsTheUsersInviteKey() throws Exception {
        signIn("13800007101", 1);
        MainActivity main = openMineTab();
        // The membership state beside the trade-centre row
        TextView membership = ((ActionListRow) main.findViewById(R.id.hivTrade)).textRight;
        // Waits for the membership label (会员已过期, membership expired) before tapping share.
        waitFor(() -> membership.getText().toString().equals("会员已过期"));
        click(main, R.id.shareApp);
        waitFor(() -> server.table("invite").containsKey(usrId));
        // The invite row is keyed by the user id; the test fixes only its key length, 16.
        assertEquals(16, server.table("invite").get(usrId).get("inviteKey").getAsString().length());
    }

    @Test
    public void anInviteKeyThatCannotBeHadIsToldToTheUser() throws Exception {
        signIn("13800007102", 1);
        MainActivity main = openMineTab();
        // The server is stopped after the tab has loaded, so only the share request meets it down.
        server.stop();
        click(main, R.id.shareApp);
        // AlertDialog is the app's own class, whose titleView is read below.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("提示", ((AlertDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
    }

    @Test
    public void anInvitedUserIsPromptedToPraiseAndLaterIsReported() throws Exception {
        signIn("13800007201", 1);
        // dataLoaded is static, so it is reset first; a value left by an earlier test would
        // otherwise end the wait below at once.
        MineFragment.dataLoaded = false;
        MainActivity main = openMineTab();
        waitFor(() -> MineFragment.dataLoaded);
        // Advances the main looper's clock by five seconds so that tasks posted with delays up to
        // that long run before the views are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View later = find(main.getWindow().getDecorView(), "稍后");
        assertNotNull(find(main.getWindow().getDecorView(), "五星好评送永久会员"));
        later.performClick();
        waitFor(() -> server.table("praiseLater").containsKey(usrId));
        assertEquals("PraiseLater", server.table("praiseLater").get(usrId).get("operateType").getAsString());
    }

    private MainActivity openMineTab() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.tabBar.setSelectedItemId(R.id.main_fragment_mine);
        waitFor(() -> main.findViewById(R.id.shareApp) != null);
        return main;
    }

    /** The view in the tree that shows this text. */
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
