/*
 * Butter Knife view binding for SinglePostConfigActivity. The constructor looks up each view in
 * source and casts it into the activity's fields. It routes clicks on the two layouts and the
 * submit button to the activity's onClick through DebouncingOnClickListener, which drops a click
 * that follows another too quickly. unbind reverses this, nulling the fields and clearing the
 * listeners.
 */
package cool.welearn.xsz.widget.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class SinglePostConfigActivity_ViewBinding implements Unbinder {
  public SinglePostConfigActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View viewChooseFriendLayout;

  public View viewFriendResultLayout;

  public View viewSubmit;

  public SinglePostConfigActivity_ViewBinding(final SinglePostConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.chooseFriendLayout, "field 'mChooseFriendLayout' and method 'onClick'");
    target.mChooseFriendLayout = Utils.castView(view, R.id.chooseFriendLayout, "field 'mChooseFriendLayout'", ConstraintLayout.class);
    viewChooseFriendLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendResultLayout, "field 'mFriendResultLayout' and method 'onClick'");
    target.mFriendResultLayout = Utils.castView(view, R.id.friendResultLayout, "field 'mFriendResultLayout'", ConstraintLayout.class);
    viewFriendResultLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFriendHeadIcon = Utils.castView(Utils.findRequiredView(source, R.id.headIcon, "field 'mFriendHeadIcon'"), R.id.headIcon, "field 'mFriendHeadIcon'", ImageView.class);
    target.mFriendNickName = Utils.castView(Utils.findRequiredView(source, R.id.nickName, "field 'mFriendNickName'"), R.id.nickName, "field 'mFriendNickName'", TextView.class);
    // The submit button has no field in the activity, only a click handler, so it is found but
    // never cast.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SinglePostConfigActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseFriendLayout = null;
    target.mFriendResultLayout = null;
    target.mFriendHeadIcon = null;
    target.mFriendNickName = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the unbound activity.
    viewChooseFriendLayout.setOnClickListener(null);
    viewChooseFriendLayout = null;
    viewFriendResultLayout.setOnClickListener(null);
    viewFriendResultLayout = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
