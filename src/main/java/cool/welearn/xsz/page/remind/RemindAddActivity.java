/*
 * A form screen that creates a new reminder. init builds a RemindInfoBean with the type from the
 * launch extra and a default time, then fills the form from that bean. onClick opens pickers whose
 * listener classes receive this activity. On submit, the name must not be empty; the text rows are
 * copied into the bean and either a repeating or a one-time create request is sent. The two
 * requests differ in their time and repeat fields. The remindInfo field is the state shared by
 * init, the pickers and submit.
 */
package cool.welearn.xsz.page.remind;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.remind.RemindBase;
import cool.welearn.xsz.model.remind.RemindInfoBean;

import picker.PickerDialogs;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import constants.AppConstants;

import app.util.DialogUtils;

import remind.RemindInfoCallbackC;
import remind.RemindRepeatCallbackA;
import remind.RemindService;
import remind.RepeatRemindService;

import app.remind.callback.RemindAddPickerListener;
import app.remind.callback.RemindAddSaveCallback;
import app.remind.callback.RemindAddTimeListener;
import app.remind.callback.RemindAddUnitListener;
import app.remind.callback.RepeatRemindAddSaveCallback;

public class RemindAddActivity extends BaseActivity {

    @BindView(R.id.hetRemindType)
    public FormRowEdit mHetRemindType;

    @BindView(R.id.hetRemindName)
    public FormRowEdit mHetRemindName;

    @BindView(R.id.hetRemindAddress)
    public FormRowEdit mHetRemindAddress;

    @BindView(R.id.hetRemindTime)
    public FormRowEdit mHetRemindTime;

    @BindView(R.id.repeatMode)
    public TextView mRepeatMode;

    @BindView(R.id.repeatInterval)
    public TextView mRepeatInterval;

    @BindView(R.id.repeatUnit)
    public TextView mRepeatUnit;

    @BindView(R.id.repeatLayout)
    public LinearLayout mRepeatLayout;

    @BindView(R.id.rmHomePreShow)
    public TextView mRmHomePreShow;

    @BindView(R.id.hetRemark)
    public FormRowEdit mHetRemark;


