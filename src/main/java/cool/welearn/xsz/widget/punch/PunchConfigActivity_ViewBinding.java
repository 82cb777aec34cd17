/*
 * Binds the punch config activity. mTvTeamDesc is found and type-checked. The team row, the style
 * button and submit each get a debouncing listener that forwards to onClick, which branches on the
 * view id. All of this happens in the constructor, so the activity's bound field is usable only
 * after binding. unbind may run once; it clears the text field and detaches and forgets each
 * clickable view.
 */
package cool.welearn.xsz.widget.punch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class PunchConfigActivity_ViewBinding implements Unbinder {
  public PunchConfigActivity target;

  public View viewTeamSet;

  public View viewEditGuiInfo;

  public View viewBtnSubmit;

  public PunchConfigActivity_ViewBinding(final PunchConfigActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTeamDesc = Utils.castView(
        Utils.findRequiredView(source, R.id.teamDesc, "field 'mTvTeamDesc'"), R.id.teamDesc, "field 'mTvTeamDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teamSet, ("method 'onClick'"));
    viewTeamSet = view;
    // The debouncing listener ignores clicks that arrive too soon after the previous one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editGuiInfo, ("method 'onClick'"));
    viewEditGuiInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, ("method 'onClick'"));
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PunchConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.mTvTeamDesc = null;

    viewTeamSet.setOnClickListener(null);
    viewTeamSet = null;
    viewEditGuiInfo.setOnClickListener(null);
    viewEditGuiInfo = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
