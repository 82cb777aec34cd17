/*
 * Shows two lists on one screen, the user's to-do exam reminders and a selected list of papers,
 * each in its own RecyclerView with its own adapter. init builds both lists. onResume requests
 * both data sets again every time the screen comes back into view, passing the results to
 * subscriber objects that are given this activity. One item-click handler serves both adapters: it
 * tells them apart by comparing the adapter instance, then opens a reminder detail screen or a
 * paper cover screen. Three buttons open the add-exam-reminder screen and two further paper lists.
 */
package cool.welearn.xsz.page.exam;

import app.schedule.ui.MultiTypeAdapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.paper.PaperInfoBean;
import cool.welearn.xsz.model.remind.RemindInfoBean;
import cool.welearn.xsz.page.paper.list.PaperCollectionActivity;
import cool.welearn.xsz.page.paper.list.PaperMoreActivity;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;
import cool.welearn.xsz.page.remind.RemindAddActivity;
import cool.welearn.xsz.page.remind.RemindDetailActivity;

import app.net.callback2.ApiManager;
import app.net.callback2.PaperListRefreshCallback;

import paper.ExamRemindSubscriber;
import paper.PaperBriefAdapter;
import paper.PaperListSubscriber;

import recycler.BaseRecyclerAdapter;

import remind.RemindListCallbackB;
import remind.RemindService;

import app.timetable.TimetableHelper;

public class ExamActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener{

    public static final int DEFAULT_TYPE = 0;

    @BindView(R.id.rvExamRemind)
    public RecyclerView mRvExamRemind;

    @BindView(R.id.rvPaperList)
    public RecyclerView mRvPaperList;

    public MultiTypeAdapter remindAdapter;
    public PaperBriefAdapter paperAdapter;

    @Override
    public void init() {
        // Each RecyclerView needs its own LinearLayoutManager, because one instance cannot be
        // attached to two views. That is why a new one is created below for the paper list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRvExamRemind.setLayoutManager(layoutManager);
        mRvExamRemind.setHasFixedSize(true);
        remindAdapter = new MultiTypeAdapter(4);
        remindAdapter.bindToRecyclerView(mRvExamRemind);
        remindAdapter.setup();
        mRvExamRemind.setAdapter(remindAdapter);
        // Both adapters get this activity as their listener, which is why onItemClick must check
        // which adapter sent the click.
        remindAdapter.onItemClickListener = this;
        remindAdapter.setEmptyView(createEmptyView(mRvExamRemind, "暂无数据"));

        layoutManager = new LinearLayoutManager(activity);
        mRvPaperList.setLayoutManager(layoutManager);
        mRvPaperList.setHasFixedSize(true);
        paperAdapter = new PaperBriefAdapter();
        paperAdapter.bindToRecyclerView(mRvPaperList);
        paperAdapter.setup();
        mRvPaperList.setAdapter(paperAdapter);
        paperAdapter.onItemClickListener = this;
        paperAdapter.setEmptyView(createEmptyView(mRvPaperList, "暂无数据"));
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // position indexes the matching adapter's data, so it must refer to the data currently
        // shown.
        if(adapter.equals(remindAdapter)){
            // The cast assumes the reminder adapter holds only RemindInfoBean items. The detail
            // screen receives nothing but the reminder id.
            RemindInfoBean infoBean = (RemindInfoBean) remindAdapter.data.get(position);
            RemindDetailActivity.launchWithId(activity, infoBean.getRemindId());
        }else if(adapter.equals(paperAdapter)){
            // Likewise, only the paper id is passed on to the cover screen, and the cast assumes
            // the adapter holds only PaperInfoBean items.
            PaperInfoBean infoBean = (PaperInfoBean) paperAdapter.data.get(position);
            PaperCoverActivity.start(activity, infoBean.getPaperId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from the add, detail or paper screens
        // reloads both lists. One showLoading call precedes each of the two requests.
        showLoading();
        RemindService remindManager = RemindService.getInstance();
        ExamRemindSubscriber subscriber = new ExamRemindSubscriber(this);
        // The callback gets both the service and the subscriber. The subscriber holds this
        // activity, which is how the reminder list gets back to the screen.
        remindManager.schedule(remindManager.getApi().getTodoExamReminds())
                .subscribe(new RemindListCallbackB(remindManager, subscriber));

        showLoading();
        ApiManager manager = ApiManager.getInstance();
        PaperListSubscriber paperListSubscriber = new PaperListSubscriber(this);
        manager.schedule(manager.getApi().getSelectPaperList())
                .subscribe(new PaperListRefreshCallback(manager, paperListSubscriber));
    }


    @Override
    public int getLayoutId() {
        return R.layout.exam_activity;
    }

    @OnClick({R.id.addExamRemind, R.id.paperCollection, R.id.paperMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addExamRemind:
                // The add screen is launched with the type string "EXAM", matching the
                // getTodoExamReminds request that fills the reminder list.
                RemindAddActivity.launchWithType(activity, "EXAM");
                break;
            case R.id.paperCollection:
                TimetableHelper.startActivityOf(activity, PaperCollectionActivity.class);
                break;
            case R.id.paperMore:
                TimetableHelper.startActivityOf(activity, PaperMoreActivity.class);
                break;
        }
    }
}
