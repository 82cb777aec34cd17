package cool.welearn.xsz.page.activitys.ct;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

/**
 * Binds the title bar, the input rows and the list, and routes the commit button to onClick.
 */
public class SetCITimeActivity_ViewBinding implements Unbinder {
  public SetCITimeActivity target;

  public View commitButtonView;

  public SetCITimeActivity_ViewBinding(final SetCITimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = c_2.a(c_2.b(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mHetInstName = c_2.a(c_2.b(source, R.id.hetInstName, "field 'mHetInstName'"), R.id.hetInstName, "field 'mHetInstName'", HorizontalEditText.class);
    target.mHetCiType = c_2.a(c_2.b(source, R.id.hetCiType, "field 'mHetCiType'"), R.id.hetCiType, "field 'mHetCiType'", HorizontalEditText.class);
    target.mHetMaxSection = c_2.a(c_2.b(source, R.id.hetMaxSection, "field 'mHetMaxSection'"), R.id.hetMaxSection, "field 'mHetMaxSection'", HorizontalEditText.class);
    target.mRecyclerView = c_2.a(c_2.b(source, R.id.rvSectionTime, "field 'mRecyclerView'"), R.id.rvSectionTime, "field 'mRecyclerView'", RecyclerView.class);
    view = c_2.b(source, R.id.btCommit, "field 'mBtCommit' and method 'onClick'");
    // The button is checked but not stored; commitButtonView alone keeps it so unbind can detach
    // the listener.
    c_2.a(view, R.id.btCommit, "field 'mBtCommit'", Button.class);
    commitButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetCITimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is cleared on the first call.
    this.target = null;

    target.mTitleBar = null;
    target.mHetInstName = null;
    target.mHetCiType = null;
    target.mHetMaxSection = null;
    target.mRecyclerView = null;

    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
