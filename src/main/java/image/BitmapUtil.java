package image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screenshots of a page for sharing, their files, and scaled-down decoding for widgets.
 */
public class BitmapUtil {

    /**
     * Draws the activity's whole window (status bar area excluded by the decor view's own
     * drawing) into a new bitmap.
     */
    public static Bitmap captureScreen(Activity activity) {
        View view = activity.getWindow().getDecorView().getRootView();
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG file dir/fileName, replacing a file of that name. Returns false
     * when the file cannot be written.
     */
    public static boolean saveBitmap(String dir, String fileName, Bitmap bitmap) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return true;
        } catch (IOException e) {
            Log.w("BitmapUtil", "saveBitmap " + file, e);
            return false;
        }
    }

    /**
     * Adds the saved image dir/fileName to the phone's gallery, so it can be found and sent from
     * other apps as well.
     */
    public static void addToGallery(Context context, String dir, String fileName) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    new File(dir, fileName).getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException | RuntimeException e) {
            Log.w("BitmapUtil", "addToGallery " + fileName, e);
        }
    }

    /**
     * Decodes an image file at a reduced size: the largest power-of-two step down that still
     * leaves it at least reqWidth × reqHeight. Null when the file is missing or unreadable.
     */
    public static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
