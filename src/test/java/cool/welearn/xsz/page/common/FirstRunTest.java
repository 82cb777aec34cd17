/*
 * Checks the first-run privacy flow and the splash screen's routing. A user who has not agreed is
 * sent from the splash to the terms screen; agreeing stores a flag and moves to login, while
 * refusing opens a dialog in which only the left button exits. Once the terms are agreed, the
 * splash chooses login, institution choice or home from the account state.
 */
package cool.welearn.xsz.page.common;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.account.AccountManager;
import app.dialog.AlertDialog;
import app.storage.LocalPreferences;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.component.WebView.WebViewActivity;
import cool.welearn.xsz.page.account.LoginActivity;
import cool.welearn.xsz.page.inst.SetInstActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The privacy terms on first run, from the splash; and where the splash sends a returning user. */
public class FirstRunTest extends AppTestBase {

    /**
     * Gives the class name of the activity an intent targets.
     */
    private String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheTermsAndAgreeingStoresItAndGoesToLogin() throws Exception {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertEquals(PrivacyDeclareActivity.class.getName(), target(nextStarted(splash)));

        PrivacyDeclareActivity privacy = start(PrivacyDeclareActivity.class, new Intent());
        Spanned text = (Spanned) privacy.mPrivacy.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first link span covers the title of the user service agreement.
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Clicking the second link opens the web view screen.
        links[1].onClick(privacy.mPrivacy);
        assertEquals(WebViewActivity.class.getName(), target(nextStarted(privacy)));

        click(privacy, R.id.btAgree);
        assertEquals(LoginActivity.class.getName(), target(nextStarted(privacy)));
        assertTrue(privacy.isFinishing());
        // Agreement is kept in preferences under Terms_AgreePrivacyTerms.
        assertTrue(LocalPreferences.getInstance().prefs.getBoolean("Terms_AgreePrivacyTerms", false));
    }

    @Test
    public void refusingAsksFirstAndOnlyTheExitButtonClosesTheApp() {
        PrivacyDeclareActivity privacy = start(PrivacyDeclareActivity.class, new Intent());
        click(privacy, R.id.btRefuse);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The right button only dismisses the dialog, so the terms screen stays open.
        dialog.rightButton.performClick();
        assertFalse(privacy.isFinishing());

        click(privacy, R.id.btRefuse);
        ((AlertDialog) ShadowDialog.getLatestDialog()).leftButton.performClick();
        assertTrue(privacy.isFinishing());
        assertFalse(AccountManager.getInstance().agreedPrivacy);
    }

    @Test
    public void splashSendsAgreedUsersToLoginToTheSchoolChoiceOrHome() throws Exception {
        // The user has agreed but is not signed in, so the splash goes to login.
        AccountManager.getInstance().setAgreedPrivacy(true);
        assertEquals(LoginActivity.class.getName(), target(nextStarted(start(SplashActivity.class, new Intent()))));

        // Once signed in without an institution, the user is sent to the school choice.
        signIn("13800001001", 0);
        assertEquals(SetInstActivity.class.getName(), target(nextStarted(start(SplashActivity.class, new Intent()))));

        // Setting an institution id on the profile sends the user home instead.
        AccountManager.getInstance().usrProfile.setInstId(3);
        assertEquals(MainActivity.class.getName(), target(nextStarted(start(SplashActivity.class, new Intent()))));
    }
}
