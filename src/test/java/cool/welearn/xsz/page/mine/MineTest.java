/*
 * Tests the "mine" pages: customer service, FAQ categories and answers, about, the feedback web
 * form and settings. WeChat is not installed under Robolectric, so the binding path is expected to
 * end in a toast. PostRecordingWebView replaces the WebView's postUrl to record what the feedback
 * page posts. Navigation is checked by the class name of the next started intent, through
 * target().
 */
package cool.welearn.xsz.page.mine;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;

import app.account.AccountManager;
import app.util.AppInfoUtils;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.component.WebView.WebViewActivity;
import cool.welearn.xsz.page.activitys.mine.AccountSecurityActivity;
import cool.welearn.xsz.page.activitys.mine.AnswerQuestionActivtiy;
import cool.welearn.xsz.page.common.TeasingWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Customer service, FAQ, feedback form, about, settings, and WeChat binding (what runs without WeChat). */
public class MineTest extends AppTestBase {

    /**
     * Explicit intents only; an intent without a component throws a NullPointerException here.
     */
    private String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void customerServiceShowsTheServersPhoneAndWeChat() throws Exception {
        signIn("13800007001", 1);
        // Fetches the customer-service info straight from the server and requires both fields to
        // be non-empty, so the text checks below compare real values.
        com.google.gson.JsonObject kf = post("help/getKfInfo", "{}", AccountManager.getInstance().sessionKey);
        assertFalse(kf.get("mobilePhone").getAsString().isEmpty() || kf.get("wechatNO").getAsString().isEmpty());
        CustomerServiceActivity service = start(CustomerServiceActivity.class, new Intent());
        waitFor(() -> service.serviceResponse != null);
        assertEquals("客服电话：" + kf.get("mobilePhone").getAsString(), service.mTextCallPhone.getText().toString());
        assertEquals("客服微信：" + kf.get("wechatNO").getAsString(), service.mTextAddWx.getText().toString());
    }

    @Test
    public void withoutWeChatAMiniProgramPageAsksToInstallWeChatToBindIt() throws Exception {
        signIn("13800007002", 1);
        CustomerServiceActivity service = start(CustomerServiceActivity.class, new Intent());
        waitFor(() -> service.serviceResponse != null);
        click(service, R.id.btnSubmit);
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFaqCategoryListsItsQuestionsAndATapOpensTheAnswer() throws Exception {
        signIn("13800007003", 1);
        // the category the trade centre's sheet opens
        Intent intent = new Intent().putExtra("title", "问题分类：收费及会员").putExtra("catType", "MEMBERSHIP");
        QuestionTypeActivity questions = start(QuestionTypeActivity.class, intent);
        waitFor(() -> !questions.adapter.getData().isEmpty());
        // The MEMBERSHIP category is expected to list three questions.
        assertEquals(3, questions.adapter.getData().size());

        RecyclerView list = questions.mRecyclerView;
        // Exact measure and layout so the first row has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent answer = nextStarted(questions);
        assertEquals(AnswerQuestionActivtiy.class.getName(), target(answer));

        AnswerQuestionActivtiy shown = start(AnswerQuestionActivtiy.class, answer);
        assertEquals("会员有哪些权益？", shown.mQuestionContent.getText().toString());
        assertTrue(shown.mAnswerContent.getText().toString().startsWith("在交易中心点击“更多”"));
    }

    @Test
    public void aboutShowsTheVersionAndLeadsToTermsAndCustomerService() throws Exception {
        // The about page needs no sign-in.
        AboutUsActivity about = start(AboutUsActivity.class, new Intent());
        assertEquals("版本 " + AppInfoUtils.getVersionName(), about.mTvVersion.getText().toString());
        click(about, R.id.aboutTerms);
        Intent terms = nextStarted(about);
        assertEquals(WebViewActivity.class.getName(), target(terms));
        // The terms URL is looked for in the extras' text, whatever key carries it.
        assertTrue(terms.getExtras().toString().contains(AboutUsActivity.TERMS_URL));
        click(about, R.id.aboutContact);
        assertEquals(CustomerServiceActivity.class.getName(), target(nextStarted(about)));
    }

    /** Keeps what the feedback page posts (Robolectric's WebView loads nothing). */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * Static fields, so the test can read them after the activity has posted.
         */
        static String url;
        static String body;

        @Implementation
        protected void postUrl(String postUrl, byte[] postData) {
            url = postUrl;
            // The body bytes are URL-encoded ASCII, so decoding them with the default charset
            // keeps them as they are.
            body = new String(postData);
        }
    }

    @Test
    @Config(shadows = PostRecordingWebView.class)
    public void feedbackFormGetsTheMaskedNicknameAndTheUserId() throws Exception {
        signIn("13800007006", 1);
        start(TeasingWebActivity.class, new Intent());
        // The form is posted to the feedback service's product path.
        assertTrue(PostRecordingWebView.url.startsWith("https://support.qq.com/product/"));
        // a form body: each value URL-encoded, as the page decodes it
        assertTrue(PostRecordingWebView.body, PostRecordingWebView.body.startsWith("nickname="
                + URLEncoder.encode("用*****", "UTF-8") + "&avatar="));
        // openid carries the user id, and clientInfo starts with the URL-encoded "AndroidPhone, ".
        assertTrue(PostRecordingWebView.body.contains("&openid=" + usrId + "&clientInfo="
                + URLEncoder.encode("AndroidPhone, ", "UTF-8")));
    }

    /**
     * Settings check the version and lead to account security. (Changing the night mode makes AppCompat recreate the
     * live screens, which Robolectric repeats without end: the dark-mode switch is left untested.)
     */
    @Test
    public void settingsCheckTheVersionAndLeadToAccountSecurity() throws Exception {
        signIn("13800007005", 1);
        SetActivity set = start(SetActivity.class, new Intent());
        // Night mode is off at the start.
        assertFalse(set.mDarkModeSwitch.isChecked());
        assertEquals(AppInfoUtils.getVersionName(), set.mHivCheckVersion.textRight.getText().toString());
        click(set, R.id.hivCheckVersion);
        // The check is expected to end in the already-latest toast.
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        click(set, R.id.hivAccountSecurity);
        assertEquals(AccountSecurityActivity.class.getName(), target(nextStarted(set)));
    }
}
