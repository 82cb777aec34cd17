/*
 * Shows a preview of the course table inside a fragment. It uses the same header view,
 * section-time list and table view as the full screen, but has no title, week switching or click
 * handling. initView creates a CourseTable marked as loaded and hands that one object to all three
 * views. onUserVisible and onResume each refresh it and redraw through updateTitle.
 */
package cool.welearn.xsz.page.tab.ct;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.tab.ct.table.HeadView;
import cool.welearn.xsz.page.tab.ct.table.TableView;

import app.timetable4.SectionTimeAdapter;
import app.timetable4.CourseTable;

import app.base.BaseFragment;

@SuppressLint("DefaultLocale")
public class CtFragmentPreview extends BaseFragment {
  @BindView(R.id.ctLayout)
  public LinearLayout mCtLayout;
  @BindView(R.id.ctHeadView)
  public HeadView mHeadView;
  @BindView(R.id.rvLeftSection)
  public RecyclerView mRvLeftSection;
  @BindView(R.id.ctTableView)
  public TableView mTableView;



  public CourseTable ctState;
  public SectionTimeAdapter leftAdapter;


  @Override
  public int getLayoutId() {
    return R.layout.tab_ct_preview;
  }



  @Override
  public void initView() {
    ctState = new CourseTable();
    ctState.loaded = true;
    mHeadView.bind(ctState);
    mTableView.setup(ctState);

    // With no orientation given, LinearLayoutManager lays items out vertically, matching the
    // activity's section column.
    LinearLayoutManager layoutManager = new LinearLayoutManager(host);
    mRvLeftSection.setLayoutManager(layoutManager);
    mRvLeftSection.setHasFixedSize(true);
    leftAdapter = new SectionTimeAdapter(ctState);
    leftAdapter.bindToRecyclerView(mRvLeftSection);
    leftAdapter.setup();
    mRvLeftSection.setAdapter(leftAdapter);
  }

  @Override
  public void onUserVisible() {
    Log.d("BaseFragment", "userVisible");

    ctState.refresh();
    updateTitle();
  }


  public void updateTitle(){
    // Unlike the activity's version, no week title is set; only the background, header, section
    // list and columns are redrawn.
    ctState.ctInfo.getCtSet().getBackground().setViewBg(getActivity(), mCtLayout);

    mHeadView.refreshHeader();
    leftAdapter.setNewData(ctState.ctInfo.getSectionJson().getSectionTimeList());
    mTableView.refreshColumns();
  }


  @Override
  public void onResume() {
    super.onResume();
    // Repeats the refresh and redraw from onUserVisible, so the preview is also rebuilt whenever
    // the fragment resumes.
    ctState.refresh();
    updateTitle();
  }

}
