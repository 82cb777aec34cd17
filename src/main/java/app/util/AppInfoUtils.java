/*
 * Reads the app's version name and channel marker from the package manager through the application
 * singleton FctApp.instance. That instance must be set before either method runs.
 */
package app.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cool.welearn.xsz.FctApp;

public class AppInfoUtils {

    public static String getVersionName() {
        // Stays empty if the package lookup throws NameNotFoundException.
        String versionName = "";
        try {
            PackageInfo packageInfo = FctApp.instance
                    .getPackageManager()
                    .getPackageInfo(FctApp.instance.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getChannel() {
        // Home is returned only when the lookup throws; a missing APP_CHANNEL_VALUE key makes
        // getString return null instead.
        String channel = "Home";
        try {
            ApplicationInfo applicationInfo = FctApp.instance
                    .getPackageManager()
                    .getApplicationInfo(FctApp.instance.getPackageName(), PackageManager.GET_META_DATA);
            channel = applicationInfo.metaData.getString("APP_CHANNEL_VALUE");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

}
