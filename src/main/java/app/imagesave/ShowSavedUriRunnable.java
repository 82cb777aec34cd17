/*
 * Runs on the UI thread after the JPEG is written through MediaStore. It turns the Uri into a path
 * with UriUtils.toPath and hands that path to the callback's a method.
 */
package app.imagesave;

import android.net.Uri;

import com.huantansheng.easyphotos.ui.PuzzleActivity$b;

import uris.UriUtils;

public class ShowSavedUriRunnable implements Runnable {
    public final Uri uri;
    public final SaveCallback callback;

    @Override // java.lang.Runnable
    public void run() {
        String path = UriUtils.toPath(this.uri);
        ((PuzzleActivity$b) this.callback).a(path);
    }

    public ShowSavedUriRunnable(Uri uri, SaveCallback saveCallback) {
        this.uri = uri;
        this.callback = saveCallback;
    }
}
