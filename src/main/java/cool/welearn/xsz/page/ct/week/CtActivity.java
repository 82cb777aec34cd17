/*
 * Shows one week of a course timetable and lets the user move between weeks by swiping. A single
 * CtWeekState is created in init and shared by the header view, the table view and the left-column
 * section-time adapter; calling reload on that state and then refreshUi redraws all three. Every
 * touch passes through a GestureDetector first, and a recognised swipe shifts weekIndex by one
 * before the same reload-and-refresh pair runs. Clicks in the title bar open option dialogs, a
 * bottom sheet of timetable actions, or other screens, passing along the timetable id held by the
 * state.
 */
package cool.welearn.xsz.page.ct.week;

import android.annotation.SuppressLint;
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

import callback.WeekChangeListener;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.ci.AddCiActivity;
import cool.welearn.xsz.page.ct.base.CtCourseActivity;
import cool.welearn.xsz.page.ct.imports.QualeVikGuideActivity;
import cool.welearn.xsz.page.ct.set.ui.SetCtActivity;
import cool.welearn.xsz.page.ct.week.base.SheetForCt;
import cool.welearn.xsz.page.ct.week.table.HeadView;
import cool.welearn.xsz.page.ct.week.table.TableView;

import ctdata.CtDataManager;

import ctweek.CtWeekState;
import ctweek.SectionTimeAdapter;

import dialog.ListDialogHelper;

import gesture.WeekSwipeListener;

import app.timetable.TimetableHelper;

import option.OnSortSelectedListener;

import refresh.RefreshCtCallback;

import share.ShareOptionListener;

import sheet.SheetActionListener;

/**
 * Suppresses the lint warning for String.format without an explicit Locale, which refreshUi uses
 * to build the week title.
 */
@SuppressLint("DefaultLocale")
public class CtActivity extends BaseActivity {
    @BindView(R.id.rootLinearLayout)
    public LinearLayout mRootLinearLayout;
    @BindView(R.id.ctLayout)
    public LinearLayout mCtLayout;

    @BindView(R.id.pageTitleBar)
    public ConstraintLayout mPageTitleLayout;
    @BindView(R.id.pageTitle)
    public TextView mTvPageTitle;
    @BindView(R.id.rvLeftSection)
    public RecyclerView mRvLeftSection;
    @BindView(R.id.ctHeadView)
    public HeadView mHeadView;
    @BindView(R.id.ctTableView)
    public TableView mTableView;
    /**
     * One state object shared by the header, the table and the section adapter, so all three draw
     * the same week after a reload.
     */
    public CtWeekState weekState;
    public SectionTimeAdapter sectionAdapter;
    /**
     * Created in init; dispatchTouchEvent dereferences it, so no touch may arrive before init has
     * run.
     */
    public GestureDetector gestureDetector;

    @Override
    public int getLayoutId() {
        return R.layout.ct_week;
    }

