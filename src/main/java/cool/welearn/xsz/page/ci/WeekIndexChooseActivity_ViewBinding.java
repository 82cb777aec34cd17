/*
 * Wires WeekIndexChooseActivity's week list, radio group and submit button to views inside the
 * given root. Submit clicks go to onViewClicked through a DebouncingOnClickListener. A required
 * view that is missing or of the wrong type fails at construction with the named field. unbind
 * works only once: it nulls the fields and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package cool.welearn.xsz.page.ci;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class WeekIndexChooseActivity_ViewBinding implements Unbinder {
  public WeekIndexChooseActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  public View submitView;

  public WeekIndexChooseActivity_ViewBinding(final WeekIndexChooseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvWeekIndex, "field 'mRecyclerView'"), R.id.rvWeekIndex, "field 'mRecyclerView'", RecyclerView.class);
    target.mRadioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtCommit' and method 'onViewClicked'");
    target.mBtCommit = Utils.castView(view, R.id.btnSubmit, "field 'mBtCommit'", Button.class);
    submitView = view;
    // The debouncing listener drops a quick repeat tap, so onViewClicked, which finishes the
    // activity, is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WeekIndexChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRadioGroup = null;
    target.mBtCommit = null;

    // Detaching the listener keeps the view from calling back into the unbound activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
