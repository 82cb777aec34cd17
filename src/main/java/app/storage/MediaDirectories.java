/*
 * Resolves a named media category to an absolute directory path and creates the directory when
 * needed. The base is the external storage root below Android Q and the app's files directory from
 * Q on. Each known name maps to a fixed subfolder, and a failure to create a folder is logged with
 * tag "b" instead of thrown.
 */
package app.storage;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import cool.welearn.xsz.FctApp;

import java.io.File;

public class MediaDirectories {
    public static volatile MediaDirectories instance;
    public static MediaDirectories getInstance() {
        if (instance == null) {
            synchronized (MediaDirectories.class) {
                if (instance == null) {
                    instance = new MediaDirectories();
                }
            }
        }
        return instance;
    }

    public String getDirectoryFor(String directory)
    {
        File base_external = null;
        if( android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q )
            base_external = Environment.getExternalStorageDirectory();
        else
            base_external = FctApp.instance.getFilesDir();

        // A failed base mkdirs is only logged, and the method still tries to build the subfolder
        // below it.
        if (!base_external.exists()) {
            if (!base_external.mkdirs()) {
                String error = "Can NOT create base dir: " + base_external.getAbsolutePath();
                Log.e("b", error);
            }
        }

        String sub_dir = "other/";
        // Unknown names fall to "other/", and a null name throws NullPointerException, as a switch
        // on a null String does.
        switch( directory )
        {
            case "HeadIcon":
                sub_dir = "headicon/";
                break;
            case "CtImageFile":
                sub_dir = "ct/ctImg/";
                break;
            case "CtBgImageFile":
                sub_dir = "ct/bgImg/";
                break;
            case "FriendPostImage":
                sub_dir = "friend/post/image/";
                break;
            case "FriendPostVideo":
                sub_dir = "friend/post/video/";
                break;
            case "FriendPostAudio":
                sub_dir = "friend/post/audio/";
                break;
            case "Common":
                sub_dir = "ct/common/";
                break;
        }
        File target_dir = new File(
                base_external, sub_dir
        );
        if (!target_dir.exists()) {
            if (!target_dir.mkdirs()) {
                String error = "Can NOT create base dir: " + target_dir.getAbsolutePath();
                Log.e("b", error);
                // If the subfolder cannot be made, the base path is returned instead: filesDir
                // rather than filesDir/ct/bgImg for "CtBgImageFile".
                target_dir = base_external;
            }
        }
        return target_dir.getAbsolutePath();
    }
}
