/*
 * Lets the user edit the start and end times of each section in a list received through
 * IntentObjectStore under "Key_sectionTimeListBean". init reads the bean, shows the count and
 * loads a copy of its list into the adapter. Tapping startTime or endTime in a row opens a time
 * picker seeded with that row's current time, with a callback given this activity and the row
 * position. onTapSubmit validates the adapter's list and, only when every check passes, sets
 * RESULT_OK and finishes.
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
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.model.inst.SectionTimeListBean;

import picker.PickerDialogs;

import app.schedule.ui.MiscItemAdapter;

import app.playback.BoundCallback;
import playback.TimeBoundCallback;

import app.storage.IntentObjectStore;
import app.util.DialogUtils;
import app.timetable.ParseUtils;
import section.SectionTimeEditListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SectionTimeEditActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public static final int DEFAULT_FLAG = 0;
    /* 页面用的数据 */
    public SectionTimeListBean sectionTimeBean;
    public MiscItemAdapter adapter;

    @BindView(R.id.hetMaxSection)
    public FormRowEdit mHetMaxSection;
    @BindView(R.id.rvSectionTime)
    public RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.section_time_edit_activity;
    }

    @Override
    public void init() {
        /* 接收数据 */
        sectionTimeBean = (SectionTimeListBean) IntentObjectStore.getObject(getIntent(), "Key_sectionTimeListBean");

        // The bean and its section list must both be non-null here, because neither is checked
        // before size() is called.
        mHetMaxSection.setRowValue(String.format("共%s节", sectionTimeBean.getSectionTimeList().size()));

        /* 列表 */
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = ParseUtils.createFixedSizeListAdapter(mRecyclerView, true, 3);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        // The adapter gets its own ArrayList, so adding or removing rows does not change
        // sectionTimeBean's list, but both lists hold the same item objects.
        adapter.setNewData(new ArrayList<>(sectionTimeBean.getSectionTimeList()));

        mHetMaxSection.setTextClickListener(new SectionTimeEditListener(this));
    }

    @OnClick(R.id.btnSubmit)
    public void onTapSubmit(View source) {
        /* 校验每节的起止时间，以及相邻两节之间的先后 */
        String msg = "";
        // The list is raw, and every element is cast to SectionTimeItemBean.
        List dataList = adapter.getData();
        if (!dataList.isEmpty()) {
            boolean isValidAll = true;
            int errSec = 0;
            // The first pass compares each section's begin and end with PickerDialogs.isEarlier
            // and stops at the first failure. errSec is 1-based, so a failure at index 2 reports
            // section 3.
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
                // The second pass runs only if every section passed the first, comparing each end
                // with the next section's begin over the pairs (0,1) through (n-2,n-1). With one
                // section the loop body never runs. A failure at pair (1,2) gives errSec 2, and
                // the message names sections 2 and 3.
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

        // A non-empty message means validation failed, so the alert is shown and the activity
        // stays open with no result set.
        if (msg.length() > 0) {
            DialogUtils.showAlertDialog(activity, "提示", msg);
            return;
        }

        SectionTimeListBean data = new SectionTimeListBean();
        // The result carries adapter.getData(), the list as edited here, under the same key the input
        // came in on.
        data.setSectionTimeList((List) adapter.getData());
        Intent intent = new Intent();
        IntentObjectStore.putObject(intent, "Key_sectionTimeListBean", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        /* 获取 item 的数据 bean */
        SectionTimeItemBean item = (SectionTimeItemBean) this.adapter.getData().get(position);
        // Ids other than startTime and endTime fall through without any action.
        switch (view.getId()) {
            case R.id.startTime:
                // The time must contain a colon, because index 1 is read after the split; "08:30"
                // gives "08" and "30", while a string with no colon throws
                // ArrayIndexOutOfBoundsException.
                String[] curTimeStart = item.getBeginTime().split(":");
                PickerDialogs.createTimePicker(
                        this,
                        curTimeStart[0],
                        curTimeStart[1],
                        new BoundCallback(this, position, 3)
                ).show();
                break;
            case R.id.endTime:
                String[] curTimeEnd = item.getEndTime().split(":");
                PickerDialogs.createTimePicker(
                        this,
                        curTimeEnd[0],
                        curTimeEnd[1],
                        new TimeBoundCallback(this, position, 1)
                ).show();
                break;
        }
    }
}
