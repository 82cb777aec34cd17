/*
 * Drives the account screens under Robolectric against the server replacement. Each test works
 * from state set up through AppTestBase's signIn and direct post calls. It checks what the screen
 * did in three places: the latest dialog, read through ShadowDialog and cast to the app's
 * AlertDialog; the state of AccountManager and LocalPreferences; and the intents the screen
 * started. The server is queried again afterwards to confirm stored changes. One test installs the
 * nested FdImageDecoder shadow so that a picked avatar can be decoded from a file Uri.
 */
package cool.welearn.xsz.page.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

import javax.imageio.ImageIO;

import app.account.AccountManager;
import app.dialog.AlertDialog;
import app.storage.LocalPreferences;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.activitys.mine.AccountSecurityActivity;
import cool.welearn.xsz.page.inst.ChooseInstActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in (as far as it runs without WeChat), the profile view and edit (avatar too), phone binding, account
 * deletion, log out.
 */
public class AccountTest extends AppTestBase {

    /**
     * Both flags together; the tests AND an intent's flags with this mask, so both must be set and
     * other flags are ignored.
     */
    private static final int CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /**
     * The cast throws if the latest dialog is of another type, which is why one wait checks
     * instanceof first.
     */
    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String dialogText() {
        return dialog().subtitleView.getText().toString();
    }

    @Test
    public void withoutWeChatItsLoginButtonIsHiddenAndTappingItAsksToInstallIt() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Under Robolectric this button starts out INVISIBLE.
        assertEquals(View.INVISIBLE, login.mWeChatLogin.getVisibility());

        // performClick still runs the listener on an invisible view; with the agreement box
        // unticked, a dialog asks for it first.
        click(login, R.id.weChatLogin);
        assertEquals("请勾选服务协议和隐私政策", dialogText());

