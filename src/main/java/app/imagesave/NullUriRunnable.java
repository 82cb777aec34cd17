/*
 * Posted to the UI thread when the MediaStore insert yields no Uri; it finishes the activity
 * behind the callback with RESULT_OK.
 */
package app.imagesave;

import android.app.Activity;

import com.huantansheng.easyphotos.ui.PuzzleActivity$b;

public class NullUriRunnable implements Runnable {
    public final SaveCallback callback;

    @Override // java.lang.Runnable
    public void run() {
        // Any other SaveCallback fails this cast.
        PuzzleActivity$b puzzleCallback = (PuzzleActivity$b) this.callback;
        puzzleCallback.this$0.setResult(Activity.RESULT_OK);
        puzzleCallback.this$0.finish();
    }

    public NullUriRunnable(SaveCallback saveCallback) {
        this.callback = saveCallback;
    }
}
