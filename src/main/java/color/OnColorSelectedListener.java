package color;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * A colour-picker listener for callers that only care about the picked colour; closing the dialog
 * without a pick changes nothing.
 */
public abstract class OnColorSelectedListener implements ColorPickerDialogListener {

    @Override
    public void onDialogDismissed(int dialogId) {
    }
}
