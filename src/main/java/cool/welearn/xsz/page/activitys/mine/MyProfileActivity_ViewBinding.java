/*
 * Binds MyProfileActivity's five profile rows from the layout by id and clears them again in
 * unbind. The constructor finds each required view under source and casts it to its type. The
 * title bar and the two section heading texts are looked up and cast but not stored. No click
 * listeners are registered here, so unbind only nulls fields, and it throws if the bindings were
 * already cleared.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class MyProfileActivity_ViewBinding implements Unbinder {
  public MyProfileActivity target;

  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    this.target = target;

    // These three lookups are discarded because the activity holds no field for the title bar or
    // the two heading texts.
    Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    Utils.castView(Utils.findRequiredView(source, R.id.textPersonalInfo, "field 'mTextPersonalInfo'"), R.id.textPersonalInfo, "field 'mTextPersonalInfo'", TextView.class);
    target.mHetNickName = Utils.castView(Utils.findRequiredView(source, R.id.hetNickName, "field 'mHetNickName'"), R.id.hetNickName, "field 'mHetNickName'", HorizontalEditText.class);
    target.mHetSchoolName = Utils.castView(Utils.findRequiredView(source, R.id.hetSchoolName, "field 'mHetSchoolName'"), R.id.hetSchoolName, "field 'mHetSchoolName'", HorizontalEditText.class);
    target.mHetStudentID = Utils.castView(Utils.findRequiredView(source, R.id.hetStudentID, "field 'mHetStudentID'"), R.id.hetStudentID, "field 'mHetStudentID'", HorizontalEditText.class);
    Utils.castView(Utils.findRequiredView(source, R.id.textEduInfo, "field 'mTextEduInfo'"), R.id.textEduInfo, "field 'mTextEduInfo'", TextView.class);
    target.mHetEduAccount = Utils.castView(Utils.findRequiredView(source, R.id.hetEduAccount, "field 'mHetEduAccount'"), R.id.hetEduAccount, "field 'mHetEduAccount'", HorizontalEditText.class);
    target.mHetEduPwd = Utils.castView(Utils.findRequiredView(source, R.id.hetEduPwd, "field 'mHetEduPwd'"), R.id.hetEduPwd, "field 'mHetEduPwd'", HorizontalEditText.class);
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the row fields, so a second unbind stops at the null check above.
    this.target = null;

    target.mHetNickName = null;
    target.mHetSchoolName = null;
    target.mHetStudentID = null;
    target.mHetEduAccount = null;
    target.mHetEduPwd = null;
  }
}
