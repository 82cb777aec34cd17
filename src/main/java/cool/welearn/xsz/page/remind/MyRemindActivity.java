/*
 * Lists the user's reminders in a vertical list, and a radio group picks which set is shown:
 * to-do, completed or repeating. init sets up the recycler view, adapter and listeners but loads
 * nothing itself. refreshRemindList reads the checked radio button and fetches the matching list,
 * and it runs on every resume and every tab change. Tapping a row opens a detail screen chosen by
 * the current tab. Tapping a child view of a non-repeating row sends that item's opposite status
 * to the server and then reloads. The header's right action opens a bottom sheet of further
 * actions.
 */
package cool.welearn.xsz.page.remind;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule.ui.MiscItemAdapter;

import app.coursetable.ct.CtListener;

import app.remind.callback.MyRemindListCallback;
import app.remind.callback.MyRemindListFallbackCallback;
import app.remind.callback.MyRemindReloadCallback;

import app.timetable.ParseUtils;

import app.util.DialogUtils;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.remind.RemindInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import remind.RemindListCallbackC;
import remind.RemindService;
import remind.RemindListCallbackE;
import remind.RepeatRemindService;
import remind.RemindListCallbackA;

public class MyRemindActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.radioGroup)
    public RadioGroup mRadioGroup;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;


    public MiscItemAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.usr_remind_list_activity;
    }


    /**
     * bind dataset to view
     */
    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = ParseUtils.createFixedSizeListAdapter(mRecyclerView, true, 12);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // The adapter shows this view in place of rows whenever the loaded list is empty.
        adapter.setEmptyView(createEmptyView(mRecyclerView, "暂无数据"));

        // Registered last, so a tab change can only trigger a reload once the adapter exists.
        mRadioGroup.setOnCheckedChangeListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the activity's adapter field, which the callback parameter of the
        // same name shadows; the qualified name avoids that parameter.
        RemindInfoBean item = (RemindInfoBean) MyRemindActivity.this.adapter.getData().get(position);

        int checkedItemId = mRadioGroup.getCheckedRadioButtonId();
        // To-do and completed reminders share RemindDetailActivity, while repeating ones open
        // RepeatRemindDetailActivity with the id under the "remindId" extra. If no button is
        // checked, no case matches and nothing opens.
        switch (checkedItemId) {
            case R.id.rbToBeFinish:
            case R.id.rbCompleted:
                long remindId = item.getRemindId();
                RemindDetailActivity.launchWithId(this, remindId);
                break;
            case R.id.rbRepeat:
                remindId = item.getRemindId();

                Intent intent = new Intent(this, RepeatRemindDetailActivity.class);
                intent.putExtra("remindId", remindId);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RemindInfoBean item = (RemindInfoBean) MyRemindActivity.this.adapter.getData().get(position);
        // Repeating reminders ignore child clicks, so their status is never toggled from this
        // list.
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.rbRepeat) {
            return;
        }
        // The loading overlay stays until one of the two callbacks below stops it; each path calls
        // stopLoading before doing anything else.
        showUncancellableLoading();
        RemindService.getInstance().updateRemindStatus(item.getRemindId(), item.getOppositeStatus(), new CtListener(4) {
            @Override
            public void onRemindInfo(RemindInfoBean remindInfo) {
                stopLoading();
                // A reload is needed because the changed item may now belong to the other tab.
                refreshRemindList();
            }

            @Override
            public void onError(String errMessage) {
                stopLoading();
                DialogUtils.showAlertDialog(activity, "提示", errMessage);
            }
        });
    }


    /**
     * method to refresh remind-list
     */
    public final void refreshRemindList() {
        int checkedItemId = mRadioGroup.getCheckedRadioButtonId();
        // Each case shows loading and then subscribes to its own request, wrapping a callback that
        // holds this activity. With no button checked, nothing is fetched and no loading is shown.
        switch (checkedItemId) {
            case R.id.rbToBeFinish:
                showLoading();

                RemindService remindService = RemindService.getInstance();
                MyRemindListCallback callback = new MyRemindListCallback(this);
                remindService.schedule(remindService.getApi().getTodoReminds()).subscribe(new RemindListCallbackA(remindService, callback));
                break;
            case R.id.rbCompleted:
                showLoading();

                remindService = RemindService.getInstance();
                MyRemindReloadCallback reloadCallback = new MyRemindReloadCallback(this);
                remindService.schedule(remindService.getApi().getDoneReminds()).subscribe(new RemindListCallbackC(remindService, reloadCallback));
                break;
            case R.id.rbRepeat:
                showLoading();

                RepeatRemindService repeatRemindService = RepeatRemindService.getInstance();
                MyRemindListFallbackCallback fallbackCallback = new MyRemindListFallbackCallback(this);
                repeatRemindService.schedule(repeatRemindService.getApi().getRepeatReminds()).subscribe(new RemindListCallbackE(repeatRemindService, fallbackCallback));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        refreshRemindList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made on the add, detail or edit screens appear
        // when the user returns here.
        refreshRemindList();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);

        MyRemindBtmSheet btmSheet = new MyRemindBtmSheet(this);
        btmSheet.show();
    }
}
