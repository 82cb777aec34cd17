package app.common.ui.component.viewgroup;

import android.view.View;

import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

/**
 * Tap on the right icon of a HorizontalEditText: passed on to the callback the view holds, if any.
 */
public class RightIconClickListener implements View.OnClickListener {

    public final HorizontalEditText view;

    public RightIconClickListener(HorizontalEditText view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.rightIconCallback != null) {
            view.rightIconCallback.onRightIconClick();
        }
    }
}
