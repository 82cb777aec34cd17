/*
 * Stores a color chosen in the color picker dialog as the edited course's background color and
 * repaints the activity's preview view with it; dismissing the dialog does nothing.
 */
package app.schedule.ui;

import cool.welearn.xsz.page.ci.EditCiActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class EditCiColorListener implements ColorPickerDialogListener {
    public final EditCiActivity activity;

    public EditCiColorListener(EditCiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // The ARGB int becomes hex with alpha first, e.g. opaque red 0xFFFF0000 gives "#ffff0000".
        activity.courseInstance.getCourseSet().setBgColor(new StringBuilder("#").append(Integer.toHexString(color)).toString());
        activity.courseInstance.getCourseSet().setViewBgColor(activity.bgColorView);
    }
}
