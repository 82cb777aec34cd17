// Stand-in for EasyPhotos (com.huantansheng.easyphotos.EasyPhotos), which the package registry does not serve.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    private EasyPhotos() {
    }

    /** Starts configuring an album pick from the activity; AlbumBuilder.start opens it. */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return AlbumBuilder.createAlbum(activity, isShowCamera, imageEngine);
    }
}
