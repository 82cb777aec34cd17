/*
 * Checks whether a TextView shows anything, either text or any compound drawable.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class TextViewUtils {

    /**
     * Text counts whenever it is not empty, so whitespace alone returns true; otherwise the four
     * compound drawable slots (left, top, right, bottom) are checked, and any non-null one returns
     * true.
     */
    public static boolean hasTextOrDrawable(TextView txtView){
        if (!"".equals(txtView.getText().toString())){
            return true;
        }

        for (Drawable drawable : txtView.getCompoundDrawables()){
            if (drawable != null){
                return true;
            }
        }

        return false;
    }

}
