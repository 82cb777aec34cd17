/*
 * Posted to the UI thread when writing the PNG file fails. It prints the IOException's stack
 * trace, then finishes the activity behind the callback with RESULT_OK.
 */
package app.imagesave;

import android.app.Activity;

import com.huantansheng.easyphotos.ui.PuzzleActivity$b;

import java.io.IOException;

public class SaveFileErrorRunnable implements Runnable {
    public final SaveCallback callback;
    public final IOException exception;

    @Override // java.lang.Runnable
    public void run() {
        // The cast comes before printing, so a wrong callback type throws first.
        PuzzleActivity$b puzzleCallback = (PuzzleActivity$b) this.callback;
        this.exception.printStackTrace();
        puzzleCallback.this$0.setResult(Activity.RESULT_OK);
        puzzleCallback.this$0.finish();
    }

    public SaveFileErrorRunnable(SaveCallback saveCallback, IOException exception) {
        this.callback = saveCallback;
        this.exception = exception;
    }
}
