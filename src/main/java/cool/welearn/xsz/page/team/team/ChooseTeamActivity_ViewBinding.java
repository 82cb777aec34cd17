/*
 * Finds the teamList view in the given root when constructed and stores it in the activity's list
 * field. unbind clears that field and drops the kept activity.
 */
package cool.welearn.xsz.page.team.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.Utils;

public class ChooseTeamActivity_ViewBinding implements Unbinder {
  public ChooseTeamActivity target;

  public ChooseTeamActivity_ViewBinding(ChooseTeamActivity target, View source) {
    this.target = target;

    target.mRvTeamList = Utils.castView(Utils.findRequiredView(source, R.id.teamList, "field 'mRvTeamList'"), R.id.teamList, "field 'mRvTeamList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseTeamActivity target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTeamList = null;
  }
}
