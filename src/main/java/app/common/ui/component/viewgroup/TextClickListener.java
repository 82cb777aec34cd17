package app.common.ui.component.viewgroup;

import android.view.View;

import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

/**
 * Tap on the text field of a HorizontalEditText (used as a picker field): passed on to the
 * callback the view holds, if any.
 */
public class TextClickListener implements View.OnClickListener {

    public final HorizontalEditText view;

    public TextClickListener(HorizontalEditText view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.textClickCallback != null) {
            view.textClickCallback.onTextClick();
        }
    }
}
