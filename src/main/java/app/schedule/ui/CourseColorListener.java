/*
 * Stores a color picked in the color dialog as the course's background, as a "#"-prefixed hex
 * string, and then repaints the preview view from the course settings.
 */
package app.schedule.ui;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import app.timetable.ParseUtils;

import cool.welearn.xsz.page.ci.AddCiActivity;

public class CourseColorListener implements ColorPickerDialogListener {
    public final AddCiActivity activity;

    public CourseColorListener(AddCiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        StringBuilder stringBuilder = ParseUtils.newBuilderFrom("#");
        // Integer.toHexString writes the ARGB int unsigned and in lower case, so an opaque
        // 0xFF3366CC becomes "#ff3366cc" after the "#" prefix.
        stringBuilder.append(Integer.toHexString(color));
        this.activity.courseInstance.getCourseSet().setBgColor(stringBuilder.toString());
        this.activity.courseInstance.getCourseSet().setViewBgColor(this.activity.bgColorView);
    }

    /**
     * Closing the dialog needs nothing; only the final selection is stored.
     */
    @Override
    public void onDialogDismissed(int dialogId) {
    }
}
