/*
 * Wires the background-settings fragment to its layout: finds six check/uncheck ImageViews and
 * stores them in the fragment's fields, then attaches click listeners to three option rows that
 * all forward to the fragment's single onViewClick. The listener views are also kept in this
 * object so unbind can detach them. The constructor must run once after the fragment's view
 * exists, and unbind may run only once afterwards; a second unbind throws.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class SetCtBgFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    public SetCtBgFragment target;
    /**
     * Option rows kept only so unbind can remove their listeners; the fragment itself never holds
     * them.
     */
    public View bgDefaultView;
    public View bgColorView;
    public View bgImageView;
    //find view From xml.
    public SetCtBgFragment_ViewBinding(final SetCtBgFragment fragment, View source) {
        this.target = fragment;
        // findRequiredView throws if the id is absent from the inflated layout, and castView
        // throws if the view is not an ImageView, so a layout mismatch fails here at bind time
        // rather than later as a null field.
        fragment.mBgDefaultUncheck = Utils.castView(Utils.findRequiredView(source, R.id.bg_default_uncheck, "field 'mBgDefaultUncheck'"), R.id.bg_default_uncheck, "field 'mBgDefaultUncheck'", ImageView.class);
        fragment.mBgDefaultCheck = Utils.castView(Utils.findRequiredView(source, R.id.bg_default_check, "field 'mBgDefaultCheck'"), R.id.bg_default_check, "field 'mBgDefaultCheck'", ImageView.class);
        fragment.mBgColorUncheck = Utils.castView(Utils.findRequiredView(source, R.id.bg_color_uncheck, "field 'mBgColorUncheck'"), R.id.bg_color_uncheck, "field 'mBgColorUncheck'", ImageView.class);
        fragment.mBgColorCheck = Utils.castView(Utils.findRequiredView(source, R.id.bg_color_check, "field 'mBgColorCheck'"), R.id.bg_color_check, "field 'mBgColorCheck'", ImageView.class);
        fragment.mBgImageUncheck = Utils.castView(Utils.findRequiredView(source, R.id.bg_image_uncheck, "field 'mBgImageUncheck'"), R.id.bg_image_uncheck, "field 'mBgImageUncheck'", ImageView.class);
        fragment.mBgImageCheck = Utils.castView(Utils.findRequiredView(source, R.id.bg_image_check, "field 'mBgImageCheck'"), R.id.bg_image_check, "field 'mBgImageCheck'", ImageView.class);
        // The description string names the target method and is only used in the exception message
        // when the view is missing.
        this.bgDefaultView = Utils.findRequiredView(source, R.id.bg_default, "method 'onViewClick'");
        // All three rows share one handler; the fragment tells them apart by the clicked view's
        // id.
        this.bgDefaultView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clickedView) {
                fragment.onViewClick(clickedView);
            }
        });
        this.bgColorView = Utils.findRequiredView(source, R.id.bg_color, "method 'onViewClick'");
        this.bgColorView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clickedView) {
                fragment.onViewClick(clickedView);
            }
        });
        this.bgImageView = Utils.findRequiredView(source, R.id.bg_image, "method 'onViewClick'");
        this.bgImageView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clickedView) {
                fragment.onViewClick(clickedView);
            }
        });
    }
    //release resources.
    @Override
    public void unbind() {
        // Reading target into a local first lets the null check and the clearing below act on the
        // same reference.
        SetCtBgFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first means any later unbind call hits the exception above.
            this.target = null;
            fragment.mBgDefaultUncheck = null;
            fragment.mBgDefaultCheck = null;
            fragment.mBgColorUncheck = null;
            fragment.mBgColorCheck = null;
            fragment.mBgImageUncheck = null;
            fragment.mBgImageCheck = null;
            // Listeners are removed before the references are dropped so the views no longer hold
            // the anonymous classes, which capture the fragment.
            this.bgDefaultView.setOnClickListener(null);
            this.bgDefaultView = null;
            this.bgColorView.setOnClickListener(null);
            this.bgColorView = null;
            this.bgImageView.setOnClickListener(null);
            this.bgImageView = null;
        }
    }
}
