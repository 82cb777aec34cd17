/*
 * Binds SetCellOpaqueFragment to its layout. The constructor finds the six check and uncheck
 * images by id and writes them into the fragment's fields, then attaches to each of the three
 * opacity options a click listener that passes the tapped view to onViewClick. It keeps the target
 * and the option views for unbind, which clears the image fields, detaches the listeners and
 * throws if it is called again.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class SetCellOpaqueFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public SetCellOpaqueFragment target;

  /**
   * Held so that unbind can remove this option's listener.
   */
  public View viewCellOpaqueSmall;

  public View viewCellOpaqueStandard;

  public View viewCellOpaqueBig;

  /**
   * target is final so the anonymous listeners can call it; source is the root under which every
   * id is searched.
   */
  public SetCellOpaqueFragment_ViewBinding(final SetCellOpaqueFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, makes these calls throw, and the quoted
    // description names the field in the error.
    target.mCellOpaqueSmallUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_opaque_small_uncheck, "field 'mCellOpaqueSmallUncheck'"), R.id.cell_opaque_small_uncheck, "field 'mCellOpaqueSmallUncheck'", ImageView.class);
    target.mCellOpaqueSmallCheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_opaque_small_check, "field 'mCellOpaqueSmallCheck'"), R.id.cell_opaque_small_check, "field 'mCellOpaqueSmallCheck'", ImageView.class);
    target.mCellOpaqueStandardUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_opaque_standard_uncheck, "field 'mCellOpaqueStandardUncheck'"), R.id.cell_opaque_standard_uncheck, "field 'mCellOpaqueStandardUncheck'", ImageView.class);
    target.mCellOpaqueStandardCheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_opaque_standard_check, "field 'mCellOpaqueStandardCheck'"), R.id.cell_opaque_standard_check, "field 'mCellOpaqueStandardCheck'", ImageView.class);
    target.mCellOpaqueBigUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_opaque_big_uncheck, "field 'mCellOpaqueBigUncheck'"), R.id.cell_opaque_big_uncheck, "field 'mCellOpaqueBigUncheck'", ImageView.class);
    target.mCellOpaqueBigCheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_opaque_big_check, "field 'mCellOpaqueBigCheck'"), R.id.cell_opaque_big_check, "field 'mCellOpaqueBigCheck'", ImageView.class);
    // The local view is reused for each option, so each one is also stored in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cell_opaque_small, "method 'onViewClick'");
    viewCellOpaqueSmall = view;
    // The debouncing listener ignores clicks until it has re-enabled itself on the main thread, so
    // a fast double tap results in one setter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_opaque_standard, "method 'onViewClick'");
    viewCellOpaqueStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_opaque_big, "method 'onViewClick'");
    viewCellOpaqueBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetCellOpaqueFragment target = this.target;
    // Checked first so that a second unbind throws instead of dereferencing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null the fragment holds no views of the old layout, and calling
    // refreshCheckStates would throw NullPointerException.
    target.mCellOpaqueSmallUncheck = null;
    target.mCellOpaqueSmallCheck = null;
    target.mCellOpaqueStandardUncheck = null;
    target.mCellOpaqueStandardCheck = null;
    target.mCellOpaqueBigUncheck = null;
    target.mCellOpaqueBigCheck = null;

    // Removing each listener drops the view's reference, through the anonymous listener, to the
    // fragment.
    viewCellOpaqueSmall.setOnClickListener(null);
    viewCellOpaqueSmall = null;
    viewCellOpaqueStandard.setOnClickListener(null);
    viewCellOpaqueStandard = null;
    viewCellOpaqueBig.setOnClickListener(null);
    viewCellOpaqueBig = null;
  }
}
