/*
 * Connects SetCellTextSizeFragment to its inflated layout by hand. The constructor looks up six
 * icon views and stores them in the fragment's fields. It then attaches a listener to each of the
 * three size rows, and each listener forwards the clicked view to target.onViewClick. unbind
 * undoes both steps and may be called only once, since a second call throws.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class SetCellTextSizeFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, and that null is the check that rejects a second unbind.
     */
    public SetCellTextSizeFragment target;

    /**
     * Row views are kept only so unbind can detach the listeners set on them.
     */
    public View viewSmall;

    public View viewStandard;

    public View viewBig;

    public SetCellTextSizeFragment_ViewBinding(final SetCellTextSizeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view is not an ImageView; in both cases the quoted field name appears in the message.
        target.mCellTextSizeSmallUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_text_size_small_uncheck, "field 'mCellTextSizeSmallUncheck'"), R.id.cell_text_size_small_uncheck, "field 'mCellTextSizeSmallUncheck'", ImageView.class);
        target.mCellTextSizeSmallCheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_text_size_small_check, "field 'mCellTextSizeSmallCheck'"), R.id.cell_text_size_small_check, "field 'mCellTextSizeSmallCheck'", ImageView.class);
        target.mCellTextSizeStandardUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_text_size_standard_uncheck, "field 'mCellTextSizeStandardUncheck'"), R.id.cell_text_size_standard_uncheck, "field 'mCellTextSizeStandardUncheck'", ImageView.class);
        target.mCellTextSizeStandardCheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_text_size_standard_check, "field 'mCellTextSizeStandardCheck'"), R.id.cell_text_size_standard_check, "field 'mCellTextSizeStandardCheck'", ImageView.class);
        target.mCellTextSizeBigUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_text_size_big_uncheck, "field 'mCellTextSizeBigUncheck'"), R.id.cell_text_size_big_uncheck, "field 'mCellTextSizeBigUncheck'", ImageView.class);
        target.mCellTextSizeBigCheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_text_size_big_check, "field 'mCellTextSizeBigCheck'"), R.id.cell_text_size_big_check, "field 'mCellTextSizeBigCheck'", ImageView.class);
        // view is a reused temporary; each row is also copied into its own field before the
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.cell_text_size_small, "method 'onViewClick'");
        viewSmall = view;
        // The anonymous listener captures target and passes the clicked view itself, so
        // onViewClick can tell the rows apart by id.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_text_size_standard, "method 'onViewClick'");
        viewStandard = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cell_text_size_big, "method 'onViewClick'");
        viewBig = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the fragment's fields are
        // still reachable.
        SetCellTextSizeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields leaves no references from it to the old view tree.
        target.mCellTextSizeSmallUncheck = null;
        target.mCellTextSizeSmallCheck = null;
        target.mCellTextSizeStandardUncheck = null;
        target.mCellTextSizeStandardCheck = null;
        target.mCellTextSizeBigUncheck = null;
        target.mCellTextSizeBigCheck = null;

        // Detaching the listeners drops each row's reference, held through the anonymous listener,
        // to the fragment.
        viewSmall.setOnClickListener(null);
        viewSmall = null;
        viewStandard.setOnClickListener(null);
        viewStandard = null;
        viewBig.setOnClickListener(null);
        viewBig = null;
    }
}
