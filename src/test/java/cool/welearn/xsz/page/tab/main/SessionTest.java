/*
 * Covers the main screen's session check at start. With a key the server accepts, it reloads the
 * profile. With a key the server does not know, it clears the account and starts the login screen.
 * The started helper polls the activity's queue of started intents until one of the wanted class
 * turns up.
 */
package cool.welearn.xsz.page.tab.main;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import app.account.AccountManager;
import app.storage.LocalPreferences;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.page.account.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen resumes a stored session, or sends the user back to login when the server ends it. */
public class SessionTest extends AppTestBase {

    /** The first activity the screen started that is of the class, waiting for it. */
    private Intent started(Activity activity, Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        // Each poll drains the whole queue, skipping intents without a component or of another
        // class, so activities started earlier don't block the wait.
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aValidSessionRefreshesTheProfileAndKeepsTheLocalSchoolPassword() throws Exception {
        signIn("13800004001", 2);
        post("usr/updateUsrProfile", "{\"nickName\":\"新名字\"}", AccountManager.getInstance().sessionKey);
        // This field is set only locally, after the server update, so the refresh must leave it
        // untouched.
        AccountManager.getInstance().usrProfile.setCyvavexPasswd("secret");

        start(MainActivity.class, new Intent());

        waitFor(() -> "新名字".equals(AccountManager.getInstance().usrProfile.getNickName()));
        assertEquals("secret", AccountManager.getInstance().usrProfile.getCyvavexPasswd());
        // The stored profile JSON must carry the new name as well, not only the in-memory profile.
        assertTrue(LocalPreferences.getInstance().prefs.getString("Account_UsrProfile", "").contains("新名字"));
        assertTrue(AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsClearsTheAccountAndBouncesToLogin() throws Exception {
        signIn("13800004002", 1);
        // A well-formed 32-hex-digit key with no session on the fake server.
        AccountManager.getInstance().setSessionKey("0123456789abcdef0123456789abcdef");

        MainActivity main = start(MainActivity.class, new Intent());

        Intent login = started(main, LoginActivity.class);
        // Masking with the two flags checks that both are set, whatever other flags exist, so
        // login replaces the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals(0, AccountManager.getInstance().usrId);
        assertFalse(LocalPreferences.getInstance().prefs.contains("Account_SessionKey"));
    }
}
