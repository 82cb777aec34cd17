/*
 * Read-only preview of one timetable week inside a fragment: setupViews builds a CtWeekState with
 * preview set and shares it with the header, the table and the section adapter, and each onResume
 * reloads that state and redraws. Unlike CtActivity it has no title, no gestures and no click
 * handling.
 */
package cool.welearn.xsz.page.ct.week;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.ct.week.table.HeadView;
import cool.welearn.xsz.page.ct.week.table.TableView;

import ctweek.CtWeekState;
import ctweek.SectionTimeAdapter;

import app.base.BaseFragment;

@SuppressLint("DefaultLocale")
public class CtFragmentPreview extends BaseFragment {
    @BindView(R.id.ctLayout)
    public LinearLayout mCtLayout;
    @BindView(R.id.rvLeftSection)
    public RecyclerView mRvLeftSection;
    @BindView(R.id.ctHeadView)
    public HeadView mHeadView;
    @BindView(R.id.ctTableView)
    public TableView mTableView;
    public CtWeekState weekState;
    public SectionTimeAdapter sectionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.ct_week_preview;
    }

    @Override
    public void setupViews() {
        weekState = new CtWeekState();
        // Set right after creation, before the state is handed to the views and the adapter.
        weekState.preview = true;
        mHeadView.bindState(weekState);
        mTableView.bindState(weekState);

        // The default constructor gives a vertical, non-reversed list, the same layout CtActivity
        // sets explicitly.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRvLeftSection.setLayoutManager(layoutManager);
        mRvLeftSection.setHasFixedSize(true);
        sectionAdapter = new SectionTimeAdapter(weekState);
        sectionAdapter.attachTo(mRvLeftSection);
        sectionAdapter.prepare();
        mRvLeftSection.setAdapter(sectionAdapter);
    }

    //更新界面
    public void refreshUi() {
        // Depends on weekState.ct, which onResume fills by calling reload just before this.
        weekState.ct.getCtSet().getBackground().setViewBg(getActivity(), mCtLayout);
        mHeadView.refresh();
        sectionAdapter.setSectionTimes(weekState.ct.getSectionJson().getSectionTimeList());
        mTableView.refresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        weekState.reload();
        refreshUi();
    }
}
