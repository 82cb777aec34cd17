/*
 * Connects PhoneNumActivity's fields to its layout and routes clicks on the countdown view and the
 * rebind button to onViewClicked. The constructor looks up each required view, then casts and
 * stores the tip text, the two input fields and the CountdownView. It also keeps both clickable
 * views in fields so unbind can remove their listeners. unbind nulls the activity's fields and
 * detaches both listeners, and it throws if the bindings were already cleared.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.DebouncingOnClickListener;
import c.b.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.CountdownView;

public class PhoneNumActivity_ViewBinding implements Unbinder {
  public PhoneNumActivity target;

  public View viewCountDown;

  public View viewBtReBind;

  public PhoneNumActivity_ViewBinding(final PhoneNumActivity target, View source) {
    this.target = target;

    View view;
    Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mPhoneTip = Utils.castView(Utils.findRequiredView(source, R.id.phoneTip, "field 'mPhoneTip'"), R.id.phoneTip, "field 'mPhoneTip'", TextView.class);
    target.mEditTextPhone = Utils.castView(Utils.findRequiredView(source, R.id.editTextPhone, "field 'mEditTextPhone'"), R.id.editTextPhone, "field 'mEditTextPhone'", EditText.class);
    // The divider is only looked up, without being cast or stored.
    Utils.findRequiredView(source, R.id.top_longer_line, "field 'mTopLongerLine'");
    target.mEditTextOpt = Utils.castView(Utils.findRequiredView(source, R.id.editTextOpt, "field 'mEditTextOpt'"), R.id.editTextOpt, "field 'mEditTextOpt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.countDown, "field 'mCountDown' and method 'onViewClicked'");
    // The countdown view is both a stored field and a click target. The rebind button, by
    // contrast, is cast to Button only as a check and is not kept on the activity.
    target.mCountDown = Utils.castView(view, R.id.countDown, "field 'mCountDown'", CountdownView.class);
    viewCountDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btReBind, "field 'mBtReBind' and method 'onViewClicked'");
    Utils.castView(view, R.id.btReBind, "field 'mBtReBind'", Button.class);
    viewBtReBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTip = null;
    target.mEditTextPhone = null;
    target.mEditTextOpt = null;
    target.mCountDown = null;

    // Removing the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    viewCountDown.setOnClickListener(null);
    viewCountDown = null;
    viewBtReBind.setOnClickListener(null);
    viewBtReBind = null;
  }
}
