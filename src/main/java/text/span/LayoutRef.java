/*
 * Holds a Layout weakly, so this holder alone does not keep it reachable, and get() may return
 * null.
 */
package text.span;

import android.text.Layout;

import java.lang.ref.WeakReference;

public class LayoutRef {
// Fixed
    public final WeakReference<Layout> layoutRef;
// Constructor
    public LayoutRef(Layout layout) {
        layoutRef = new WeakReference<>(layout);
    }
}
