/*
 * Binds the SetCITimeActivity layout: five views are assigned to the activity's fields, and the
 * commit button forwards clicks to onClick, which checks and returns the section times. The button
 * has no activity field, so commitButtonView keeps it for unbind. unbind nulls the five fields,
 * removes the listener and throws if the binding was already cleared.
 */
package cool.welearn.xsz.page.activitys.ct;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class SetCITimeActivity_ViewBinding implements Unbinder {
  public SetCITimeActivity target;

  public View commitButtonView;

  public SetCITimeActivity_ViewBinding(final SetCITimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mHetInstName = Utils.castView(Utils.findRequiredView(source, R.id.hetInstName, "field 'mHetInstName'"), R.id.hetInstName, "field 'mHetInstName'", HorizontalEditText.class);
    target.mHetCiType = Utils.castView(Utils.findRequiredView(source, R.id.hetCiType, "field 'mHetCiType'"), R.id.hetCiType, "field 'mHetCiType'", HorizontalEditText.class);
    target.mHetMaxSection = Utils.castView(Utils.findRequiredView(source, R.id.hetMaxSection, "field 'mHetMaxSection'"), R.id.hetMaxSection, "field 'mHetMaxSection'", HorizontalEditText.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvSectionTime, "field 'mRecyclerView'"), R.id.rvSectionTime, "field 'mRecyclerView'", RecyclerView.class);
    // The message names both the field and the onClick method, so an exception for a missing
    // btCommit view reports both.
    view = Utils.findRequiredView(source, R.id.btCommit, "field 'mBtCommit' and method 'onClick'");
    Utils.castView(view, R.id.btCommit, "field 'mBtCommit'", Button.class);
    commitButtonView = view;
    // The debouncing wrapper drops a fast repeat tap, so a quick double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetCITimeActivity target = this.target;
    // target is nulled before the fields are cleared, so only the first call does the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHetInstName = null;
    target.mHetCiType = null;
    target.mHetMaxSection = null;
    target.mRecyclerView = null;

    // The listener captures target, so removing it stops the button from keeping the activity
    // reachable.
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
