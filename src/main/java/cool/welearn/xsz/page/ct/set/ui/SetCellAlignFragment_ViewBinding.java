/*
 * Connects a SetCellAlignFragment to its inflated layout. The constructor finds the eight check
 * and uncheck images by id and stores them in the fragment's fields, then attaches to each of the
 * four alignment options a click listener that forwards to onViewClick. It keeps the target and
 * the four option views so that unbind can later detach the listeners and clear the fragment's
 * fields. unbind may run only once.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class SetCellAlignFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  public SetCellAlignFragment target;

  /**
   * Option views are kept only so that unbind can remove their listeners.
   */
  public View viewCabTop;

  public View viewCabLeft;

  public View viewCabCenterHorizontal;

  public View viewCabCenterVertical;

  /**
   * target is final so the anonymous listeners can call it; source is the root view that every id
   * is looked up in.
   */
  public SetCellAlignFragment_ViewBinding(final SetCellAlignFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not an ImageView, each naming the field through the quoted description, so a layout missing
    // any of these images fails at bind time.
    target.mCabTopUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cab_top_uncheck, "field 'mCabTopUncheck'"), R.id.cab_top_uncheck, "field 'mCabTopUncheck'", ImageView.class);
    target.mCabTopCheck = Utils.castView(Utils.findRequiredView(source, R.id.cab_top_check, "field 'mCabTopCheck'"), R.id.cab_top_check, "field 'mCabTopCheck'", ImageView.class);
    target.mCabLeftUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cab_left_uncheck, "field 'mCabLeftUncheck'"), R.id.cab_left_uncheck, "field 'mCabLeftUncheck'", ImageView.class);
    target.mCabLeftCheck = Utils.castView(Utils.findRequiredView(source, R.id.cab_left_check, "field 'mCabLeftCheck'"), R.id.cab_left_check, "field 'mCabLeftCheck'", ImageView.class);
    target.mCabChUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cab_ch_uncheck, "field 'mCabChUncheck'"), R.id.cab_ch_uncheck, "field 'mCabChUncheck'", ImageView.class);
    target.mCabChCheck = Utils.castView(Utils.findRequiredView(source, R.id.cab_ch_check, "field 'mCabChCheck'"), R.id.cab_ch_check, "field 'mCabChCheck'", ImageView.class);
    target.mCabCvUncheck = Utils.castView(Utils.findRequiredView(source, R.id.cab_cv_uncheck, "field 'mCabCvUncheck'"), R.id.cab_cv_uncheck, "field 'mCabCvUncheck'", ImageView.class);
    target.mCabCvCheck = Utils.castView(Utils.findRequiredView(source, R.id.cab_cv_check, "field 'mCabCvCheck'"), R.id.cab_cv_check, "field 'mCabCvCheck'", ImageView.class);
    // The shared local view holds each option in turn, and its own field keeps it after the
    // constructor returns.
    view = Utils.findRequiredView(source, R.id.cab_top, "method 'onViewClick'");
    viewCabTop = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClick once and toggles the alignment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cab_left, "method 'onViewClick'");
    viewCabLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cab_center_horizontal, "method 'onViewClick'");
    viewCabCenterHorizontal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cab_center_vertical, "method 'onViewClick'");
    viewCabCenterVertical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetCellAlignFragment target = this.target;
    // A repeat call finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the image fields stops the fragment from holding views of a torn-down layout;
    // refreshCheckStates would throw NullPointerException if it were called after this.
    target.mCabTopUncheck = null;
    target.mCabTopCheck = null;
    target.mCabLeftUncheck = null;
    target.mCabLeftCheck = null;
    target.mCabChUncheck = null;
    target.mCabChCheck = null;
    target.mCabCvUncheck = null;
    target.mCabCvCheck = null;

    // Removing each listener drops the option view's reference to the anonymous listener, and
    // through it to the fragment.
    viewCabTop.setOnClickListener(null);
    viewCabTop = null;
    viewCabLeft.setOnClickListener(null);
    viewCabLeft = null;
    viewCabCenterHorizontal.setOnClickListener(null);
    viewCabCenterHorizontal = null;
    viewCabCenterVertical.setOnClickListener(null);
    viewCabCenterVertical = null;
  }
}
