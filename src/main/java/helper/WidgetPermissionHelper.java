package helper;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import org.greenrobot.eventbus.EventBus;

import app.util.DialogUtils;
import refresh.WidgetRefresher;

/**
 * Putting widgets on the home screen and keeping them current: asks the launcher to pin a widget
 * (WidgetListActivity hears of success through the EventBus event "Widget_PinSuccess"), and
 * redraws the placed widgets after their look was changed.
 */
public class WidgetPermissionHelper {
    public static final String ACTION_PIN_SUCCESS = "cool.welearn.xsz.action.WIDGET_PIN_SUCCESS";
    public static final String[] WIDGET_TYPES = {"Ct", "Rule_Phone", "Punch", "Friend_GroupPost", "Friend_SinglePost"};

    public static BroadcastReceiver pinReceiver = null;

    /**
     * True when the launcher lets the app place widgets itself (Android 8 and up, and only with
     * launchers that support it).
     */
    public static boolean isGranted(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        return AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported();
    }

    /**
     * Asks the launcher to place a widget of providerClass ("Ct", "Rule_Phone", … name the type).
     * Where the launcher cannot, the user is told how to add it by hand.
     */
    public static void requestPin(Activity activity, String widgetType, Class<?> providerClass) {
        if (!isGranted(activity)) {
            DialogUtils.showAlertDialog(activity, "提示",
                    "请在手机桌面上长按空白处或两指捏合，在小组件列表中找到小书桌课表添加");
            return;
        }
        registerPinReceiver(activity.getApplicationContext());
        Intent callback = new Intent(ACTION_PIN_SUCCESS);
        callback.setPackage(activity.getPackageName());
        callback.putExtra("widgetType", widgetType);
        PendingIntent successCallback = PendingIntent.getBroadcast(activity, widgetType.hashCode(), callback,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        AppWidgetManager.getInstance(activity).requestPinAppWidget(
                new ComponentName(activity, providerClass), null, successCallback);
    }

    /**
     * Redraws every placed widget of every kind, e.g. after a widget's colours were saved.
     */
    public static void check(Context context) {
        for (String widgetType : WIDGET_TYPES) {
            WidgetRefresher.refresh(context, widgetType);
        }
    }

    public static synchronized void registerPinReceiver(Context appContext) {
        if (pinReceiver != null) {
            return;
        }
        pinReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus.getDefault().post("Widget_PinSuccess");
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_PIN_SUCCESS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Not exported: only this app's own pin callback may arrive.
            appContext.registerReceiver(pinReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(pinReceiver, filter);
        }
    }
}
