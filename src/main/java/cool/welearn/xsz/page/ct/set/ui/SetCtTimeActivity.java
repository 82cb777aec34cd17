/*
 * Shows a course table's section start and end times in a list and submits them back to the
 * server. init reads the table id from the intent, sets up the RecyclerView and its
 * SectionTimeAdapter, then asks CtManager to load the table with a SetCtTimeCallback while a
 * non-cancellable loading state is shown. Tapping a row's start or end time opens a time picker
 * seeded from that row; tapping submit checks the times in order and either shows the first error
 * or sends the whole list with modifyCtSectionInfo. The adapter's data list is the single state
 * that pickers edit and submit reads.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coursetable.ct.CtListener;
import app.coursetable.ct.CtManager;
import app.coursetable.ct.CtUpdateCallback;

import app.playback.BoundCallback;
import playback.TimeBoundCallback;
import app.playback.UiEventHandler;

import app.util.DialogUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.model.inst.SectionTimeListBean;

import picker.PickerDialogs;

import java.util.List;
import java.util.TreeMap;

import recycler.BaseRecyclerAdapter;

import setct.SectionTimeAdapter;
import setct.SetCtTimeCallback;

/**
 * 「设置」-「设置时间」页面
 */
public class SetCtTimeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Form row for the maximum section count; its text click is routed to a UiEventHandler.
     */
    @BindView(R.id.hetMaxSection)
    public FormRowEdit mHetMaxSection;
    /**
     * List of per-section time rows, filled through sectionAdapter.
     */
    @BindView(R.id.rvSectionTime)
    public RecyclerView mRecyclerView;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_time_activity;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // A missing "ctId" extra yields 0, which is then passed to loadCt and to the submit
        // request unchanged.
        ctId = intent.getLongExtra("ctId", 0L);
        //设置recyclerview，适配器等
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Fixed size lets the RecyclerView skip re-measuring itself when items change.
        mRecyclerView.setHasFixedSize(true);
        sectionAdapter = new SectionTimeAdapter();
        // The adapter is bound to the view and set up before being set as adapter and before any
        // data arrives from loadCt.
        sectionAdapter.bindToRecyclerView(mRecyclerView);
        sectionAdapter.setup();
        mRecyclerView.setAdapter(sectionAdapter);
        // Child clicks inside rows (the start and end time fields) come back to onItemChildClick
        // below.
        sectionAdapter.onItemChildClickListener = this;
        //设置其余小部件
        mHetMaxSection.setTextClickListener(new UiEventHandler(this, 15));
        // Loading stays up until the load callback clears it, since it cannot be cancelled by the
        // user.
        showUncancellableLoading();
        CtManager.getInstance().loadCt(ctId, new SetCtTimeCallback(this));
    }

    @OnClick(R.id.btnSubmit)
    public void onTapSubmit(View view) {
        List<SectionTimeItemBean> sectionTimeItemBeans = sectionAdapter.data;
        String hint = "";
        // An empty list is rejected outright; neither loop below runs.
        if (sectionTimeItemBeans.isEmpty()) {
            hint = "至少设置一节";
        } else {
            //处理每一节起始时间和结束时间
            for (int x = 0; x < sectionTimeItemBeans.size(); x++) {
                SectionTimeItemBean sectionTimeItemBean = sectionTimeItemBeans.get(x);
                String beginTimeTmp = sectionTimeItemBean.getBeginTime();
                String endTimeTmp = sectionTimeItemBean.getEndTime();
                if (!PickerDialogs.isEarlier(beginTimeTmp, endTimeTmp)) {
                    hint = String.format("第%d节结束时间不得晚于开始时间", x + 1);
                    break;
                }
            }
            //处理一节结束和另一节的开始
            if (hint.length() == 0) {
                // Compares neighbours, so n sections give n - 1 pairs; with 4 sections the pairs
                // are (1,2), (2,3), (3,4), and a single section skips the loop.
                for (int x = 0; x < sectionTimeItemBeans.size() - 1; x++) {
                    SectionTimeItemBean sectionTimeItemBean = sectionTimeItemBeans.get(x);
                    String endTimeTmp = sectionTimeItemBean.getEndTime();
                    SectionTimeItemBean sectionTimeItemBeanNext = sectionTimeItemBeans.get(x + 1);
                    String beginTimeNext = sectionTimeItemBeanNext.getBeginTime();
                    // A section's end must pass isNotLater against the next section's begin;
                    // failing pair (x, x + 1) is reported as sections x + 1 and x + 2.
                    if (!PickerDialogs.isNotLater(endTimeTmp, beginTimeNext)) {
                        hint = String.format("第%d节结束时间不得晚于第%d开始时间", x + 1, x + 2);
                        break;
                    }
                }
            }
        }
        //如果有报错，提示
        if(hint.length()>0){
            DialogUtils.showAlertDialog(activity, "提示",hint);
            return;
        }
        //提交
        SectionTimeListBean sectionTimeListBean = new SectionTimeListBean();
        // The adapter's list is sent as it stands, in display order.
        sectionTimeListBean.setSectionTimeList(sectionAdapter.data);
        showUncancellableLoading();
        CtManager ctManager = CtManager.getInstance();
        // On success the loading state is cleared and the page closes; on error it stays open with
        // the message shown.
        CtListener ctListener = new CtListener(0) {
            @Override
            public void onCtInfo(CtInfoBean ctInfo) {
                SetCtTimeActivity.this.dismissLoading();
                SetCtTimeActivity.this.finish();
            }

            @Override
            public void onError(String error) {
                SetCtTimeActivity.this.dismissLoading();
                DialogUtils.showAlertDialog(SetCtTimeActivity.this.activity, "提示", error);
            }
        };
        // Request body fields are collected in a TreeMap, so they reach buildBody ordered by key.
        TreeMap map = new TreeMap<>();
        map.put("ctId", ctId);
        map.put("sectionJson", sectionTimeListBean);
        // The request is scheduled through CtManager and its result goes to a CtUpdateCallback
        // built from the manager and the listener above.
        ctManager.schedule(ctManager.getApi().modifyCtSectionInfo(ctManager.buildBody(map))).subscribe(new CtUpdateCallback(ctManager, ctListener));
    }

    /**
     * Owns the section list read by submit and by the time pickers.
     */
    public SectionTimeAdapter sectionAdapter;

    @Override
    public void onItemChildClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
        int viewId = view.getId();
        // Reads the row's stored time and splits it on ":" to seed the picker's hour and minute,
        // e.g. "08:30" gives "08" and "30"; the stored string is expected to contain a colon.
        if (viewId == R.id.startTime) {
            //处理起始结束时间选择
            SectionTimeItemBean sectionTimeItemBean = (SectionTimeItemBean) sectionAdapter.data.get(position);
            String[] beginTimeAry = sectionTimeItemBean.getBeginTime().split(":");
            PickerDialogs.createTimePicker(this, beginTimeAry[0], beginTimeAry[1], new BoundCallback(this, position, 4)).show();
        } else if (viewId == R.id.endTime) {
            SectionTimeItemBean sectionTimeItemBean = (SectionTimeItemBean) sectionAdapter.data.get(position);
            String[] endTimeAry = sectionTimeItemBean.getEndTime().split(":");
            // End time uses a TimeBoundCallback while start time uses a BoundCallback, both given
            // this activity and the row position.
            PickerDialogs.createTimePicker(this, endTimeAry[0], endTimeAry[1], new TimeBoundCallback(this, position, 3)).show();
        }
    }

    public CtInfoBean ctInfo;
    public long ctId;
}
