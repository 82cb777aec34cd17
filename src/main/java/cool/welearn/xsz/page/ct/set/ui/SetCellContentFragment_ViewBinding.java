/*
 * Wires SetCellContentFragment to its layout. The constructor copies the four classroom and
 * teacher images into the fragment's fields and routes clicks on the two option views to
 * onViewClick. unbind, which is allowed once, clears those fields and removes both listeners.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class SetCellContentFragment_ViewBinding implements Unbinder {
  public SetCellContentFragment target;

  /**
   * Option views are stored so that unbind can detach their listeners.
   */
  public View viewCcbAddress;

  public View viewCcbTeacher;

  public SetCellContentFragment_ViewBinding(final SetCellContentFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, makes these lookups throw, and the quoted
    // text names the field in the error.
    target.mCcbAddressUncheck = Utils.castView(Utils.findRequiredView(source, R.id.ccb_address_uncheck, "field 'mCcbAddressUncheck'"), R.id.ccb_address_uncheck, "field 'mCcbAddressUncheck'", ImageView.class);
    target.mCcbAddressCheck = Utils.castView(Utils.findRequiredView(source, R.id.ccb_address_check, "field 'mCcbAddressCheck'"), R.id.ccb_address_check, "field 'mCcbAddressCheck'", ImageView.class);
    target.mCcbTeacherUncheck = Utils.castView(Utils.findRequiredView(source, R.id.ccb_teacher_uncheck, "field 'mCcbTeacherUncheck'"), R.id.ccb_teacher_uncheck, "field 'mCcbTeacherUncheck'", ImageView.class);
    target.mCcbTeacherCheck = Utils.castView(Utils.findRequiredView(source, R.id.ccb_teacher_check, "field 'mCcbTeacherCheck'"), R.id.ccb_teacher_check, "field 'mCcbTeacherCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ccb_address, "method 'onViewClick'");
    viewCcbAddress = view;
    // The debouncing listener ignores a click that comes before it has re-enabled itself, so a
    // quick double tap flips the classroom flag once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ccb_teacher, "method 'onViewClick'");
    viewCcbTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetCellContentFragment target = this.target;
    // target serves as the still-bound marker, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCcbAddressUncheck = null;
    target.mCcbAddressCheck = null;
    target.mCcbTeacherUncheck = null;
    target.mCcbTeacherCheck = null;

    // Clearing the listener drops the view's reference, held through the anonymous class, to the
    // fragment.
    viewCcbAddress.setOnClickListener(null);
    viewCcbAddress = null;
    viewCcbTeacher.setOnClickListener(null);
    viewCcbTeacher = null;
  }
}