    /**
     * Feeds every touch to the gesture detector before normal dispatch, so a swipe is seen even
     * when a child view such as the table consumes the event; the return value is left to the
     * default dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 先执行 GestureDetector 的处理
        gestureDetector.onTouchEvent(event);
        // 确保默认的事件分发行为
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void init() {
        weekState = new CtWeekState();
        mHeadView.bindState(weekState);
        mTableView.bindState(weekState);

        // Orientation 1 is LinearLayoutManager.VERTICAL and the list is not reversed, so the
        // section rows stack top to bottom beside the table.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        mRvLeftSection.setLayoutManager(layoutManager);
        mRvLeftSection.setHasFixedSize(true);
        sectionAdapter = new SectionTimeAdapter(weekState);
        sectionAdapter.attachTo(mRvLeftSection);
        sectionAdapter.prepare();
        mRvLeftSection.setAdapter(sectionAdapter);

        // WeekSwipeListener turns a fling into a direction value; onSwipe calls onPageGesture
        // first and then changeWeek, which ignores any direction other than -1 or 1.
        gestureDetector = new GestureDetector(getApplicationContext(), new WeekSwipeListener(new WeekChangeListener() {
            @Override
            public void onSwipe(int direction) {
                CtActivity.this.onPageGesture();
                changeWeek(direction);
            }
        }));
    }

    //更新界面
    public void refreshUi() {
        // Reads weekState.ct, so the state must already have been reloaded; onResume and
        // changeWeek both call reload before this.
        weekState.ct.getCtSet().getBackground().setViewBg(this, mCtLayout);

        String pageTitleStr;
        int dataIndex = weekState.weekIndex;
        // A negative index means the shown week lies before the term start, so the title says the
        // term has not begun instead of giving a week number.
        if (dataIndex < 0) {
            pageTitleStr = "尚未开学";
        } else {
            String isCurWeek = weekState.curWeekIndex == dataIndex ? "(本周)" : "(非本周)";
            // weekIndex is zero-based and is shown plus one: with weekIndex 2 and curWeekIndex 2
            // the title is 第3周(本周), and with curWeekIndex 4 it is 第3周(非本周).
            pageTitleStr = String.format("第%d周%s", dataIndex + 1, isCurWeek);
        }
        mTvPageTitle.setText(pageTitleStr);

        mHeadView.refresh();
        // Section times are pushed to the adapter on every refresh, after the header and before
        // the table.
        sectionAdapter.setSectionTimes(weekState.ct.getSectionJson().getSectionTimeList());
        mTableView.refresh();
    }

    //切换周
    private void changeWeek(int direction) {
        // -1 shows the next week, 1 the previous one
        if (direction == -1) {
            // Example: weekIndex 3, titled 第4周, becomes 4, so the refresh that follows shows 第5周.
            weekState.weekIndex++;
            weekState.reload();
            refreshUi();
        } else if (direction == 1) {
            weekState.weekIndex--;
            weekState.reload();
            refreshUi();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen becomes visible, not only at creation, so the week is
        // rebuilt from current data before the UI is redrawn.
        weekState.reload();
        refreshUi();
    }

    @OnClick({R.id.pageTitle, R.id.menuIndicator, R.id.navBack, R.id.allCourse, R.id.pageMenu, R.id.shareCt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navBack:
                finish();
                break;

            case R.id.menuIndicator:
            // The title text and the indicator beside it open the same three-choice dialog: first
            // week, current week, last week.
            case R.id.pageTitle: {
                String[] contents = {"第一周", "当前周", "最后一周"};
                ListDialogHelper.showOptions(contents, new OnSortSelectedListener(this, 18));
                break;
            }

            case R.id.pageMenu:
                //底部弹窗
                SheetForCt sheetForCt = new SheetForCt(this, new SheetActionListener() {
                    @Override
                    public void onItemClick(View mView) {
                        int id = mView.getId();
                        switch (id) {
                            case R.id.refreshCt:
                                // The loading indicator is shown before the refresh request
                                // starts; RefreshCtCallback is handed this activity.
                                CtActivity.this.showLoading();
                                CtDataManager.getInstance().refreshCt(new RefreshCtCallback(CtActivity.this));
                                break;
                            case R.id.addCourse:
                                // Opens the add-course screen for the current timetable id, with
                                // the two further arguments set to 0.
                                AddCiActivity.start(CtActivity.this, weekState.ct.getCtId(), 0, 0);
                                break;
                            case R.id.setCt:
                                CtActivity.this.startActivity(new Intent(CtActivity.this, SetCtActivity.class));
                                break;
                            case R.id.importCyvavex:
                                QualeVikGuideActivity.start(CtActivity.this);
                                break;
                        }
                    }
                });
                sheetForCt.show();
                break;

            case R.id.allCourse:
                // Starts the course-list screen with the timetable id passed as a long extra under
                // the key ctId.
                TimetableHelper.startActivityWithLongExtra(context, CtCourseActivity.class, "ctId", weekState.ct.getCtId());
                break;

            case R.id.shareCt: {
                String[] contents = {"分享给好友", "发布挣取费用"};
                // Two choices, share with friends or publish to earn fees; the listener gets this
                // activity and the value 15.
                ListDialogHelper.showOptions(contents, new ShareOptionListener(this, 15));
                break;
            }
        }
    }

}
