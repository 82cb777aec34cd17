// Stand-in for EasyPhotos (com.huantansheng.easyphotos.engine.ImageEngine), which the package registry does not
// serve. The app's image loader, which the album uses to show pictures.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, Uri uri, ImageView imageView);

    default void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        loadPhoto(context, gifUri, imageView);
    }

    default void loadGif(Context context, Uri gifUri, ImageView imageView) {
        loadPhoto(context, gifUri, imageView);
    }

    default Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        return null;
    }
}
