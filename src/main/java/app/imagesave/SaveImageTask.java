/*
 * Saves a bitmap into a folder under DCIM as a Callable and reports back through runnables posted
 * to the activity's UI thread. When useLegacyStorage is true, it writes a PNG file directly and
 * registers it through MediaUtils. Otherwise it inserts a MediaStore row and writes a JPEG through
 * the returned Uri. Each outcome posts a runnable built around the same callback.
 */
package app.imagesave;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import compat.StorageCompat;

import media.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public final class SaveImageTask implements Callable<Object> {
    public final Activity activity;
    public final Bitmap bitmap;
    public final SaveCallback callback;
    public final String directory;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Activity currentActivity = this.activity;
        String folderName = this.directory;
        Bitmap image = this.bitmap;
        SaveCallback saveCallback = this.callback;
        // On the legacy path, the image is written as a raw file under the public DCIM directory.
        if (StorageCompat.useLegacyStorage()) {
            File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + folderName);
            // Proceeds when the folder already exists as a directory or mkdirs creates it;
            // otherwise the activity is finished without saving.
            if ((path.exists() && path.isDirectory()) || path.mkdirs()) {
                try {
                    // createTempFile puts a random middle part between IMG_ and .png, so repeated
                    // saves don't overwrite each other.
                    File imageFile = File.createTempFile("IMG_", ".png", path);
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    // PNG is lossless, so the quality value of 100 has no effect here.
                    image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    MediaUtils.registerFile(currentActivity, imageFile);
                    currentActivity.runOnUiThread(new ShowSavedPathRunnable(saveCallback, imageFile));
                } catch (IOException e) {
                    currentActivity.runOnUiThread(new SaveFileErrorRunnable(saveCallback, e));
                }
            } else {
                currentActivity.runOnUiThread(new FinishOkRunnable(saveCallback));
            }
        } else {
            // The name comes from the current time in milliseconds, so two saves in the same
            // millisecond share a display name.
            String displayName = "IMG_" + System.currentTimeMillis() + ".jpg";
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", displayName);
            contentValues.put("mime_type", "image/jpeg");
            // These MediaStore columns set the name, type and folder; relative_path places the
            // file in DCIM/<directory>.
            contentValues.put("relative_path", "DCIM/" + folderName);
            ContentResolver contentResolver = currentActivity.getContentResolver();
            // Uses the external image collection when the storage state is mounted, and the
            // internal one otherwise.
            Uri collection = Environment.getExternalStorageState().equals("mounted") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            Uri uri = contentResolver.insert(collection, contentValues);
            if (uri == null) {
                currentActivity.runOnUiThread(new NullUriRunnable(saveCallback));
            } else {
                try {
                    OutputStream outputStream = contentResolver.openOutputStream(uri);
                    image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    // Flush and close run only when the resolver opened a stream.
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                    currentActivity.runOnUiThread(new ShowSavedUriRunnable(uri, saveCallback));
                } catch (IOException e) {
                    e.printStackTrace();
                    currentActivity.runOnUiThread(new SaveUriErrorRunnable(saveCallback, e));
                }
            }
        }
        // The result is always null; callers learn the outcome from the posted runnables.
        return null;
    }

    public SaveImageTask(Activity activity, String directory, Bitmap bitmap, SaveCallback saveCallback) {
        this.activity = activity;
        this.directory = directory;
        this.bitmap = bitmap;
        this.callback = saveCallback;
    }
}
