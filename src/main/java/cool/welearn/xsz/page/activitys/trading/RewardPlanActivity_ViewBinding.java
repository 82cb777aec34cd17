/*
 * Connects RewardPlanActivity to its inflated layout: the constructor looks up every required view
 * and stores six TextViews into the activity's fields. It also attaches debounced click listeners
 * to goStar and goInvite that forward to the activity's onClick. Views held only in locals are
 * looked up just so that a missing id fails at bind time. unbind reverses this once, clearing the
 * activity fields and the listeners; a second call throws.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class RewardPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is the guard against unbinding twice.
   */
  public RewardPlanActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  public View goStarView;

  public View goInviteView;

  public RewardPlanActivity_ViewBinding(final RewardPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so these unused locals still require the views
    // to exist in the layout.
    TitleBar titleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    ImageView imgRegister = Utils.castView(Utils.findRequiredView(source, R.id.imgRegister, "field 'mImgRegister'"), R.id.imgRegister, "field 'mImgRegister'", ImageView.class);
    TextView textRegister = Utils.castView(Utils.findRequiredView(source, R.id.textRegister, "field 'mTextRegister'"), R.id.textRegister, "field 'mTextRegister'", TextView.class);
    target.mTextRegisterTip = Utils.castView(Utils.findRequiredView(source, R.id.textRegisterTip, "field 'mTextRegisterTip'"), R.id.textRegisterTip, "field 'mTextRegisterTip'", TextView.class);
    target.mGoRegister = Utils.castView(Utils.findRequiredView(source, R.id.goRegister, "field 'mGoRegister'"), R.id.goRegister, "field 'mGoRegister'", TextView.class);
    ImageView imgStar = Utils.castView(Utils.findRequiredView(source, R.id.imgStar, "field 'mImgStar'"), R.id.imgStar, "field 'mImgStar'", ImageView.class);
    TextView textStar = Utils.castView(Utils.findRequiredView(source, R.id.textStar, "field 'mTextStar'"), R.id.textStar, "field 'mTextStar'", TextView.class);
    target.mTextStarTip = Utils.castView(Utils.findRequiredView(source, R.id.textStarTip, "field 'mTextStarTip'"), R.id.textStarTip, "field 'mTextStarTip'", TextView.class);
    // One lookup serves both the field and the click listener, so goStar must be a TextView or
    // binding fails here.
    view = Utils.findRequiredView(source, R.id.goStar, "field 'mGoStar' and method 'onClick'");
    target.mGoStar = Utils.castView(view, R.id.goStar, "field 'mGoStar'", TextView.class);
    goStarView = view;
    // The debouncing listener ignores repeat taps until it re-enables, so a quick double tap opens
    // StarActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ImageView imgInvite = Utils.castView(Utils.findRequiredView(source, R.id.imgInvite, "field 'mImgInvite'"), R.id.imgInvite, "field 'mImgInvite'", ImageView.class);
    TextView textInvite = Utils.castView(Utils.findRequiredView(source, R.id.textInvite, "field 'mTextInvite'"), R.id.textInvite, "field 'mTextInvite'", TextView.class);
    target.mTextInviteTip = Utils.castView(Utils.findRequiredView(source, R.id.textInviteTip, "field 'mTextInviteTip'"), R.id.textInviteTip, "field 'mTextInviteTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goInvite, "field 'mGoInvite' and method 'onClick'");
    target.mGoInvite = Utils.castView(view, R.id.goInvite, "field 'mGoInvite'", TextView.class);
    goInviteView = view;
    // goInvite follows the same path, so a double tap issues one invite-key request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the activity's fields still be cleared after this.target is set to
    // null.
    RewardPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextRegisterTip = null;
    target.mGoRegister = null;
    target.mTextStarTip = null;
    target.mGoStar = null;
    target.mTextInviteTip = null;
    target.mGoInvite = null;

    // Detaching the listeners removes the views' references to the activity.
    goStarView.setOnClickListener(null);
    goStarView = null;
    goInviteView.setOnClickListener(null);
    goInviteView = null;
  }
}
