/*
 * Connects MemberRightsActivity's views to its fields and its buy button to onClick, and undoes
 * both on unbind. The constructor looks up each view under the source root, failing if one is
 * absent or of the wrong type. It keeps the button view so unbind can detach its listener, and
 * unbind clears the target first, so the binding serves one activity once.
 */
package cool.welearn.xsz.page.membership;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

/**
 * Binds the RecyclerView and buy button of MemberRightsActivity; the button calls onClick.
 */
public class MemberRightsActivity_ViewBinding implements Unbinder {
  public MemberRightsActivity target;

  public View btBuyView;

  public MemberRightsActivity_ViewBinding(final MemberRightsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btBuy, "field 'mBtBuy' and method 'onClick'");
    target.mBtBuy = Utils.castView(view, R.id.btBuy, "field 'mBtBuy'", Button.class);
    // Kept so unbind can remove the listener from this view.
    btBuyView = view;
    // Clicks reach the activity through a debouncing listener, so rapid repeated taps on the
    // button are collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberRightsActivity target = this.target;
    // A second unbind throws.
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
