/*
 * Serves the photo picker's image loads through Glide, from one shared instance that getInstance
 * creates on first use. Stills and GIFs load asynchronously into the given ImageView, while
 * getCacheBitmap waits for a decoded bitmap. fileProviderAuthority builds the FileProvider
 * authority from the package name.
 */
package photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Image loader the photo picker draws its thumbnails with, through Glide.
 */
public class GlideEngine implements ImageEngine {
    public static volatile GlideEngine instance;

    /**
     * Double-checked locking: the volatile read skips the lock once the instance exists, and the
     * second check inside the lock stops two threads from both creating one.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Authority of the app's FileProvider (declared in the manifest), through which the picker
     * hands over camera shots.
     */
    public static String fileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).asBitmap().load(gifUri).into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).asGif().load(gifUri).into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // Blocks the calling thread until Glide decodes the bitmap at width by height; a failed
        // load comes out as the thrown exception.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }
}
