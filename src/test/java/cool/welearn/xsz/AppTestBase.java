package cool.welearn.xsz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.config.AppConfig;
import cool.welearn.xsz.page.account.LoginActivity;
import net.RetrofitFactory;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import xszserver.XszServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the server replacement on a free loopback port with the setting pointed at it, the
 * app's singletons fresh for each test (Robolectric keeps statics between tests), a signed-in user, and waiting
 * for the answers that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The app's lazily made singletons: each test starts them anew, as a new process would. */
    static final String[] SINGLETONS = {
            "api.PunchApi",
            "app.account.AccountManager",
            "app.account.PublicProfileManager",
            "app.cloud.ResourceManager",
            "app.coursetable.ct.CtManager",
            "app.db.DbHelper",
            "app.help.HelpManager",
            "app.net.callback.MembershipPresenter",
            "app.net.callback2.ApiManager",
            "app.promote.PromoteManager",
            "app.rule.PhoneRuleService",
            "app.rule.PhoneScoreRule",
            "app.rule.PhoneUsageRuleStore",
            "app.storage.LocalPreferences",
            "app.storage.MediaDirectories",
            "app.update.ActivityStack",
            "app.update.InstEntrySource",
            "app.update.LoadingHelper",
            "app.usage2.UsageStatsCache",
            "app.usage2.UsageStatsDao",
            "app.usage2.UsageStatsRefresher",
            "app.util.LocationHelper",
            "app.wechat.WeChatManager",
            "friend.FriendManager",
            "loader.GradeDataLoader",
            "monitor.MonitorMgr",
            "payment.PayManager",
            "photo.GlideEngine",
            "punchwidget.PunchDataCache",
            "push.AppProcessHelper",
            "push.PushInstanceHolder",
            "push.PushVendorConfig",
            "remind.RemindService",
            "remind.RepeatRemindService",
            "repository.GradeRepository",
            "repository.NotifyCourseRepository",
            "social.PageManager",
            "store.PunchStore",
            "sync.SyncManager",
            "synsetting.SynSettingManager",
            "team.ApiClient",
            "team.TeamCache",
            "team.TeamRepository",
            "theme.ThemeManager",
            "update.UpdateManager",
            "utils.KeyValueStore",
            "wd.Analytics",
            "widget.WidgetDataHolder"
    };

    protected XszServer server;
    protected long usrId;

    @Before
    public void startServer() throws Exception {
        for (String name : SINGLETONS) {
            Class.forName(name).getField("instance").set(null, null);
        }
        // FctApp registered the stack it made before the reset: the fresh one must hear the activities (40001, 40203).
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(app.update.ActivityStack.getInstance());
        server = new XszServer();
        AppConfig.instance.properties.setProperty(RetrofitFactory.BASE_URL_KEY, server.start(0));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A user of the server, signed in on the device the way LoginCallback leaves it, at an institution. */
    protected void signIn(String phone, long instId) throws Exception {
        post("usr/sendVerifyCode", "{\"countryCode\":\"86\",\"mobilePhone\":\"" + phone + "\"}", null);
        com.google.gson.JsonObject login = post("usr/loginByPhone", "{\"countryCode\":\"86\",\"mobilePhone\":\""
                + phone + "\",\"verifyCode\":\"" + server.sentCode(phone) + "\"}", null);
        usrId = login.get("usrId").getAsLong();
        String key = login.get("sessionKey").getAsString();
        if (instId > 0) {
            post("usr/initUsrProfile", "{\"instId\":" + instId + ",\"studentType\":\"Undergraduate\"}", key);
        }
        AccountManager account = AccountManager.getInstance();
        account.setAgreedPrivacy(true);
        account.setUsrId(usrId);
        account.setSessionKey(key);
        account.fetchUsrProfile(null);
        waitFor(() -> account.usrProfile.getInstId() == instId);
    }

    /** The user signs in on the login screen with the code the server sent, on a phone that holds no session. */
    protected LoginActivity signInOnLoginScreen(String phone) throws Exception {
        AccountManager.getInstance().clearAccount();
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.checkbox);
        ((EditText) login.findViewById(R.id.editTextPhone)).setText(phone);
        click(login, R.id.countDown);
        waitFor(() -> server.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.editTextOpt)).setText(server.sentCode(phone));
        click(login, R.id.btLogin);
        return login;
    }

    /** A call to the server from outside the app (to set up what a test starts from). */
    protected com.google.gson.JsonObject post(String path, String json, String sessionKey) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (sessionKey != null) {
            request.header("Biz-UsrId", String.valueOf(usrId)).header("Biz-SessionKey", sessionKey);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs the main looper until the condition holds (server answers arrive there), for 20 s at most. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** A tap: butterknife's listeners take one click per frame, so the frame is let run after it. */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the screen started, waiting for it. */
    protected Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
