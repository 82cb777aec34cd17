// Stand-in for EasyPhotos (com.huantansheng.easyphotos.setting.Setting), which the package registry does not
// serve. The album settings, static as in the library: the last AlbumBuilder's values stay until changed.
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class Setting {

    public static int count = 1;
    public static boolean isShowCamera = false;
    public static boolean showPuzzleMenu = true;
    public static boolean showCleanMenu = true;
    public static boolean showGif = false;
    public static boolean showVideo = false;
    public static String fileProviderAuthority = null;
    public static ImageEngine imageEngine = null;

    private Setting() {
    }
}
