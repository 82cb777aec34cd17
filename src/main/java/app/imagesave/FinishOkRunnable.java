/*
 * Posted to the UI thread when the save folder can't be made; it closes the activity behind the
 * callback with RESULT_OK.
 */
package app.imagesave;

import android.app.Activity;

import com.huantansheng.easyphotos.ui.PuzzleActivity$b;

public class FinishOkRunnable implements Runnable {
    public final SaveCallback callback;

    @Override // java.lang.Runnable
    public void run() {
        // Throws ClassCastException for any other SaveCallback.
        PuzzleActivity$b puzzleCallback = (PuzzleActivity$b) this.callback;
        puzzleCallback.this$0.setResult(Activity.RESULT_OK);
        puzzleCallback.this$0.finish();
    }

    public FinishOkRunnable(SaveCallback saveCallback) {
        this.callback = saveCallback;
    }
}
