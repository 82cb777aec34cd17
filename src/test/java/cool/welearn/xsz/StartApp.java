/*
 * Runs the app under Robolectric as a one-off launcher rather than a check. The activity name
 * comes from a system property or, failing that, from the manifest, and extras come from a
 * comma-separated property. The first screen is built and resumed. Each intent it starts is then
 * followed for up to five hops, with the main looper idled between checks so timers fire. The last
 * screen's visible texts go to stdout, and its decor view is drawn to a PNG under target/.
 */
package cool.welearn.xsz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.AppConfig;
import net.RetrofitFactory;
import xszserver.XszServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (Robolectric is the app's host here): starts the server replacement on a free loopback port,
 * points the setting at it, lets Robolectric create FctApp and launches the manifest's launcher activity, or the
 * one named, as `am start` would; follows the activities it starts, then prints where the app went and saves a PNG.
 *
 *   mvn -B -q test -Dtest=StartApp [-Dstart.activity=page.account.LoginActivity] [-Dstart.extras=key=value,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        XszServer server = new XszServer();
        // start(0) returns the base URL; the setting must hold it before any screen makes a
        // network call.
        AppConfig.instance.properties.setProperty(RetrofitFactory.BASE_URL_KEY, server.start(0));
        // The default is computed before the property is read, so launcher() runs, and can throw,
        // even when start.activity is given.
        String name = System.getProperty("start.activity", launcher());
        Intent intent = new Intent();
        // An unset property splits to one empty piece, which has no '=' and is skipped. Each piece
        // splits at its first '=', so "a=b=c" gives key "a" and value "b=c"; all values are
        // strings.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // A dotted name without a leading dot gets one, e.g. "page.account.LoginActivity" becomes
        // ".page.account.LoginActivity", which launch resolves under cool.welearn.xsz; a name with
        // no dot goes to Class.forName as is.
        Activity activity = launch(name.startsWith(".") || !name.contains(".") ? name : "." + name, intent);
        // follow what each screen starts, its timers included, as the system would
        for (int hop = 0; hop < 5; hop++) {
            Intent next = waitForNext(activity);
            // An intent with no component, or none within waitForNext's window, ends the chase.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // getClassName is fully qualified, so launch uses it unchanged; the started intent
            // itself is reused, extras included.
            activity = launch(next.getComponent().getClassName(), next);
        }
        System.out.println("resumed: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The file is named after the activity's simple class name.
        savePng(root, activity.getClass().getSimpleName());
        server.stop();
    }

    /**
     * Reads the manifest from the working directory, so the run must start at the module root.
     */
    private static String launcher() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // Matches only an activity whose android:name attribute comes first and whose first
        // intent-filter child is the MAIN action, written exactly with " />". The first such
        // activity wins.
        Matcher m = Pattern.compile("<activity android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*"
                + "<action android:name=\"android.intent.action.MAIN\" />").matcher(manifest);
        if (!m.find()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return m.group(1);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(String name, Intent intent) throws Exception {
        // A leading dot means a name relative to cool.welearn.xsz.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                name.startsWith(".") ? "cool.welearn.xsz" + name : name);
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        // setup() drives the activity through create, start and resume and makes it visible.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        System.out.println("started: " + cls.getName());
        return c.get();
    }

    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // 30 rounds of idle plus 100 ms sleep: about 3 s before giving up with null.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void printTexts(View v) {
        // A non-visible view hides its whole subtree, so nothing under it is printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so field contents print too; empty texts are skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static void savePng(View root, String name) {
        try {
            // Measured and laid out at exactly 1080×1920, so the view fills the bitmap created
            // below.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png.getPath());
        } catch (Throwable e) {
            System.out.println("screen not saved (native graphics did not load here): " + e);
        }
    }
}
