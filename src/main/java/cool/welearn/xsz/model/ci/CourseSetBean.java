/*
 * Per-course display settings holding a background colour string, with a check for whether a
 * usable colour is stored and a helper that paints an Android View with it.
 */
package cool.welearn.xsz.model.ci;

import android.graphics.Color;
import android.view.View;

import java.io.Serializable;

public class CourseSetBean implements Serializable {
    private static final String TAG = "CourseSetBean";
    private String bgColor;

    public String getBgColor() {
        return bgColor;
    }

    /**
     * Only a length of at least 9, the size of "#AARRGGBB", counts as set; "#RRGGBB" (7
     * characters) fails and triggers the default in CourseInstanceBean.getCourseSet.
     */
    public boolean isBgColorSet() {
        return bgColor != null && bgColor.length() >= 9;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Uses the stored string as it is; Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse.
     */
    public void setViewBgColor(View contentView) {
        contentView.setBackgroundColor(Color.parseColor(this.bgColor));
    }
}
