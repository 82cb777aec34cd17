/*
 * Binds EditProfileActivity's five view fields by id and sends clicks on the head icon, the two
 * institution rows and the submit button to its onClick through debouncing listeners. Views that
 * get a listener are also kept here, so unbind can clear the activity's fields and detach each
 * listener.
 */
package cool.welearn.xsz.page.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null target marks the bindings as already cleared.
   */
  public EditProfileActivity target;

  public View viewHeadIcon;

  public View viewInstName;

  public View viewInstType;

  public View viewSubmit;

  /**
   * Each lookup is required, so an id missing from source fails here, with the quoted field and
   * method names in the message. castView then checks the widget type, so a layout change to
   * another widget class also fails during binding. The nickname and student-type rows get no
   * click listener.
   */
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivHeadIcon, "field 'mHeadIcon' and method 'onClick'");
    target.mHeadIcon = Utils.castView(view, R.id.ivHeadIcon, "field 'mHeadIcon'", ImageView.class);
    viewHeadIcon = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, so a double
    // tap does not start two uploads or saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mHetNickName = Utils.castView(Utils.findRequiredView(source, R.id.hetNickName, "field 'mHetNickName'"), R.id.hetNickName, "field 'mHetNickName'", FormRowEdit.class);
    view = Utils.findRequiredView(source, R.id.hetInstName, "field 'mHetInstName' and method 'onClick'");
    target.mHetInstName = Utils.castView(view, R.id.hetInstName, "field 'mHetInstName'", FormRowEdit.class);
    viewInstName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.hetInstType, "field 'mHetInstType' and method 'onClick'");
    target.mHetInstType = Utils.castView(view, R.id.hetInstType, "field 'mHetInstType'", FormRowEdit.class);
    viewInstType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mHetStudentType = Utils.castView(Utils.findRequiredView(source, R.id.hetStudentType, "field 'mHetStudentType'"), R.id.hetStudentType, "field 'mHetStudentType'", FormRowEdit.class);
    // The submit button is only given a listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * May run once; a second call finds target null and throws. The activity's view fields are
   * nulled first, then each stored view's listener is removed, so later clicks no longer reach the
   * activity.
   */
  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIcon = null;
    target.mHetNickName = null;
    target.mHetInstName = null;
    target.mHetInstType = null;
    target.mHetStudentType = null;

    viewHeadIcon.setOnClickListener(null);
    viewHeadIcon = null;
    viewInstName.setOnClickListener(null);
    viewInstName = null;
    viewInstType.setOnClickListener(null);
    viewInstType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
