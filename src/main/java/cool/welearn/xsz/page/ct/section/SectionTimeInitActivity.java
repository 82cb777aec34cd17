/*
 * Builds an initial set of section times by showing the user's institution name, fetching the
 * institution's section-time list through GradeDataLoader and letting the user edit each section's
 * start and end times. sectionInfo, instSections and sectionLabels are public, so the helper
 * objects that init creates with this activity can reach them. showSectionInfo pushes
 * sectionInfo's label, count and list onto the screen. onTapSubmit runs the same two-pass time
 * check as the edit screen and, on success, returns the adapter's list under
 * "Key_sectionTimeListBean" with RESULT_OK.
 */
package cool.welearn.xsz.page.ct.section;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.inst.InstSectionTimeBean;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.model.inst.SectionTimeListBean;

import picker.PickerDialogs;

import app.schedule.ui.MultiTypeAdapter;

import playback.TimeBoundCallback;

import app.account.AccountManager;
import app.storage.IntentObjectStore;
import app.util.DialogUtils;
import loader.GradeDataLoader;
import grade.GradeDataObserver;
import section.EndTimePickerListener;
import section.SectionTimeInitListener;
import section.SectionTimeLoadCallback;
import listener.YearPickListener;

import recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SectionTimeInitActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener {
    public static final int DEFAULT_FLAG = 0;
    /* 页面用的数据 */
    public InstSectionTimeBean sectionInfo = new InstSectionTimeBean();
    public List<InstSectionTimeBean> instSections = new ArrayList<>();
    public List<String> sectionLabels = new ArrayList<>();
    public MultiTypeAdapter adapter;

    @BindView(R.id.hetInstName)
    public FormRowEdit mHetInstName;
    @BindView(R.id.hetSectionLabel)
    public FormRowEdit mHetSectionLabel;
    @BindView(R.id.hetMaxSection)
    public FormRowEdit mHetMaxSection;
    @BindView(R.id.rvSectionTime)
    public RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.section_time_init_activity;
    }

    @Override
    public void init() {
        // The user profile must already be loaded, because usrProfile is dereferenced without a
        // check.
        mHetInstName.setRowValue(AccountManager.getInstance().usrProfile.getInstName());
        mHetSectionLabel.setTextClickListener(new SectionTimeInitListener(this));

        /* 列表 */
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new MultiTypeAdapter(3);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setup();
        mRecyclerView.setAdapter(adapter);
        // The listener is assigned straight to the adapter's field, and onItemChildClick reads
        // this.adapter.data rather than the adapter argument.
        adapter.onItemChildClickListener = this;

        mHetMaxSection.setTextClickListener(new YearPickListener(this, 10));

        /* 获取学校的节间时间 */
        GradeDataLoader loader = GradeDataLoader.getInstance();
        long instId = AccountManager.getInstance().getInstId();
        SectionTimeLoadCallback callback = new SectionTimeLoadCallback(this);

        // The request is sent last, after the adapter and row listeners exist, and its result goes
        // to a SectionTimeLoadCallback holding this activity.
        loader.schedule(loader.getService().getInstSectionTimeList(instId)).subscribe(new GradeDataObserver(loader, callback));
    }

    /* 显示当前的节间信息 */
    public final void showSectionInfo() {
        mHetSectionLabel.setRowValue(sectionInfo.getSectionLabel());
        // The count is shown as "共N节"; for example, a section count of 12 gives "共12节".
        mHetMaxSection.setRowValue(String.format("共%s节", sectionInfo.getSectionCount()));
        // sectionInfo's list itself is handed to the adapter, not a copy as on the edit screen.
        adapter.setNewData(sectionInfo.getSectionJson().getSectionTimeList());
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
        /* 获取 item 的数据 bean */
        SectionTimeItemBean item = (SectionTimeItemBean) this.adapter.data.get(position);
        switch (view.getId()) {
            case R.id.startTime:
                // The time must contain a colon, or reading index 1 throws; "13:05" splits into
                // "13" and "05".
                String[] curTimeStart = item.getBeginTime().split(":");
                PickerDialogs.createTimePicker(
                        this,
                        curTimeStart[0],
                        curTimeStart[1],
                        new TimeBoundCallback(this, position, 2)
                ).show();
                break;
            case R.id.endTime:
                String[] curTimeEnd = item.getEndTime().split(":");
                PickerDialogs.createTimePicker(
                        this,
                        curTimeEnd[0],
                        curTimeEnd[1],
                        new EndTimePickerListener(this, position)
                ).show();
                break;
        }
    }

    @OnClick(R.id.btnSubmit)
    public void onTapSubmit(View source) {
        /* 校验每节的起止时间，以及相邻两节之间的先后 */
        String msg = "";
        // The checks read adapter.data, the same list object that showSectionInfo set.
        List dataList = adapter.data;
        if (!dataList.isEmpty()) {
            boolean isValidAll = true;
            int errSec = 0;
            // A failed begin-before-end check stops the loop at the first bad section, and errSec
            // is index plus one.
            for (int i = 0; i < dataList.size(); i++) {
                SectionTimeItemBean curItem = (SectionTimeItemBean) dataList.get(i);
                if (!PickerDialogs.isEarlier(curItem.getBeginTime(), curItem.getEndTime())) {
                    errSec = i + 1;
                    isValidAll = false;
                    break;
                }
            }
            if (!isValidAll) {
                msg = String.format("第%d节结束时间不得晚于开始时间", errSec);
            } else {
                // Adjacent sections are compared only after every section passed its own check;
                // the pair (0,1) failing gives sections 1 and 2 in the message.
                for (int i = 0; i < dataList.size() - 1; i++) {
                    SectionTimeItemBean leftItem = (SectionTimeItemBean) dataList.get(i);
                    SectionTimeItemBean rightItem = (SectionTimeItemBean) dataList.get(i + 1);
                    if (!PickerDialogs.isNotLater(leftItem.getEndTime(), rightItem.getBeginTime())) {
                        errSec = i + 1;
                        isValidAll = false;
                        break;
                    }
                }
                if (!isValidAll) {
                    msg = String.format("第%d节结束时间不得晚于第%d开始时间", errSec, errSec + 1);
                }
            }
        } else {
            /* 一节都没有 */
            msg = "至少设置一节";
        }

        // Any message stops the submit after the alert, so no result is set and the activity stays
        // open.
        if (msg.length() > 0) {
            DialogUtils.showAlertDialog(activity, "提示", msg);
            return;
        }

        SectionTimeListBean data = new SectionTimeListBean();
        // The result carries adapter.data itself, not a copy.
        data.setSectionTimeList(adapter.data);
        Intent intent = new Intent();
        IntentObjectStore.putObject(intent, "Key_sectionTimeListBean", data);
        setResult(RESULT_OK, intent);
        finish();
    }
}
