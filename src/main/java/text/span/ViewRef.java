/*
 * Holds a TextView weakly, so this holder alone does not keep it reachable, and get() may return
 * null.
 */
package text.span;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ViewRef {
// Fixed
    public final WeakReference<TextView> viewRef;
// Constructor
    public ViewRef(TextView textView) {
        viewRef = new WeakReference<>(textView);
    }
}
