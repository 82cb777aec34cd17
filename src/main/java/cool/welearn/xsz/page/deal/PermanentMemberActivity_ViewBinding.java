/*
 * Binds PermanentMemberActivity. The team, vision, member and why views are found and cast to
 * TextView into its fields. The btnPraiseApp and btnContactCs views get listeners that call its
 * onClick. unbind clears those fields and listeners once.
 */
package cool.welearn.xsz.page.deal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermanentMemberActivity_ViewBinding implements Unbinder {
  public PermanentMemberActivity target;

  /**
   * The two buttons have no fields in the activity, so only these references let unbind detach
   * their listeners.
   */
  public View praiseAppView;

  public View contactCsView;

  public PermanentMemberActivity_ViewBinding(PermanentMemberActivity target, View source) {
    this.target = target;

    target.mTeam = Utils.castView(Utils.findRequiredView(source, R.id.team, "field 'mTeam'"), R.id.team, "field 'mTeam'", TextView.class);
    target.mVision = Utils.castView(Utils.findRequiredView(source, R.id.vision, "field 'mVision'"), R.id.vision, "field 'mVision'", TextView.class);
    target.mMember = Utils.castView(Utils.findRequiredView(source, R.id.member, "field 'mMember'"), R.id.member, "field 'mMember'", TextView.class);
    target.mWhy = Utils.castView(Utils.findRequiredView(source, R.id.why, "field 'mWhy'"), R.id.why, "field 'mWhy'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnPraiseApp, "method 'onClick'");
    praiseAppView = view;
    // Butter Knife's DebouncingOnClickListener ignores taps that come in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onClick tells the two buttons apart by their view id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContactCs, "method 'onClick'");
    contactCsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PermanentMemberActivity target = this.target;
    // Calling unbind twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeam = null;
    target.mVision = null;
    target.mMember = null;
    target.mWhy = null;

    // Removing the listeners drops the anonymous listener objects, which keep a reference to the
    // activity.
    praiseAppView.setOnClickListener(null);
    praiseAppView = null;
    contactCsView.setOnClickListener(null);
    contactCsView = null;
  }
}
