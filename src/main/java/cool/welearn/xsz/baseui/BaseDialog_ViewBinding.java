/*
 * Connects BaseDialog's imgClose view, when the layout has one, to onCloseDialog. unbind removes
 * that listener and drops the target reference, and calling unbind a second time throws.
 */
package cool.welearn.xsz.baseui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import cool.welearn.xsz.R;

public class  BaseDialog_ViewBinding implements Unbinder {
    public BaseDialog target;

    public View closeView;

    public  BaseDialog_ViewBinding(BaseDialog target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.imgClose);
        if (view != null) {
            closeView = view;
            // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls dismiss
            // only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCloseDialog(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        BaseDialog target = this.target;
        // The target is cleared right after this check, so only the first unbind gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        if (closeView != null) {
            closeView.setOnClickListener(null);
            closeView = null;
        }

    }
}
