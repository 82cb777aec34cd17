/*
 * Shows one week of a course table on a single shared CourseTable held in ctState, drawn by a
 * header view, a vertical list of section times on the left and a table view. init creates that
 * state and gives the same object to all three views. Each later redraw is ctState.refresh()
 * followed by updateTitle, triggered by onResume or by a horizontal swipe that moves selectedWeek.
 * Touches reach the swipe detector through dispatchTouchEvent, which needs init to have created it
 * first. Taps on the title bar and menu buttons open bottom menus, a sheet of table actions, or
 * other screens.
 */
package cool.welearn.xsz.page.tab.ct;

import app.timetable.TimetableHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.rule.ui.ActivityMenuClickListener;

import app.util.DialogUtils;

import app.coursetable.ct.CtManager;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.ci.AddCiActivity;
import cool.welearn.xsz.page.ct.base.CtCourseActivity;
import cool.welearn.xsz.page.ct.imports.QualeVikGuideActivity;
import cool.welearn.xsz.page.ct.set.ui.SetCtActivity;
import cool.welearn.xsz.page.tab.ct.base.SheetForCt;
import cool.welearn.xsz.page.tab.ct.table.HeadView;
import cool.welearn.xsz.page.tab.ct.table.TableView;

import app.timetable4.SectionTimeAdapter;
import app.timetable4.CourseTable;

import text.HtmlText;

import gesture.SwipeGestureListener;

import listener.YearPickListener;

import refresh.CtRefreshCallback;

@SuppressLint("DefaultLocale")
public class CtActivity extends BaseActivity {

  public static final int defaultCode = 0;

  @BindView(R.id.rootLinearLayout)
  public LinearLayout mRootLinearLayout;
  @BindView(R.id.ctLayout)
  public LinearLayout mCtLayout;
  @BindView(R.id.pageTitleBar)
  public ConstraintLayout mPageTitleLayout;
  @BindView(R.id.pageTitle)
  public TextView mTvPageTitle;
  public CourseTable ctState;
  @BindView(R.id.rvLeftSection)
  public RecyclerView mRvLeftSection;
  @BindView(R.id.ctHeadView)
  public HeadView mHeadView;
  @BindView(R.id.ctTableView)
  public TableView mTableView;
  public SectionTimeAdapter leftAdapter;




  @Override
  public int getLayoutId(){
    return R.layout.tab_ct;
  }

