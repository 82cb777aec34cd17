/*
 * Binds FriendHomeActivity to its layout. The constructor looks up the RecyclerView and seven
 * clickable views in the given root and stores them. Each click is forwarded to the activity's
 * onClickView, which switches on the view id. unbind must run once, after binding, and undoes both
 * the field assignment and the listeners.
 */
package cool.welearn.xsz.page.friend.friend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class FriendHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings that have already been released.
   */
  public FriendHomeActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later; the activity has
   * no fields for them.
   */
  public View viewNavBack;

  public View viewWidget;

  public View viewViewFriendApply;

  public View viewAddFriend;

  public View viewAllFriend;

  public View viewCreatePostIcon;

  public View viewViewAllPost;

  public FriendHomeActivity_ViewBinding(final FriendHomeActivity target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, if the id is missing from the layout, and
    // castView throws if the view is not a RecyclerView.
    target.mRvFriendList = Utils.castView(Utils.findRequiredView(source, R.id.rvFriendList, "field 'mRvFriendList'"), R.id.rvFriendList, "field 'mRvFriendList'", RecyclerView.class);
    viewNavBack = Utils.findRequiredView(source, R.id.navBack, "method 'onClickView'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // view has run.
    viewNavBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // All seven listeners forward to the same onClickView, so any clickable id added here also
    // needs a case in that switch.
    viewWidget = Utils.findRequiredView(source, R.id.tvWidget, "method 'onClickView'");
    viewWidget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    viewViewFriendApply = Utils.findRequiredView(source, R.id.tvViewFriendApply, "method 'onClickView'");
    viewViewFriendApply.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    viewAddFriend = Utils.findRequiredView(source, R.id.tvAddFriend, "method 'onClickView'");
    viewAddFriend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    viewAllFriend = Utils.findRequiredView(source, R.id.tvAllFriend, "method 'onClickView'");
    viewAllFriend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    viewCreatePostIcon = Utils.findRequiredView(source, R.id.ivCreatePostIcon, "method 'onClickView'");
    viewCreatePostIcon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    viewViewAllPost = Utils.findRequiredView(source, R.id.tvViewAllPost, "method 'onClickView'");
    viewViewAllPost.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    FriendHomeActivity target = this.target;
    // Reading target and nulling it first means a second call throws instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's list field is nulled so it no longer points at the layout's view.
    target.mRvFriendList = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewWidget.setOnClickListener(null);
    viewWidget = null;
    viewViewFriendApply.setOnClickListener(null);
    viewViewFriendApply = null;
    viewAddFriend.setOnClickListener(null);
    viewAddFriend = null;
    viewAllFriend.setOnClickListener(null);
    viewAllFriend = null;
    viewCreatePostIcon.setOnClickListener(null);
    viewCreatePostIcon = null;
    viewViewAllPost.setOnClickListener(null);
    viewViewAllPost = null;
  }
}