        // Once the box is ticked, the same tap reaches the install prompt, and no user gets signed
        // in (usrId stays 0).
        click(login, R.id.checkbox);
        click(login, R.id.weChatLogin);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AccountManager.getInstance().usrId);
    }

    @Test
    public void profileShowsTheCachedProfileThenTheServersOnResume() throws Exception {
        // Institution 4; the nickname is then changed on the server from outside, so the app's
        // cached profile is stale.
        signIn("13800006001", 4);
        post("usr/updateUsrProfile", "{\"nickName\":\"阿梅\"}", AccountManager.getInstance().sessionKey);
        MyProfileActivity profile = start(MyProfileActivity.class, new Intent());

        // The new nickname can only come from the refresh on resume, so the test waits for it.
        waitFor(() -> "阿梅".equals(profile.mHetNickName.getRowValue()));
        // The institution and student-type rows show the server's names for what signIn set.
        assertEquals("复旦大学", profile.mHetInstName.getRowValue());
        assertEquals("本科生", profile.mHetStudentType.getRowValue());
    }

    /**
     * Robolectric's default (legacy) graphics decode no file descriptor on SDK 35, the way ImageView reads the
     * picked avatar's file: Uri: this reads it as a stream, which they decode.
     */
    @Implements(ImageDecoder.class)
    public static class FdImageDecoder extends ShadowImageDecoder {
        /**
         * Wraps the descriptor in a stream and hands it to the stream overload, with null in its
         * second argument; the stream is not closed here.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                ImageDecoder.Source source) {
            return nCreate(new FileInputStream(fd), null, preferAnimation, source);
        }
    }

    @Test
    @Config(shadows = FdImageDecoder.class)
    public void editedNicknameAvatarAndSchoolAreSavedOnTheServerAndLocally() throws Exception {
        signIn("13800006002", 1);
        EditProfileActivity edit = start(EditProfileActivity.class, new Intent());
        assertEquals("北京大学", edit.mHetInstName.getRowValue());
        edit.mHetNickName.setRowValue("小书虫");
        // Tapping the row's value view starts the institution chooser.
        edit.mHetInstName.value.performClick();
        Intent choose = nextStarted(edit);
        // If the first started intent has no component, the chooser is taken from the next one.
        choose = choose.getComponent() != null ? choose : nextStarted(edit);
        assertEquals(ChooseInstActivity.class.getName(), choose.getComponent().getClassName());
        // Delivers the result as if the chooser returned institution 3 and its name.
        shadowOf(edit).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("instId", 3L).putExtra("instName", "中国人民大学"));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // Writes an 8×8 RGB PNG into the cache dir; its file Uri is returned below as the picked
        // image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        click(edit, R.id.ivHeadIcon);
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(edit.headIconPath.toString().endsWith("me.png"));
        // A drawable here depends on FdImageDecoder, since the image is read from the file Uri.
        assertNotNull(edit.mHeadIcon.getDrawable());

        // Submit saves the profile and avatar; the screen finishes only after the server answers,
        // hence the wait on isFinishing.
        click(edit, R.id.btnSubmit);

        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        AccountManager account = AccountManager.getInstance();
        assertEquals("小书虫", account.usrProfile.getNickName());
        assertEquals(3, account.usrProfile.getInstId());
        assertEquals("中国人民大学", account.usrProfile.getInstName());
        com.google.gson.JsonObject stored = post("usr/getUsrProfile", "{}", account.sessionKey).getAsJsonObject("usrProfile");
        assertEquals("中国人民大学", stored.get("instName").getAsString());
        // The server stores the avatar under a key starting "headicon/" plus the usrId and a dot,
        // and the app keeps that same key.
        assertTrue(stored.get("headIcon").getAsString().startsWith("headicon/" + usrId + "."));
        assertEquals(stored.get("headIcon").getAsString(), account.usrProfile.getHeadIcon());
    }

    @Test
    public void editRefusesAnEmptyNickname() throws Exception {
        signIn("13800006003", 1);
        EditProfileActivity edit = start(EditProfileActivity.class, new Intent());
        // An empty nickname must be stopped with a dialog, and the screen must stay open.
        edit.mHetNickName.setRowValue("");
        click(edit, R.id.btnSubmit);
        assertEquals("请输入用户昵称", dialogText());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void bindingANewPhoneWithItsCodeReplacesTheBoundNumber() throws Exception {
        signIn("13800006004", 1);
        BindMobilePhoneActivity bind = start(BindMobilePhoneActivity.class, new Intent());
        // The tip shows the number currently bound.
        assertTrue(bind.mPhoneTip.getText().toString().contains("13800006004"));
        bind.mEditTextPhone.setText("13900006004");
        // Requests a code for the new number; the test then reads it from the server.
        click(bind, R.id.countDown);
        waitFor(() -> server.sentCode("13900006004") != null);
        bind.mEditTextOpt.setText(server.sentCode("13900006004"));

        click(bind, R.id.btReBind);

        // Earlier dialogs may be of other types, so instanceof guards the cast inside dialogText.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && "新手机号绑定成功".equals(dialogText()));
        assertEquals("13900006004", AccountManager.getInstance().usrProfile.getMobilePhone());
        // Closing the success dialog finishes the screen.
        dialog().rightButton.performClick();
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aPhoneOfAnotherAccountOrAShortNumberIsNotBound() throws Exception {
        // Creates another account on this number from outside the app, with no session, so binding
        // it to the signed-in user must clash.
        post("usr/sendVerifyCode", "{\"countryCode\":\"86\",\"mobilePhone\":\"13900006005\"}", null);
        post("usr/loginByPhone", "{\"countryCode\":\"86\",\"mobilePhone\":\"13900006005\",\"verifyCode\":\""
                + server.sentCode("13900006005") + "\"}", null);
        signIn("13800006005", 1);
        BindMobilePhoneActivity bind = start(BindMobilePhoneActivity.class, new Intent());

        // Ten digits: rejected on the device, since the dialog is read right after the tap, with
        // no wait.
        bind.mEditTextPhone.setText("1390000600");
        click(bind, R.id.countDown);
        assertEquals("请填写合法的手机号", dialogText());

        bind.mEditTextPhone.setText("13900006005");
        click(bind, R.id.countDown);
        waitFor(() -> server.sentCode("13900006005") != null);
        bind.mEditTextOpt.setText(server.sentCode("13900006005"));
        click(bind, R.id.btReBind);

        // The server refuses, so the bound number stays the old one and the screen stays open.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && "该手机号已绑定其他账号".equals(dialogText()));
        assertEquals("13800006005", AccountManager.getInstance().usrProfile.getMobilePhone());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void destroyingTheAccountRemovesItOnTheServerAndSignsOut() throws Exception {
        signIn("13800006006", 1);
        // Kept because the app clears its copy; it is used to ask the server after deletion.
        String key = AccountManager.getInstance().sessionKey;
        DestroyAccountActivity destroy = start(DestroyAccountActivity.class, new Intent());
        click(destroy, R.id.btDestroyAccount);
        assertEquals("注销操作不可恢复，确定注销吗", dialogText());
        // Confirming the warning sends the deletion.
        dialog().rightButton.performClick();

        Intent login = nextStarted(destroy);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(CLEAR_TASK, login.getFlags() & CLEAR_TASK);
        assertEquals(0, AccountManager.getInstance().usrId);
        // The old session's key is answered with code 40001 once the account is gone.
        assertEquals(40001, post("usr/getUsrProfile", "{}", key).get("code").getAsInt());
    }

    @Test
    public void loggingOutFromAccountSecurityClearsTheStoredSession() throws Exception {
        signIn("13800006007", 1);
        AccountSecurityActivity security = start(AccountSecurityActivity.class, new Intent());
        // The security screen shows the bound phone number.
        assertEquals("13800006007", security.mHivPhoneNum.rightText.getText().toString());

        click(security, R.id.btLogOut);
        // Confirms logging out.
        dialog().rightButton.performClick();

        Intent login = nextStarted(security);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(CLEAR_TASK, login.getFlags() & CLEAR_TASK);
        // The stored session key entry must be gone from preferences, not just emptied in memory.
        assertFalse(LocalPreferences.getInstance().prefs.contains("Account_SessionKey"));
        assertFalse(AccountManager.getInstance().hasSessionKey());
    }
}
