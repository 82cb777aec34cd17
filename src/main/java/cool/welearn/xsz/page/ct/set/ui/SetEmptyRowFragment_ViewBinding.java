/*
 * Wires the empty-row fragment to its layout: stores six check/uncheck images in the fragment and
 * attaches listeners on the three option rows that forward to the fragment's onViewClick. The row
 * views are kept here only so unbind can detach them; unbind runs once and throws if called again.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class SetEmptyRowFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind relies on it.
     */
    public SetEmptyRowFragment target;
    /**
     * The three clickable option rows, stored so their listeners can be removed later.
     */
    public View standardView;
    public View compactView;
    public View hideView;

    //find view From xml.
    public SetEmptyRowFragment_ViewBinding(final SetEmptyRowFragment fragment, View view) {
        // Target is set before any lookup so it is in place even if a lookup below throws partway.
        target = fragment;
        // Each lookup throws if the id is missing or the view is not an ImageView, so the layout
        // must contain all six images.
        fragment.mEmptyRowStandardUncheck = Utils.castView(Utils.findRequiredView(view, R.id.empty_row_standard_uncheck, "field 'mEmptyRowStandardUncheck'"), R.id.empty_row_standard_uncheck, "field 'mEmptyRowStandardUncheck'", ImageView.class);
        fragment.mEmptyRowStandardCheck = Utils.castView(Utils.findRequiredView(view, R.id.empty_row_standard_check, "field 'mEmptyRowStandardCheck'"), R.id.empty_row_standard_check, "field 'mEmptyRowStandardCheck'", ImageView.class);
        fragment.mEmptyRowCompactUncheck = Utils.castView(Utils.findRequiredView(view, R.id.empty_row_compact_uncheck, "field 'mEmptyRowCompactUncheck'"), R.id.empty_row_compact_uncheck, "field 'mEmptyRowCompactUncheck'", ImageView.class);
        fragment.mEmptyRowCompactCheck = Utils.castView(Utils.findRequiredView(view, R.id.empty_row_compact_check, "field 'mEmptyRowCompactCheck'"), R.id.empty_row_compact_check, "field 'mEmptyRowCompactCheck'", ImageView.class);
        fragment.mEmptyRowHideUncheck = Utils.castView(Utils.findRequiredView(view, R.id.empty_row_hide_uncheck, "field 'mEmptyRowHideUncheck'"), R.id.empty_row_hide_uncheck, "field 'mEmptyRowHideUncheck'", ImageView.class);
        fragment.mEmptyRowHideCheck = Utils.castView(Utils.findRequiredView(view, R.id.empty_row_hide_check, "field 'mEmptyRowHideCheck'"), R.id.empty_row_hide_check, "field 'mEmptyRowHideCheck'", ImageView.class);
        // The description names onViewClick and appears only in the error for a missing view.
        standardView = Utils.findRequiredView(view, R.id.empty_row_standard, "method 'onViewClick'");
        // All three rows share the same forwarding code; the fragment decides by the clicked
        // view's id which mode to set.
        standardView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clickedView) {
                fragment.onViewClick(clickedView);
            }
        });
        compactView = Utils.findRequiredView(view, R.id.empty_row_compact, "method 'onViewClick'");
        compactView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clickedView) {
                fragment.onViewClick(clickedView);
            }
        });
        hideView = Utils.findRequiredView(view, R.id.empty_row_hide, "method 'onViewClick'");
        hideView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View clickedView) {
                fragment.onViewClick(clickedView);
            }
        });
    }

    //release resources.
    @Override
    public void unbind() {
        // Reading target once means the null check and the clearing act on one reference.
        SetEmptyRowFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so any later unbind hits the exception above.
        this.target = null;
        fragment.mEmptyRowStandardUncheck = null;
        fragment.mEmptyRowStandardCheck = null;
        fragment.mEmptyRowCompactUncheck = null;
        fragment.mEmptyRowCompactCheck = null;
        fragment.mEmptyRowHideUncheck = null;
        fragment.mEmptyRowHideCheck = null;
        // Removing each listener drops the anonymous class that captures the fragment, then the
        // row reference itself is dropped.
        standardView.setOnClickListener(null);
        standardView = null;
        compactView.setOnClickListener(null);
        compactView = null;
        hideView.setOnClickListener(null);
        hideView = null;
    }
}
