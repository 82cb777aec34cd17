/*
 * Builds a new reminder from a form. The constructor picks defaults. initData shows those defaults
 * and copies them into remindInfo. Taps on the repeat and pre-show rows open option objects that
 * are built on the first tap and then reused. On commit, the form text is copied into remindInfo.
 * Then, depending on repeatModeIndex, either a one-off or a repeating reminder is sent through the
 * AddRemindPresenter as a map of fields turned into a request body. After a successful add,
 * onRemindAdded shows a toast and closes the page.
 */
package cool.welearn.xsz.page.activitys.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.engine.model.CSConfigModel;
import cool.welearn.xsz.engine.model.RemindInfoBean;

import d.c.a.f.d_2;

import cool.welearn.xsz.baseui.BaseActivity;
import shared.app.core.base.BasePresenter;
import shared.app.core.helper.StringUtils;
import shared.app.core.net.ApiService;
import shared.app.core.net.client.ApiClient;
import shared.app.core.net.presenter.AddRemindCallback;
import shared.app.core.net.presenter.AddRemindPresenter;
import shared.app.core.net.presenter.RepeatRemindCallback;
import shared.app.core.net.view.AddRemindView;
import shared.app.core.ui.activity.remind.PreShowSelectListener;
import shared.app.core.ui.activity.remind.RemindTimeClickListener;
import shared.app.core.ui.activity.remind.RemindTypeClickListener;
import shared.app.core.ui.activity.remind.RepeatIntervalSelectListener;
import shared.app.core.ui.activity.remind.RepeatModeSelectListener;
import shared.app.core.ui.activity.remind.RepeatUnitSelectListener;
import toast.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class AddRemindActivity extends BaseActivity implements AddRemindView {
    @BindView(R.id.hetRemindType)
    public HorizontalEditText mHetRemindType;
    @BindView(R.id.hetRemindName)
    public HorizontalEditText mHetRemindName;
    @BindView(R.id.hetRemindAddress)
    public HorizontalEditText mHetRemindAddress;
    @BindView(R.id.hetRemindTime)
    public HorizontalEditText mHetRemindTime;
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
    public HorizontalEditText mHetRemark;

    /**
     * Display names for reminder types. initData shows the first entry, but the stored type comes
     * from the first CS config's service name.
     */
    public List<String> typeOptions = StringUtils.getRemindTypes();
    /**
     * Position 0 means no repeat and position 1 means repeat; repeatModeIndex indexes into this
     * list.
     */
    public List<String> modeOptions = new ArrayList<String>() {{
        add("不重复");
        add("重复");
    }};
    /**
     * Filled in the constructor with the strings 1 to 30.
     */
    public List<String> intervalOptions;
    /**
     * Day, week, month and year. initData pairs the first entry with getRepeatUnitCode(0).
     */
    public List<String> unitOptions = new ArrayList<String>() {{
        add("天");
        add("周");
        add("月");
        add("年");
    }};

    /**
     * Each of these is created on the first tap of its row in onViewClicked and reused afterwards,
     * so its option list and starting index are set only once.
     */
    public d_2<String> typePicker;
    public d_2<String> modePicker;
    public d_2<String> intervalPicker;
    public d_2<String> unitPicker;
    public d_2<String> preShowPicker;

    /**
     * Display texts for the home pre-show setting. initData shows entry 0 and stores the index
     * string "0".
     */
    public List<String> preShowOptions = StringUtils.getPreShowOptions();

    /**
     * Index into modeOptions. On commit, 0 sends addRemind and any other value sends
     * addRepeatRemind.
     */
    public int repeatModeIndex;

    /**
     * The chosen reminder time; commit reads it to build every time field it sends.
     */
    public Date remindTime;

    /**
     * Request data, filled partly by initData and partly by the commit branch.
     */
    public RemindInfoBean remindInfo;

    public AddRemindActivity() {
        List<String> intervalOptions = new ArrayList<>();
        // i runs from 1 to 30, so the list holds "1" to "30" and its first entry is "1".
        for (int i = 1; i < 31; i++) {
            intervalOptions.add(String.valueOf(i));
        }
        this.intervalOptions = intervalOptions;
        // Starts as no repeat, which matches the repeat row that initData hides.
        repeatModeIndex = 0;
        // default remind time: two hours from now, on the hour
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(new Date());
        // Minutes, seconds and milliseconds are cleared. For example, 14:37:12 becomes 16:00:00.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Adding after the clear keeps the result on the hour. Calendar.add rolls over into the
        // next day, so 23:15 becomes 01:00 the following day.
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        // The result is an instant; the GMT+8 calendar only decides which hour boundary is used
        // for the clear.
        remindTime = calendar.getTime();
        remindInfo = new RemindInfoBean();
    }


    @Override
    public BasePresenter createPresenter() {
        return new AddRemindPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_add;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void initData() {
        // Display values and stored values are set in pairs, so remindInfo matches the screen
        // before any selector is opened.
        mHetRemindType.setEditText(typeOptions.get(0));
        // The stored type is the first config's service name, not the text taken from typeOptions.
        remindInfo.setRemindType(((CSConfigModel) StringUtils.getCsConfigs().get(0)).getServiceName());
        mHetRemindTime.setEditText(StringUtils.formatDateTime(remindTime));
        mRepeatMode.setText(modeOptions.get(repeatModeIndex));
        // Hidden because repeatModeIndex starts at 0, which is no repeat.
        mRepeatLayout.setVisibility(View.GONE);
        mRmHomePreShow.setText(preShowOptions.get(0));
        // Stores the index as a string, so the first option is stored as "0".
        remindInfo.setRmHomePreShow(String.valueOf(0));
        mRepeatInterval.setText(intervalOptions.get(0));
        remindInfo.setRepeatInterval(intervalOptions.get(0));
        mRepeatUnit.setText(unitOptions.get(0));
        // The unit is stored as the code for index 0, not as the word shown on screen.
        remindInfo.setRepeatUnit(StringUtils.getRepeatUnitCode(0));
        // The type and time rows get listeners that are built with this activity.
        mHetRemindType.setTextClick(new RemindTypeClickListener(this));
        mHetRemindTime.setTextClick(new RemindTimeClickListener(this));
    }

    @OnClick({R.id.btCommit, R.id.repeatMode, R.id.repeatInterval, R.id.repeatUnit, R.id.rmHomePreShow})
    public void onViewClicked(View view) {
        // Runs for every handled view before the switch picks a branch.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.repeatMode:
                // On the first tap, the object is built from the mode listener, this activity,
                // fixed option values, modeOptions and the index of the shown text. Later taps
                // only call h on the cached instance.
                if (modePicker == null) {
                    RepeatModeSelectListener listener = new RepeatModeSelectListener(this);
                    d.c.a.c.a_2 options = new d.c.a.c.a_2(1);
                    options.l = this;
                    options.a = listener;
                    options.p = -15329769;
                    options.o = -14276814;
                    options.q = -1;
                    options.m = -1;
                    options.n = -1;
                    modePicker = new d_2<>(options);
                    modePicker.k(modeOptions);
                    // indexOf gives -1 when the shown text is not in modeOptions.
                    modePicker.l(modeOptions.indexOf(mRepeatMode.getText().toString()));
                }
                modePicker.h();
                break;
            case R.id.repeatInterval:
                // Same build-once pattern, using the interval listener and the 1 to 30 list.
                if (intervalPicker == null) {
                    RepeatIntervalSelectListener listener = new RepeatIntervalSelectListener(this);
                    d.c.a.c.a_2 options = new d.c.a.c.a_2(1);
                    options.l = this;
                    options.a = listener;
                    options.p = -15329769;
                    options.o = -14276814;
                    options.q = -1;
                    options.m = -1;
                    options.n = -1;
                    intervalPicker = new d_2<>(options);
                    intervalPicker.k(intervalOptions);
                    intervalPicker.l(intervalOptions.indexOf(mRepeatInterval.getText().toString()));
                }
                intervalPicker.h();
                break;
            case R.id.repeatUnit:
                // Same build-once pattern, using the unit listener and the day, week, month and
                // year list.
                if (unitPicker == null) {
                    RepeatUnitSelectListener listener = new RepeatUnitSelectListener(this);
                    d.c.a.c.a_2 options = new d.c.a.c.a_2(1);
                    options.l = this;
                    options.a = listener;
                    options.p = -15329769;
                    options.o = -14276814;
                    options.q = -1;
                    options.m = -1;
                    options.n = -1;
                    unitPicker = new d_2<>(options);
                    unitPicker.k(unitOptions);
                    unitPicker.l(unitOptions.indexOf(mRepeatUnit.getText().toString()));
                }
                unitPicker.h();
                break;
            case R.id.rmHomePreShow:
                // Same build-once pattern, using the pre-show listener and preShowOptions.
                if (preShowPicker == null) {
                    PreShowSelectListener listener = new PreShowSelectListener(this);
                    d.c.a.c.a_2 options = new d.c.a.c.a_2(1);
                    options.l = this;
                    options.a = listener;
                    options.p = -15329769;
                    options.o = -14276814;
                    options.q = -1;
                    options.m = -1;
                    options.n = -1;
                    preShowPicker = new d_2<>(options);
                    preShowPicker.k(preShowOptions);
                    preShowPicker.l(preShowOptions.indexOf(mRmHomePreShow.getText().toString()));
                }
                preShowPicker.h();
                break;
            case R.id.btCommit:
                // An empty name ends the commit here with a toast, and nothing is sent.
                if (mHetRemindName.getEditText().isEmpty()) {
                    ToastUtil.show("请输入提醒名称");
                    return;
                }
                // Address and remark are copied even when they are empty.
                remindInfo.setRemindName(mHetRemindName.getEditText());
                remindInfo.setOccurAddress(mHetRemindAddress.getEditText());
                remindInfo.setRemark(mHetRemark.getEditText());
                // For 0, a one-off reminder is sent with a separate date, time and timestamp.
                // Otherwise the first occurrence is sent together with the repeat settings.
                if (repeatModeIndex == 0) {
                    // With remindTime at 16:00, occurTime is "16:00" and occurDate is that day in
                    // yyyy-MM-dd form.
                    remindInfo.setOccurTime(new SimpleDateFormat("HH:mm").format(remindTime));
                    remindInfo.setOccurDate(new SimpleDateFormat("yyyy-MM-dd").format(remindTime));
                    // Seconds since the epoch. Integer division drops the milliseconds, so 90500
                    // ms gives 90.
                    remindInfo.setOccurTs(remindTime.getTime() / 1000);
                    AddRemindPresenter addPresenter = (AddRemindPresenter) presenter;
                    // The keys become request fields. toRequestBody turns the map into the body,
                    // which is subscribed with AddRemindCallback.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("remindType", remindInfo.getRemindType());
                    map.put("remindName", remindInfo.getRemindName());
                    map.put("occurAddress", remindInfo.getOccurAddress());
                    map.put("occurTime", remindInfo.getOccurTime());
                    map.put("occurDate", remindInfo.getOccurDate());
                    map.put("occurTs", remindInfo.getOccurTs());
                    map.put("rmHomePreShow", remindInfo.getRmHomePreShow());
                    map.put("remark", remindInfo.getRemark());
                    addPresenter.subscribe(ApiClient.create(ApiService.class).addRemind(addPresenter.toRequestBody(map)),
                            new AddRemindCallback(addPresenter, addPresenter.view, true));
                } else {
                    // The repeat request sends occurTimeFirst, in formatDateTime's format, in
                    // place of the separate date, time and timestamp.
                    remindInfo.setOccurTimeFirst(StringUtils.formatDateTime(remindTime));
                    AddRemindPresenter addPresenter = (AddRemindPresenter) presenter;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("remindType", remindInfo.getRemindType());
                    map.put("remindName", remindInfo.getRemindName());
                    map.put("occurAddress", remindInfo.getOccurAddress());
                    map.put("occurTimeFirst", remindInfo.getOccurTimeFirst());
                    map.put("repeatMode", remindInfo.getRepeatMode());
                    // Interval and unit start from the defaults set in initData.
                    map.put("repeatInterval", remindInfo.getRepeatInterval());
                    map.put("repeatUnit", remindInfo.getRepeatUnit());
                    map.put("rmHomePreShow", remindInfo.getRmHomePreShow());
                    map.put("remark", remindInfo.getRemark());
                    // Repeating adds go to addRepeatRemind and are handled by RepeatRemindCallback
                    // rather than AddRemindCallback.
                    addPresenter.subscribe(ApiClient.create(ApiService.class).addRepeatRemind(addPresenter.toRequestBody(map)),
                            new RepeatRemindCallback(addPresenter, addPresenter.view, true));
                }
                break;
        }
    }

    @Override
    public void onRemindAdded(RemindInfoBean remindInfoBean) {
        ToastUtil.show("提醒添加成功");
        closePage();
    }
}
