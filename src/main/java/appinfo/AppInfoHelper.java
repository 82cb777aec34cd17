package appinfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Names, icons and kinds of installed apps, read from the PackageManager. Results are cached per
 * package for the life of the process, since usage lists ask for the same packages over and over.
 */
public class AppInfoHelper {
    public static final Map<String, String> labels = new HashMap<>();
    public static final Map<String, Boolean> excluded = new HashMap<>();
    /** The home-screen app, whose time in front is the phone at rest rather than in use. */
    public static String launcherPackage = null;

    /**
     * The app's name as the launcher shows it, or the package name when the package is unknown.
     */
    public static String getAppLabel(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return "";
        }
        synchronized (labels) {
            if (labels.containsKey(packageName)) {
                return labels.get(packageName);
            }
        }
        String label = packageName;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            label = String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            // Uninstalled since the event was recorded: the package name stands in.
        }
        synchronized (labels) {
            labels.put(packageName, label);
        }
        return label;
    }

    /**
     * The app's icon, or the system's default app icon when the package is unknown.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }

    /**
     * True for packages whose time in front is not counted as using the phone: the home-screen
     * app, the system UI and this app itself. Such packages are left out of usage lists and
     * statistics.
     */
    public static boolean isExcludedApp(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return true;
        }
        synchronized (excluded) {
            if (excluded.containsKey(packageName)) {
                return excluded.get(packageName);
            }
        }
        boolean result = packageName.equals(context.getPackageName())
                || packageName.equals("com.android.systemui")
                || packageName.equals(getLauncherPackage(context));
        synchronized (excluded) {
            excluded.put(packageName, result);
        }
        return result;
    }

    public static String getLauncherPackage(Context context) {
        if (launcherPackage == null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            launcherPackage = (info != null && info.activityInfo != null) ? info.activityInfo.packageName : "";
        }
        return launcherPackage;
    }
}
