/*
 * Binds ChooseWeekIndexActivity's grid and radio group and wires the commit button, whose handler
 * turns the ticked weeks into the activity's result. The handler walks the adapter's s list, keeps
 * the index of each checked bean in list order, and returns the indices as JSON together with the
 * caller's key_position. It then finishes the activity. unbind detaches that handler.
 */
package cool.welearn.xsz.page.activitys.ci;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.engine.model.WeekStateBean;

import app.core.common.util.JsonUtils;

import java.util.ArrayList;

public class ChooseWeekIndexActivity_ViewBinding implements Unbinder {
  public ChooseWeekIndexActivity target;

  /**
   * Kept so that unbind can remove the click listener it was given.
   */
  public View btCommitView;

  public ChooseWeekIndexActivity_ViewBinding(ChooseWeekIndexActivity target, View source) {
    this.target = target;

    TitleBar titleBar = c_2.a(c_2.b(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);

    target.mRecyclerView = c_2.a(c_2.b(source, R.id.rvWeekIndex, "field 'mRecyclerView'"), R.id.rvWeekIndex, "field 'mRecyclerView'", RecyclerView.class);
    target.mRadioGroup = c_2.a(c_2.b(source, R.id.radioGroup, "field 'mRadioGroup'"), R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    View view = c_2.b(source, R.id.btCommit, "field 'mBtCommit' and method 'onViewClicked'");
    Button btCommit = c_2.a(view, R.id.btCommit, "field 'mBtCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {

          ArrayList<Integer> weekIndexList = new ArrayList<>();
          // Example: with weeks 1, 3 and 5 checked, the list holds 1, 3, 5, in the order of s.
          for (WeekStateBean weekIndex : target.adapter.s) {
              if (weekIndex.isChecked()) {
                  weekIndexList.add(weekIndex.getIndex());
              }
          }

          Intent resultIntent = new Intent();
          // The caller's key_position, or 0 when it is absent, is echoed back unchanged in the
          // result.
          int position = target.getIntent().getIntExtra("key_position", 0);
          resultIntent.putExtra("key_position", position);
          resultIntent.putExtra("key_weekindexjson", JsonUtils.toJson(weekIndexList));
          // The result is set before finish so that it is delivered to the calling activity.
          target.setResult(Activity.RESULT_OK, resultIntent);

          target.finish();

      }
    });
  }

  @Override
  public void unbind() {
    ChooseWeekIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRadioGroup = null;

    // Removing the listener stops the button from holding the anonymous handler, which captures
    // target.
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
