/*
 * Binds MemberRightsActivity's list and gives its buy button a click handler that opens
 * BuyMemberTimeActivity. The activity has no button field, so the button view is only checked to
 * be a Button. It is kept here for unbind, which nulls the list field and removes the button's
 * listener.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class MemberRightsActivity_ViewBinding implements Unbinder {
  public MemberRightsActivity target;

  public View btBuyView;

  public MemberRightsActivity_ViewBinding(final MemberRightsActivity target, View source) {
    this.target = target;

    View view;
    Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btBuy, "field 'mBtBuy' and method 'onClick'");
    Utils.castView(view, R.id.btBuy, "field 'mBtBuy'", Button.class);
    btBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The activity itself serves as the context for launching the purchase screen, which opens
        // above it on the back stack.
        BuyMemberTimeActivity.launch(target);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws since the target is cleared first.
    MemberRightsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    btBuyView.setOnClickListener(null);
    btBuyView = null;
  }
}
