/*
 * Binds the four profile views of MyProfileActivity by id, with no click listeners, and nulls them
 * again in unbind.
 */
package cool.welearn.xsz.page.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;

import butterknife.internal.Utils;

public class MyProfileActivity_ViewBinding implements Unbinder {
  public MyProfileActivity target;

  /**
   * Each view is required and type-checked, so a missing id or a different widget class fails
   * during binding, with the quoted field name in the message.
   */
  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    this.target = target;

    target.mHeadIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivHeadIcon, "field 'mHeadIcon'"), R.id.ivHeadIcon, "field 'mHeadIcon'", ImageView.class);
    target.mHetNickName = Utils.castView(Utils.findRequiredView(source, R.id.hetNickName, "field 'mHetNickName'"), R.id.hetNickName, "field 'mHetNickName'", FormRowDetail.class);
    target.mHetInstName = Utils.castView(Utils.findRequiredView(source, R.id.hetInstName, "field 'mHetInstName'"), R.id.hetInstName, "field 'mHetInstName'", FormRowDetail.class);
    target.mHetStudentType = Utils.castView(Utils.findRequiredView(source, R.id.hetStudentType, "field 'mHetStudentType'"), R.id.hetStudentType, "field 'mHetStudentType'", FormRowDetail.class);
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIcon = null;
    target.mHetNickName = null;
    target.mHetInstName = null;
    target.mHetStudentType = null;
  }
}