  public GestureDetector gestureDetector;



  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // The detector sees every touch first and its result is ignored, so super still dispatches
    // each event to the child views as usual.
    gestureDetector.onTouchEvent(ev);
    return super.dispatchTouchEvent(ev);
  }



  @Override
  public void init(){

    // ctState must exist before these calls, because the head view, table view and left adapter
    // are all handed this same object to read from.
    ctState = new CourseTable();
    mHeadView.bind(ctState);
    mTableView.setup(ctState);

    // Vertical, so section times stack top to bottom
    // beside the table.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    mRvLeftSection.setLayoutManager(layoutManager);
    // Fixed size lets RecyclerView skip re-measuring itself when setNewData replaces the section
    // list.
    mRvLeftSection.setHasFixedSize(true);
    leftAdapter = new SectionTimeAdapter(ctState);
    leftAdapter.bindToRecyclerView(mRvLeftSection);
    leftAdapter.setup();
    mRvLeftSection.setAdapter(leftAdapter);

    gestureDetector = new GestureDetector(
      this.getApplicationContext(),
      new SwipeGestureListener(
        new HtmlText() {
          // A direction of -1 moves forward one week and 1 moves back one; any other value changes
          // nothing. The state is refreshed before updateTitle so the redraw reads the new week.
          // For example, from selectedWeek 3 a -1 swipe gives 4, and the title shows week 5.
          @Override public void onSwipe(int direction) {
            CtActivity.this.dismissLoading();
            CtActivity ctActivity = CtActivity.this;
            if (direction == -1) { // next
              ctActivity.ctState.selectedWeek++;
              ctActivity.ctState.refresh();
              ctActivity.updateTitle();
            } else if (direction == 1) { // pre
              ctActivity.ctState.selectedWeek--;
              ctActivity.ctState.refresh();
              ctActivity.updateTitle();
            }
          }
        }
      )
    );
  }

  public void updateTitle(){
    // The background is reapplied from the table set on every call, so it follows whatever
    // ctState.refresh() just loaded.
    ctState.ctInfo.getCtSet().getBackground().setViewBg(this, mCtLayout);

    // weeks are zero-based; a negative week is before the term starts
    int selectedWeek = ctState.selectedWeek;
    String title;
    // Example: with selectedWeek -1 the not-started title is shown. With selectedWeek 0 and
    // currentWeek 0 it shows week 1 with the first tag. With selectedWeek 4 and currentWeek 2 it
    // shows week 5 with the second tag.
    if (selectedWeek < 0) {
      title = "尚未开学";
    } else {
      String weekTag = ctState.currentWeek == selectedWeek ? "(本周)" : "(非本周)";
      title = String.format("第%d周%s", selectedWeek + 1, weekTag);
    }
    mTvPageTitle.setText(title);
    // The header, section list and columns are redrawn after the title, all from the state
    // refreshed just before this call.
    mHeadView.refreshHeader();
    leftAdapter.setNewData(ctState.ctInfo.getSectionJson().getSectionTimeList());
    mTableView.refreshColumns();
  }



  @OnClick({R.id.pageTitle, R.id.navBack, R.id.menuIndicator, R.id.allCourse, R.id.shareCt, R.id.pageMenu})
  public void onClick(View v) {

    switch (v.getId()) {

      case R.id.navBack:
        finish();
        break;

      // The title and the indicator share one case and open the same three-choice week menu, whose
      // selection is handled by YearPickListener.
      case R.id.menuIndicator:
      case R.id.pageTitle:{
        String[] items = new String[]{"第一周", "当前周", "最后一周"};
        DialogUtils.showBottomMenu(items, new YearPickListener(this, 22));
        break;
      }

      case R.id.allCourse:{
        // Passes the in-use table's id to the course list screen as a long extra named ctId.
        TimetableHelper.startActivityWithLongExtra(activity, CtCourseActivity.class, "ctId", ctState.ctInfo.getCtId());
        break;
      }

      case R.id.pageMenu:
        // A second click handler: buttons inside the sheet are dispatched here by their own ids,
        // separately from the outer switch.
        new SheetForCt(this, new HtmlText(){
          @Override
          public void onClick(View v) {
            switch (v.getId()){

              case R.id.addCourse:
                AddCiActivity.start(CtActivity.this, ctState.ctInfo.getCtId(),0,0);
                break;
              case R.id.importCyvavex:
                QualeVikGuideActivity.launchIfSupported(CtActivity.this);
                break;
              case R.id.refreshCt:
                // Loading is shown before the request starts and cannot be cancelled by the user.
                // The result goes to a CtRefreshCallback built with this activity.
                CtActivity.this.showUncancellableLoading();
                CtManager.getInstance().loadInUseCt(new CtRefreshCallback(CtActivity.this));
                break;
              case R.id.setCt: {
                Context context = CtActivity.this;
                context.startActivity(new Intent(context, SetCtActivity.class));
                break;
              }
            }

          }
        }).show();
        break;

      case R.id.shareCt:{
        String[] items = new String[]{"分享给好友", "发布挣取费用"};
        // Two-choice share menu; the selection is handled by ActivityMenuClickListener.
        DialogUtils.showBottomMenu(items, new ActivityMenuClickListener(this));
      }
    }

  }


  @Override
  public void onResume() {
    super.onResume();
    // ctState is refreshed before updateTitle on every resume, so returning from another screen
    // redraws from the current state.
    ctState.refresh();
    updateTitle();
  }
}
