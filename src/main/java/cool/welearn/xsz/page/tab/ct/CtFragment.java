/*
 * Shows the course table tab: a week title, a day header, a left list of section times and the
 * table grid, all read from one CtViewModel created in initView. onAttach registers the fragment
 * with the host's tab manager. onShow and onResume reload the model and call updateViews, which
 * repaints the background, the title and the child views. onClick routes taps to the course list,
 * a share link, a bottom-sheet menu and a week-picker menu. initView must run before refreshData,
 * because the model is only created there.
 */
package cool.welearn.xsz.page.tab.ct;

import app.base.BaseFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import callback.CtRefreshCallback;
import callback.WeekMenuListener;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.util.TextInfo;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.ci.AddCiActivity;
import cool.welearn.xsz.page.ct.base.CtCourseActivity;
import cool.welearn.xsz.page.ct.imports.QualeVikGuideActivity;
import cool.welearn.xsz.page.ct.set.ui.SetCtActivity;
import cool.welearn.xsz.page.tab.ct.base.SheetForCt;
import cool.welearn.xsz.page.tab.ct.table.HeadView;
import cool.welearn.xsz.page.tab.ct.table.TableView;
import cool.welearn.xsz.page.tab.main.MainActivity;

import ctapi.CtManager;

import ctmodel.CtViewModel;
import ctmodel.SectionAdapter;

import app.util2.AppUtils;

/**
 * The lint check is suppressed for the String.format call with %d in updateViews.
 */
@SuppressLint("DefaultLocale")
public class CtFragment extends BaseFragment {

    //绑定视图
    @BindView(R.id.rootLinearLayout)
    public LinearLayout mRootLinearLayout;
    @BindView(R.id.ctLayout)
    public LinearLayout mCtLayout;//用于换背景识别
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

    //实体元素
    public SectionAdapter sectionAdapter;
    public CtViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.tab_ct;
    }

    @Override
    public void initView() {
        // A single model is shared by the header, the table and the section adapter, so replacing
        // it means setting it on all three again.
        viewModel = new CtViewModel();

        mHeadView.setModel(viewModel);
        mTableView.setModel(viewModel);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRvLeftSection.setLayoutManager(layoutManager);
        // This tells the RecyclerView that its own size does not depend on the adapter's contents.
        mRvLeftSection.setHasFixedSize(true);

        sectionAdapter = new SectionAdapter(viewModel);
        sectionAdapter.attachTo(mRvLeftSection);
        sectionAdapter.setup();
        mRvLeftSection.setAdapter(sectionAdapter);

    }

    @Override
    public void onShow() {
        super.onShow();
        // Both onShow and onResume reload, so returning to the tab and returning from another
        // activity, such as SetCtActivity, both pick up changes.
        refreshData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        tabs.TabManager holder = ((MainActivity) mActivity).tabManager;
        holder.ctPage = this;
        holder.ctListener = this;
    }

    public void refreshData() {
        //重新加载数据后更新界面
        viewModel.reload();
        updateViews();
    }

    //绑定点击
    @OnClick({R.id.allCourse, R.id.shareCt, R.id.pageMenu, R.id.pageTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allCourse:
                Intent intent = new Intent(mActivity, CtCourseActivity.class);
                intent.putExtra("ctId", viewModel.ct.getCtId());
                mActivity.startActivity(intent);
                break;
            case R.id.shareCt:
                //获取分享链接
                String linkData = "page/CourseTable/Ct/CtSchedule/CtSchedule?ctId=" +
                        viewModel.ct.getCtId() +
                        "&sharerId=" + user.UserManager.getInstance().userId;
                share.ShareHelper.share(mActivity, linkData, viewModel.ct.getCtName(), mRootLinearLayout);
                break;
            case R.id.pageMenu:

                // The sheet's callback dispatches on the clicked item's id, and ids it does not
                // list are ignored.
                SheetForCt sheetForCt = new SheetForCt(mActivity, new AppUtils() {
                    @Override
                    public void onViewClick(View v) {
                        switch (v.getId()) {
                            case R.id.importCyvavex:
                                QualeVikGuideActivity.start(mActivity);
                                break;
                            case R.id.setCt:
                                mActivity.startActivity(new Intent(mActivity, SetCtActivity.class));
                                break;
                            case R.id.refreshCt:
                                // The loading indicator is shown before the refresh starts, and
                                // the callback is given this fragment.
                                showLoading();
                                CtManager.getInstance().refreshCt(new CtRefreshCallback(CtFragment.this));
                                break;
                            case R.id.addCourse:
                                AddCiActivity.start(mActivity, viewModel.ct.getCtId(), 0,0);
                                break;
                            default:
                                break;
                        }
                    }
                });
                sheetForCt.show();
                break;
            case R.id.pageTitle:

                TextInfo textInfo2 = new TextInfo();
                textInfo2.setGravity(Gravity.CENTER);
                // The items are, in order, first week, current week and last week;
                // WeekMenuListener is given this fragment to act on the choice.
                final String[] itemsForFind = {"第一周", "当前周", "最后一周"};
                BottomMenu.show(itemsForFind)
                        .setMenuTextInfo(textInfo2)
                        .setOnMenuItemClickListener(new WeekMenuListener(this));

                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    public void updateViews() {
        // The background is applied first; in image mode it arrives later from a worker thread,
        // after the rest of the update.
        viewModel.ct.getCtSet().getBackground().setViewBg(mActivity, mCtLayout);

        String tvPageTitleText;
        // A negative showWeek means the term has not started, and the title says so.
        if (viewModel.showWeek < 0) {
            tvPageTitleText = "尚未开学";
        } else {
            String currentWeekText = "(本周)";
            if (viewModel.currentWeek != viewModel.showWeek) {
                currentWeekText = "(非本周)";
            }
            // showWeek is zero-based, so showWeek 2 equal to currentWeek gives "第3周(本周)"; any
            // other currentWeek gives "(非本周)".
            tvPageTitleText = String.format("第%d周%s", viewModel.showWeek + 1, currentWeekText);
        }
        mTvPageTitle.setText(tvPageTitleText);

        mHeadView.refresh();

        // The section times are pushed to the adapter before the table refreshes.
        sectionAdapter.setSectionList(viewModel.ct.getSectionJson().getSectionTimeList());
        mTableView.refresh();
    }
}
