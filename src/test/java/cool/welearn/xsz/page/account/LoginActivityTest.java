/*
 * Drives the login screen under Robolectric against the test server. One test signs in with the
 * code the server sent, then expects the institution screen and a filled account. The other types
 * a code that cannot match, then expects no navigation and no user id.
 */
package cool.welearn.xsz.page.account;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import app.account.AccountManager;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.inst.SetInstActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with a phone number and the SMS code. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void newUserSignsInWithTheSentCodeAndChoosesAnInstitution() throws Exception {
        // signInOnLoginScreen hands back the login activity after submitting, and nextStarted
        // yields the intent that activity launched.
        Intent next = nextStarted(signInOnLoginScreen("13800001111"));
        assertEquals(SetInstActivity.class.getName(), next.getComponent().getClassName());
        AccountManager account = AccountManager.getInstance();
        // A positive user id and a 32-character session key show that the account singleton was
        // filled from the server's reply.
        assertTrue(account.usrId > 0);
        assertEquals(32, account.sessionKey.length());
    }

    @Test
    public void aWrongCodeLeavesTheUserSignedOut() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.checkbox);
        ((EditText) login.findViewById(R.id.editTextPhone)).setText("13800002222");
        // Requesting a code is asynchronous, so the test waits until the server has recorded a
        // code for this number.
        click(login, R.id.countDown);
        waitFor(() -> server.sentCode("13800002222") != null);
        // Chooses whichever of two six-digit codes the server did not send, so the typed code is
        // wrong whatever was issued.
        String wrong = server.sentCode("13800002222").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.editTextOpt)).setText(wrong);
        click(login, R.id.btLogin);

        // The sleep lets the background request finish, and idling the main looper then runs its
        // posted callback before anything is asserted.
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, AccountManager.getInstance().usrId);
    }
}
