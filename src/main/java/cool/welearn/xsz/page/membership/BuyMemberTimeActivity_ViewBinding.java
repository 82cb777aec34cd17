/*
 * Connects BuyMemberTimeActivity to its layout. The constructor looks up the list and the buy
 * button, stores them in the activity's fields and routes throttled button clicks to onClick, and
 * unbind undoes all of this.
 */
package cool.welearn.xsz.page.membership;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class BuyMemberTimeActivity_ViewBinding implements Unbinder {
  public BuyMemberTimeActivity target;

  public View viewBtBuy;

  public BuyMemberTimeActivity_ViewBinding(final BuyMemberTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btBuy, "field 'mBtBuy' and method 'onClick'");
    target.mBtBuy = Utils.castView(view, R.id.btBuy, "field 'mBtBuy'", Button.class);
    viewBtBuy = view;
    view.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BuyMemberTimeActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtBuy = null;

    // The anonymous listener captures the activity, so it is removed to drop that reference.
    viewBtBuy.setOnClickListener(null);
    viewBtBuy = null;
  }
}
