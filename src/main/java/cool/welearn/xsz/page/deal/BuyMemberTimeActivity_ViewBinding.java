/*
 * Connects BuyMemberTimeActivity's layout to its fields: the constructor fills mRecyclerView and
 * mBtBuy from the source view and routes btBuy clicks through a DebouncingOnClickListener to
 * target.onClick(); unbind reverses this.
 */
package cool.welearn.xsz.page.deal;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import l1.DebouncingOnClickListener;
import l1.Utils;

public class BuyMemberTimeActivity_ViewBinding implements Unbinder {
  public BuyMemberTimeActivity target;

  /**
   * Kept so that unbind can detach the click listener after target.mBtBuy has been nulled.
   */
  public View btBuyView;

  public BuyMemberTimeActivity_ViewBinding(final BuyMemberTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btBuy, "field 'mBtBuy' and method 'onClick'");
    target.mBtBuy = Utils.castView(view, R.id.btBuy, "field 'mBtBuy'", Button.class);
    btBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BuyMemberTimeActivity target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of touching fields
    // that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.mBtBuy = null;

    btBuyView.setOnClickListener(null);
    btBuyView = null;
  }
}
