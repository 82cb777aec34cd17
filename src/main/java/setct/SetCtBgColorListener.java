/*
 * Takes a colour from the picker dialog and makes it the course table background, turning off any
 * pending image upload. It then refreshes the fragment's check state and the preview title.
 */
package setct;

import app.timetable.ParseUtils;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import cool.welearn.xsz.page.ct.set.ui.SetCtBgFragment;

public class SetCtBgColorListener implements ColorPickerDialogListener {
    public final SetCtBgFragment fragment;

    public SetCtBgColorListener(SetCtBgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int position, int colorInt) {

        // The int becomes "#" plus Integer.toHexString, so an opaque colour such as 0xFF336699
        // gives #ff336699, with the alpha byte included.
        this.fragment.ctSet.getBackground().setBgPureColor(ParseUtils.newBuilderFrom("#").append(Integer.toHexString(colorInt)).toString());
        // Cleared so that a previously chosen image is not marked to be sent once a plain colour
        // is picked.
        this.fragment.ctSet.getBackground().setNeedUploadImage(false);
        SetCtBgFragment f = this.fragment;
        f.refreshCheckState();
        f.uiActivity.previewFragment.updateTitle();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }
}
