/*
 * Binds SetCellHeightFragment to its layout. The constructor looks up the six check and uncheck
 * images by id and writes them into the fragment's fields, then gives each of the three height
 * options a click listener that forwards the tapped view to onViewClick. The option views and the
 * target are kept for unbind, which clears the image fields and detaches the listeners, and throws
 * if it is called a second time.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class SetCellHeightFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public SetCellHeightFragment target;

  /**
   * Kept only so that unbind can detach this option's listener.
   */
  public View viewCellHeightSmall;

  public View viewCellHeightStandard;

  public View viewCellHeightBig;

  /**
   * The final parameter lets the anonymous listeners below reach the fragment; every id is looked
   * up under source.
   */
  public SetCellHeightFragment_ViewBinding(final SetCellHeightFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view is not an ImageView, these calls throw, and the
    // error names the field through the quoted description.
    target.mCellHeightSmallUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_height_small_uncheck, "field 'mCellHeightSmallUncheck'"), R.id.cell_height_small_uncheck, "field 'mCellHeightSmallUncheck'", ImageView.class);
    target.mCellHeightSmallCheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_height_small_check, "field 'mCellHeightSmallCheck'"), R.id.cell_height_small_check, "field 'mCellHeightSmallCheck'", ImageView.class);
    target.mCellHeightStandardUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_height_standard_uncheck, "field 'mCellHeightStandardUncheck'"), R.id.cell_height_standard_uncheck, "field 'mCellHeightStandardUncheck'", ImageView.class);
    target.mCellHeightStandardCheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_height_standard_check, "field 'mCellHeightStandardCheck'"), R.id.cell_height_standard_check, "field 'mCellHeightStandardCheck'", ImageView.class);
    target.mCellHeightBigUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_height_big_uncheck, "field 'mCellHeightBigUncheck'"), R.id.cell_height_big_uncheck, "field 'mCellHeightBigUncheck'", ImageView.class);
    target.mCellHeightBigCheck = Utils.castView(Utils.findRequiredView(source, R.id.cell_height_big_check, "field 'mCellHeightBigCheck'"), R.id.cell_height_big_check, "field 'mCellHeightBigCheck'", ImageView.class);
    // The local view is reused for each option, so each one is also saved in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cell_height_small, "method 'onViewClick'");
    viewCellHeightSmall = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap triggers a single setter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_height_standard, "method 'onViewClick'");
    viewCellHeightStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_height_big, "method 'onViewClick'");
    viewCellHeightBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetCellHeightFragment target = this.target;
    // Checked first so that a second unbind throws instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views of the old layout, and calling refreshCheckStates
    // would throw NullPointerException.
    target.mCellHeightSmallUncheck = null;
    target.mCellHeightSmallCheck = null;
    target.mCellHeightStandardUncheck = null;
    target.mCellHeightStandardCheck = null;
    target.mCellHeightBigUncheck = null;
    target.mCellHeightBigCheck = null;

    // Detaching each listener removes the view's reference, through the anonymous class, to the
    // fragment.
    viewCellHeightSmall.setOnClickListener(null);
    viewCellHeightSmall = null;
    viewCellHeightStandard.setOnClickListener(null);
    viewCellHeightStandard = null;
    viewCellHeightBig.setOnClickListener(null);
    viewCellHeightBig = null;
  }
}
