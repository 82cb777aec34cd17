package cool.welearn.xsz.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.List;
import java.util.concurrent.Executors;

import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.widget.config.base.ConfigMgr;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the widget tests share: the home screen's part (placing a widget, sending its provider the system's
 * broadcasts, showing what the provider drew), the platform's PendingIntent rule, and WorkManager set up so that the
 * work a provider queues runs as in the app's process.
 */
@Config(shadows = {WidgetTestBase.HomeScreen.class, WidgetTestBase.PendingIntents.class})
public abstract class WidgetTestBase extends AppTestBase {

    /**
     * The launcher's widget host: a partial update is merged into what the widget shows, as the system's widget
     * service does (Robolectric's own shadow drops partial updates).
     */
    @Implements(AppWidgetManager.class)
    public static class HomeScreen extends ShadowAppWidgetManager {
        /** The host draws on its own main thread, whichever thread the provider sent the views from. */
        @Implementation
        @Override
        protected void updateAppWidget(int appWidgetId, RemoteViews views) {
            onHost(() -> super.updateAppWidget(appWidgetId, views));
        }

        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            onHost(() -> super.updateAppWidget(appWidgetId, views));
        }

        static void onHost(Runnable draw) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                draw.run();
            } else {
                new Handler(Looper.getMainLooper()).post(draw);
            }
        }
    }

    /**
     * The platform's rule that Robolectric leaves out: an app targeting Android 12+ must say whether each
     * PendingIntent is mutable (else PendingIntent.get* throws there).
     */
    @Implements(PendingIntent.class)
    public static class PendingIntents extends ShadowPendingIntent {
        @Implementation
        protected static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
            return ShadowPendingIntent.getBroadcast(context, requestCode, intent, mutability(context, flags));
        }

        @Implementation
        protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
            return ShadowPendingIntent.getActivity(context, requestCode, intent, mutability(context, flags));
        }

        static int mutability(Context context, int flags) {
            if (context.getApplicationInfo().targetSdkVersion >= 31
                    && (flags & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) == 0) {
                throw new IllegalArgumentException(
                        "Targeting S+ (version 31 and above) requires that one of FLAG_IMMUTABLE or FLAG_MUTABLE be specified");
            }
            return flags;
        }
    }

    /** WorkManager as the app's process has it, its database in memory and its worker thread of its own. */
    @Before
    public void startWorkManager() throws Exception {
        // the widgets' theme cache is a singleton too (under another field name than AppTestBase resets)
        java.lang.reflect.Field themes = ConfigMgr.class.getDeclaredField("configMgr");
        themes.setAccessible(true);
        themes.set(null, null);
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor())
                // WorkManager runs work only in the app's main process, named after the package
                .setDefaultProcessName(context().getPackageName())
                .build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected AppWidgetManager widgets() {
        return AppWidgetManager.getInstance(context());
    }

    /** The user places a widget of the provider: the host binds the id and the system sends APPWIDGET_UPDATE. */
    protected int place(Class<? extends AppWidgetProvider> provider, int appWidgetId) {
        ComponentName component = new ComponentName(context(), provider);
        shadowOf(widgets()).bindAppWidgetId(appWidgetId, component);
        send(provider, AppWidgetManager.ACTION_APPWIDGET_UPDATE, new Intent()
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgets().getAppWidgetIds(component)));
        return appWidgetId;
    }

    /** A broadcast to the provider (the system's or one of the widget's own taps). */
    protected void send(Class<? extends AppWidgetProvider> provider, String action, Intent extras) {
        extras.setAction(action).setComponent(new ComponentName(context(), provider));
        try {
            // as the system does for a receiver of the manifest: a new instance for each broadcast
            provider.newInstance().onReceive(context(), extras);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The unique work the provider queued. */
    protected List<WorkInfo> queued(String uniqueName) throws Exception {
        return WorkManager.getInstance(context()).getWorkInfosForUniqueWork(uniqueName).get();
    }

    /** The user taps a view of the widget (its PendingIntent goes out as the launcher sends it). */
    protected void tap(int appWidgetId, int viewId) {
        shadowOf(widgets()).getViewFor(appWidgetId).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A text the widget shows ("" while the widget has drawn nothing yet). */
    protected String text(int appWidgetId, int viewId) {
        View widget = shadowOf(widgets()).getViewFor(appWidgetId);
        return widget == null ? "" : ((TextView) widget.findViewById(viewId)).getText().toString();
    }

    /** A view's visibility on the widget (-1 while the widget has drawn nothing yet). */
    protected int visibility(int appWidgetId, int viewId) {
        View widget = shadowOf(widgets()).getViewFor(appWidgetId);
        return widget == null ? -1 : widget.findViewById(viewId).getVisibility();
    }
}
