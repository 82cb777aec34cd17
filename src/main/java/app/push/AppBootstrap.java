/*
 * Runs the app's per-process startup as one static call: Bugly crash reporting, then the push SDK
 * for the current vendor, then notification channel groups and channels, then WebView debugging
 * and data directory setup. The AppProcessHelper and PushInstanceHolder singletons are created
 * lazily with double-checked locking, and AppProcessHelper.application is set before any vendor
 * branch reads it. The Xiaomi, Heytap, vivo and WebView directory steps each catch and print their
 * own exceptions, so a failure there does not stop the steps after it.
 */
package app.push;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebView;

import com.heytap.msp.push.HeytapPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import cool.welearn.xsz.FctApp;

import java.util.List;

import app.account.AccountManager;
import app.wechat.WeChatManager;
import app.util2.AppUtils;

import push.AppProcessHelper;
import push.HeytapPushCallback;
import push.HuaweiTokenThread;
import push.PushInstanceHolder;
import push.PushVendorConfig;

/**
 * Startup in each process: crash reporting, vendor push, notification channels and WebView data
 * directory.
 */
public class AppBootstrap {
    /**
     * Reads FctApp.instance at nearly every step, so that field must be set before this is called.
     */
    public static void initialize() {
        //使用Bugly
        CrashReport.initCrashReport(FctApp.instance, "YOUR_BUGLY_APP_ID", false);

        // The returned manager is discarded; the call is made only for its effect.
        WeChatManager.getInstance();
        // Double-checked creation: the outer test skips the lock once the helper exists, and the
        // inner test stops two threads that both saw null from each building one.
        if (AppProcessHelper.instance == null) {
            synchronized (AppProcessHelper.class) {
                if (AppProcessHelper.instance == null) {
                    AppProcessHelper.instance = new AppProcessHelper();
                }
            }
        }
        AppProcessHelper processHelper = AppProcessHelper.instance;
        // Set before the vendor branches, which hand this application to the push SDKs.
        AppProcessHelper.application = FctApp.instance;
        //初始化厂商推送
        //打开小米推送
        if (PushVendorConfig.xiaomiVendors[0].equals(PushVendorConfig.current().name)) {
            try{
                // Xiaomi registration and the token read happen only in the main process.
                if (processHelper.isMainProcess()) {
                    //初始化推送
                    MiPushClient.registerPush(AppProcessHelper.application, "YOUR_MIPUSH_APP_ID",
                            "YOUR_MIPUSH_APP_KEY");
                    AccountManager.getInstance().deviceToken = MiPushClient.getRegId(AppProcessHelper.application);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        //打开oppo推送
        if (PushVendorConfig.heytapVendors[0].equals(PushVendorConfig.current().name)) {
            try{
                // Unlike the Xiaomi branch this runs in every process; init is called before
                // register, and the notification permission request comes last.
                HeytapPushManager.init(AppProcessHelper.application, true);
                HeytapPushManager.register(AppProcessHelper.application, "YOUR_HEYTAP_APP_KEY",
                        "YOUR_HEYTAP_APP_SECRET", new HeytapPushCallback());
                HeytapPushManager.requestNotificationPermission();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        //打开vivo推送通道
        if (PushVendorConfig.vivoVendors[0].equals(PushVendorConfig.current().name)) {
            try{
                // The vivo client is initialized first, then push is turned on with an AppUtils
                // built on the process helper as the callback.
                PushClient.getInstance(AppProcessHelper.application.getApplicationContext()).initialize();
                PushClient.getInstance(AppProcessHelper.application.getApplicationContext())
                        .turnOnPush(new AppUtils(processHelper));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        if (PushVendorConfig.huaweiVendors[0].equals(PushVendorConfig.current().name)) {
            // The Huawei token is fetched on its own thread, so this call does not wait for it.
            new HuaweiTokenThread(processHelper).start();
        }

        if (PushInstanceHolder.instance == null) {
            synchronized (PushInstanceHolder.class) {
                if (PushInstanceHolder.instance == null) {
                    PushInstanceHolder.instance = new PushInstanceHolder();
                }
            }
        }
        //创建通知渠道分组和通知渠道
        Application app = FctApp.instance;
        NotificationManager notificationManager =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int sdkInt = Build.VERSION.SDK_INT;
        // Notification channels and groups exist only from API 26, so older systems skip this
        // whole block.
        if (sdkInt >= Build.VERSION_CODES.O) {
            NotificationChannelGroup generalGroup = new NotificationChannelGroup("GeneralBiz", "通用业务");
            NotificationChannelGroup usrGroup = new NotificationChannelGroup("UsrBiz", "用户业务");
            NotificationChannelGroup timeGroup = new NotificationChannelGroup("TimeManagement", "时间管理");
            if (sdkInt >= Build.VERSION_CODES.P) {
                generalGroup.setDescription("通用业务");
                usrGroup.setDescription("用户业务");
                timeGroup.setDescription("时间管理");
            }
            // Groups are registered before the channels that name them in setGroup.
            notificationManager.createNotificationChannelGroup(generalGroup);
            notificationManager.createNotificationChannelGroup(usrGroup);
            notificationManager.createNotificationChannelGroup(timeGroup);
            NotificationChannel generalChannel = new NotificationChannel("GeneralBizEvent",
                    "通用业务事件", NotificationManager.IMPORTANCE_HIGH);
            generalChannel.enableVibration(true);
            // The pattern alternates waits and vibrations: wait 1000 ms, vibrate 1000 ms, pause
            // 1000 ms; all four channels share it, along with lights and high importance.
            generalChannel.setVibrationPattern(new long[]{1000L, 1000L, 1000L});
            generalChannel.enableLights(true);
            NotificationChannel usrChannel = new NotificationChannel("UsrBizEvent",
                    "用户业务事件", NotificationManager.IMPORTANCE_HIGH);
            usrChannel.enableVibration(true);
            usrChannel.setVibrationPattern(new long[]{1000L, 1000L, 1000L});
            usrChannel.enableLights(true);
            NotificationChannel remindChannel = new NotificationChannel("RemindNotify",
                    "倒计时事项快发生时的通知", NotificationManager.IMPORTANCE_HIGH);
            remindChannel.enableVibration(true);
            remindChannel.setVibrationPattern(new long[]{1000L, 1000L, 1000L});
            remindChannel.enableLights(true);
            NotificationChannel courseChannel = new NotificationChannel("CourseNotify",
                    "课程的上课通知", NotificationManager.IMPORTANCE_HIGH);
            courseChannel.enableVibration(true);
            courseChannel.setVibrationPattern(new long[]{1000L, 1000L, 1000L});
            courseChannel.enableLights(true);
            // These ids must match the group ids above; the remind and course channels share the
            // TimeManagement group.
            generalChannel.setGroup("GeneralBiz");
            usrChannel.setGroup("UsrBiz");
            remindChannel.setGroup("TimeManagement");
            courseChannel.setGroup("TimeManagement");
            // Creating an existing channel again does not override settings the user changed, so
            // running this at every start keeps those settings.
            notificationManager.createNotificationChannel(generalChannel);
            notificationManager.createNotificationChannel(usrChannel);
            notificationManager.createNotificationChannel(remindChannel);
            notificationManager.createNotificationChannel(courseChannel);
        }

        // Remote WebView debugging is turned on only when the build is debuggable.
        if ((FctApp.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        //非主进程中为 WebView 设置独立的数据目录
        try {
            Application application = FctApp.instance;
            int myPid = android.os.Process.myPid();
            // Stays empty if no name is found; on API 28+ it comes from
            // Application.getProcessName, before that from the running process whose pid matches
            // this one.
            String processName = "";
            if (sdkInt >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                ActivityManager activityManager =
                        (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                            activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null) {
                        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                            if (info.pid == myPid) {
                                processName = info.processName;
                                break;
                            }
                        }
                    }
                }
            }
            String packageName = FctApp.instance.getPackageName();
            // The main process is named after the package and keeps the default directory; other
            // processes get a suffix because WebView does not allow one data directory to be
            // shared by several processes. The suffix must be set before any WebView is used in
            // the process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