    /**
     * Callers choose the type; the bottom sheet on the reminder list passes "BIZ".
     */
    public static void launchWithType(Context context, String remindType) {
        Intent intent = new Intent(context, RemindAddActivity.class);
        intent.putExtra("remindType", remindType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.remind_add_activity;
    }


    public RemindInfoBean remindInfo;
    @Override public void init() {
        // Each init starts from a fresh bean, so nothing from an earlier form carries over.
        remindInfo = new RemindInfoBean();
        remindInfo.setRemindType(getIntent().getStringExtra("remindType"));

        // 设置默认的提醒时间：两小时后
        Calendar calendar = AppConstants.newCalendar();
        calendar.setTime(new Date());
        // The default time is the current hour plus two, on the hour. For example, 14:37:25
        // becomes 16:00:00, and 23:10 becomes 01:00 on the next day.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        remindInfo.setOccurDateTime(calendar.getTime());

        mHetRemindType.setTextClickListener(new RemindAddTimeListener(this));
        mHetRemindTime.setTextClickListener(new RemindAddUnitListener(this));

        // 这里 remindInfo 要在前面初始化
        mHetRemindType.setRowValue(remindInfo.getRemindTypeHint());
        mHetRemindTime.setRowValue(remindInfo.getOccurDateTime());

        mRepeatMode.setText(remindInfo.getRepeatModeHint());
        // The repeat controls are hidden unless the bean reports that it repeats.
        mRepeatLayout.setVisibility(remindInfo.isRepeat() ? View.VISIBLE : View.GONE);
        mRepeatInterval.setText(remindInfo.getRepeatIntervalText());
        mRepeatUnit.setText(remindInfo.getRepeatUnitHint());

        mRmHomePreShow.setText(remindInfo.getRmHomePreShowText());
    }

    @OnClick({R.id.repeatMode, R.id.repeatInterval, R.id.repeatUnit, R.id.rmHomePreShow, R.id.btnSubmit})
    public void onClick(View view) {
        // Runs for every handled click, submit included, before any picker or alert is shown.
        hideKeyboard();

        switch (view.getId()) {
            case R.id.repeatMode: {
                String modeHint = remindInfo.getRepeatModeHint();
                List<String> itemList = Arrays.asList(RemindBase.RepeatModeHintList);
                // The same listener class also serves the home pre-show picker below, with a
                // different second argument.
                RemindAddPickerListener listener = new RemindAddPickerListener(this, 0);
                PickerDialogs.showOptionPicker(this, modeHint, itemList, listener).show();
                break;
            }

            case R.id.repeatInterval: {
                Integer repeatInterval = remindInfo.getRepeatInterval();
                // The picker shows text, so the intervals are listed as their digits.
                List<String> itemList = new java.util.ArrayList<>();
                // For example, intervals 1, 2 and 3 become the items "1", "2" and "3".
                for (Integer interval : RemindBase.RepeatIntervalList) itemList.add(String.valueOf(interval));
                RemindAddTimeListener listener = new RemindAddTimeListener(this);
                PickerDialogs.showOptionPicker(this, repeatInterval, itemList, listener).show();
                break;
            }
            case R.id.repeatUnit: {
                String unitHint = remindInfo.getRepeatUnitHint();
                List<String> itemList = Arrays.asList(RemindBase.RepeatUnitHintList);
                RemindAddUnitListener listener = new RemindAddUnitListener(this);
                PickerDialogs.showOptionPicker(this, unitHint, itemList, listener).show();
                break;
            }

            case R.id.rmHomePreShow: {
                PickerDialogs.createPreShowPicker(this, remindInfo.getRmHomePreShow(), new RemindAddPickerListener(this, 1)).show();
                break;
            }

            case R.id.btnSubmit: {
                // An empty message means the form is valid; any check that fails sets it.
                String alertMsg = "";

                String remindName = mHetRemindName.getRowValue();
                // Only the name is required; the address and remark may be blank.
                if (remindName.isEmpty()) {
                    alertMsg = "请输入提醒名称";
                }

                // Breaking out of the switch here means no loading is shown and no request is
                // sent.
                if (alertMsg.length() > 0) {
                    DialogUtils.showAlertDialog(activity, "提示", alertMsg);
                    break;
                }

                // The text rows are read only now, while values chosen with pickers are already in
                // the bean.
                remindInfo.setRemindName(mHetRemindName.getRowValue());
                remindInfo.setOccurAddress(mHetRemindAddress.getRowValue());
                remindInfo.setRemark(mHetRemark.getRowValue());

                // submit remind info to server
                if (remindInfo.isRepeat()) {
                    // Loading blocks the screen until the save callback, which receives this
                    // activity, handles the result.
                    showUncancellableLoading();
                    RepeatRemindService repeatRemindService = RepeatRemindService.getInstance();
                    RepeatRemindAddSaveCallback saveCallback = new RepeatRemindAddSaveCallback(this);
                    // A TreeMap keeps the keys in sorted order when buildBody turns them into the
                    // request body.
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("remindType", remindInfo.getRemindType());
                    map.put("remindName", remindInfo.getRemindName());
                    map.put("occurAddress", remindInfo.getOccurAddress());
                    // A repeating reminder sends its first occurrence time together with the
                    // repeat mode, interval and unit, and no date or timestamp.
                    map.put("occurTimeFirst", remindInfo.getOccurTimeFirst());
                    map.put("repeatMode", remindInfo.getRepeatMode());
                    map.put("repeatInterval", remindInfo.getRepeatInterval());
                    map.put("repeatUnit", remindInfo.getRepeatUnit());
                    map.put("rmHomePreShow", remindInfo.getRmHomePreShow());
                    map.put("remark", remindInfo.getRemark());
                    repeatRemindService.schedule(repeatRemindService.getApi().createRepeatRemind(repeatRemindService.buildBody(map))).subscribe(new RemindRepeatCallbackA(repeatRemindService, saveCallback));
                } else {
                    showUncancellableLoading();
                    RemindService remindService = RemindService.getInstance();
                    RemindAddSaveCallback saveCallback = new RemindAddSaveCallback(this);
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("remindType", remindInfo.getRemindType());
                    map.put("remindName", remindInfo.getRemindName());
                    map.put("occurAddress", remindInfo.getOccurAddress());
                    // A one-time reminder sends its time, date and timestamp instead of any repeat
                    // fields.
                    map.put("occurTime", remindInfo.getOccurTime());
                    map.put("occurDate", remindInfo.getOccurDate());
                    map.put("occurTs", remindInfo.getOccurTs());
                    map.put("rmHomePreShow", remindInfo.getRmHomePreShow());
                    map.put("remark", remindInfo.getRemark());
                    remindService.schedule(remindService.getApi().createRemind(remindService.buildBody(map))).subscribe(new RemindInfoCallbackC(remindService, saveCallback));
                }

                break;
            }
        }
    }
}
