/*
 * Runs on the UI thread after the PNG is written and hands the file's absolute path to the
 * callback's a method.
 */
package app.imagesave;

import com.huantansheng.easyphotos.ui.PuzzleActivity$b;

import java.io.File;

public class ShowSavedPathRunnable implements Runnable {
    public final SaveCallback callback;
    public final File file;

    @Override // java.lang.Runnable
    public void run() {
        String absolutePath = this.file.getAbsolutePath();
        ((PuzzleActivity$b) this.callback).a(absolutePath);
    }

    public ShowSavedPathRunnable(SaveCallback saveCallback, File file) {
        this.callback = saveCallback;
        this.file = file;
    }
}
