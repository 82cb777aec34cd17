/*
 * Assigns the friend list RecyclerView into FriendListActivity by id, throwing if the view is
 * missing or of another type. unbind nulls that field and may be called only once.
 */
package cool.welearn.xsz.page.friend.friend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class FriendListActivity_ViewBinding implements Unbinder {
  public FriendListActivity target;

  public FriendListActivity_ViewBinding(FriendListActivity target, View source) {
    this.target = target;

    target.mRvFriendList = Utils.castView(Utils.findRequiredView(source, R.id.friendList, "field 'mRvFriendList'"), R.id.friendList, "field 'mRvFriendList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendListActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFriendList = null;
  }
}
