// Stand-in for EasyPhotos (com.huantansheng.easyphotos.callback.SelectCallback), which the package registry does
// not serve.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    /** The picked photos, their file paths in the same order, and whether "original" was ticked. */
    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);

    /** The user left the picker without choosing. */
    public void onCancel() {
    }
}
