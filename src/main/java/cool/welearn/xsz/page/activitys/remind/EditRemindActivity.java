/*
 * Edits an existing reminder that arrives as JSON in the key_remindinfo intent extra. initData
 * parses it into remindInfo, fills the form, derives remindTime to minute precision, and marks
 * repeating reminders with a text colour and a repeat summary. On commit, the form text is copied
 * back. Then editRepeatRemind or editRemind is sent through the EditRemindPresenter, chosen by
 * whether repeatMode equals REPEAT, ignoring case. onRemindEdited shows a toast and passes the
 * returned reminder to EditRemindSuccessAction through a one-second timer call.
 */
package cool.welearn.xsz.page.activitys.remind;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.engine.model.RemindInfoBean;

import d.c.a.f.d_2;

import cool.welearn.xsz.baseui.BaseActivity;
import shared.app.core.base.BasePresenter;
import shared.app.core.helper.StringUtils;
import shared.app.core.net.ApiService;
import shared.app.core.net.client.ApiClient;
import shared.app.core.net.presenter.EditRemindCallback;
import shared.app.core.net.presenter.EditRemindPresenter;
import shared.app.core.net.presenter.EditRepeatCallback;
import shared.app.core.net.view.EditRemindView;
import shared.app.core.ui.activity.remind.EditPreShowSelectListener;
import shared.app.core.ui.activity.remind.EditRemindSuccessAction;
import shared.app.core.ui.activity.remind.EditRemindTimeClickListener;
import shared.app.core.ui.activity.remind.EditRemindTypeClickListener;
import shared.app.core.util.JsonUtils;
import toast.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditRemindActivity extends BaseActivity implements EditRemindView {
    @BindView(R.id.hetRemindType)
    public HorizontalEditText mHetRemindType;
    @BindView(R.id.hetRemindName)
    public HorizontalEditText mHetRemindName;
    @BindView(R.id.hetRemindAddress)
    public HorizontalEditText mHetRemindAddress;
    @BindView(R.id.hetRemindRate)
    public HorizontalEditText mHetRemindRate;
    @BindView(R.id.hetRemindTime)
    public HorizontalEditText mHetRemindTime;
    @BindView(R.id.rmHomePreShow)
    public TextView mRmHomePreShow;
    @BindView(R.id.hetRemark)
    public HorizontalEditText mHetRemark;

    public List<String> typeOptions = StringUtils.getRemindTypes();
    public d_2<String> intervalPicker;
    public d_2<String> preShowPicker;
    public List<String> preShowOptions = StringUtils.getPreShowOptions();
    /**
     * Replaced in initData by the time taken from the loaded reminder; commit reads it for the
     * one-off time fields.
     */
    public Date remindTime = new Date();
    /**
     * Null until initData parses the intent extra, so both commit branches rely on initData having
     * run first.
     */
    public RemindInfoBean remindInfo;

    @Override
    public BasePresenter createPresenter() {
        return new EditRemindPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_edit;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void initData() {
        // The extra must hold RemindInfoBean JSON; the rest of initData reads its fields directly.
        remindInfo = JsonUtils.fromJson(getIntent().getStringExtra("key_remindinfo"), RemindInfoBean.class);
        // The stored type code is turned into its display name for the form.
        mHetRemindType.setEditText(StringUtils.getRemindTypeName(remindInfo.getRemindType()));
        mHetRemindName.setEditText(remindInfo.getRemindName());
        mHetRemindAddress.setEditText(remindInfo.getOccurAddress());
        // A one-off reminder shows its date and time joined by a space, with the time part like
        // 16:00.
        if (remindInfo.getOccurDate()!=null && remindInfo.getOccurTime()!=null){
            mHetRemindTime.setEditText(remindInfo.getOccurDate()+" "+remindInfo.getOccurTime());
        }
        // When first occurrence and current timestamp are both non-empty, the first occurrence
        // replaces the text set above.
        if (!remindInfo.getOccurTimeFirst().isEmpty() && !remindInfo.getOccurTsCurrent().isEmpty()){
            mHetRemindTime.setEditText(remindInfo.getOccurTimeFirst());
        }
        // occurTs is used when present. Otherwise occurTsCurrent is parsed as a number, and both
        // are taken as seconds.
        Long remindTs = remindInfo.getOccurTs()==null
                ? Long.valueOf(remindInfo.getOccurTsCurrent())
                : remindInfo.getOccurTs();
        // Converts seconds to milliseconds; for example, 90 becomes 90000.
        remindTs *= 1000;
        // drop seconds by round-tripping through a minute-precision format
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            // For example, 16:00:45 formats as 16:00 and parses back as 16:00:00.
            date = format.parse(format.format(new Date(remindTs)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        remindTime = date;
        EditText editText = mHetRemindTime.getEditTextView();
        // Repeating reminders get white time text and a two-line summary. All others get yellow
        // text and 不重复, which means no repeat.
        if (remindInfo.getRepeatMode().equalsIgnoreCase("REPEAT")) {
            editText.setTextColor(a.h.c.a_2.a(this,R.color.color_white));
            // With interval "3" and a unit name of 天, the second line reads 每 3 天 重复一次.
            mHetRemindRate.setEditText(String.format("重复\n每 %s %s 重复一次",remindInfo.getRepeatInterval(),StringUtils.getRepeatUnitName(remindInfo.getRepeatUnit())));
        } else {
            editText.setTextColor(a.h.c.a_2.a(this,R.color.yellow));
            mHetRemindRate.setEditText("不重复");
        }
        // Shown exactly as stored, without mapping through preShowOptions.
        mRmHomePreShow.setText(remindInfo.getRmHomePreShow());
        mHetRemark.setEditText(remindInfo.getRemark());
        // The type and time rows get listeners built with this activity.
        mHetRemindType.setTextClick(new EditRemindTypeClickListener(this));
        mHetRemindTime.setTextClick(new EditRemindTimeClickListener(this));
    }

    @OnClick({R.id.btCommit, R.id.rmHomePreShow})
    public void onViewClicked(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.rmHomePreShow:
                // Built on the first tap and then cached. The starting index is the position of
                // the shown text in preShowOptions, or -1 if it is absent.
                if (preShowPicker == null) {
                    EditPreShowSelectListener listener = new EditPreShowSelectListener(this);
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
                // Name, address and remark are copied from the form on every commit.
                remindInfo.setRemindName(mHetRemindName.getEditText());
                remindInfo.setOccurAddress(mHetRemindAddress.getEditText());
                remindInfo.setRemark(mHetRemark.getEditText());
                // Uses the same REPEAT test as initData, so the request type follows the loaded
                // reminder's mode.
                if (remindInfo.getRepeatMode().equalsIgnoreCase("REPEAT")){
                    remindInfo.setOccurTimeFirst(StringUtils.formatDateTime(remindTime));
                    EditRemindPresenter editPresenter = (EditRemindPresenter)presenter;
                    // The repeat request carries six keys: id, type, name, address, pre-show and
                    // remark. It sends no time fields.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("remindId", remindInfo.getRemindId());
                    map.put("remindType", remindInfo.getRemindType());
                    map.put("remindName", remindInfo.getRemindName());
                    map.put("occurAddress", remindInfo.getOccurAddress());
                    map.put("rmHomePreShow", remindInfo.getRmHomePreShow());
                    map.put("remark", remindInfo.getRemark());
                    editPresenter.subscribe(ApiClient.create(ApiService.class).editRepeatRemind(editPresenter.toRequestBody(map)),
                            new EditRepeatCallback(editPresenter, editPresenter.view, true));
                }else {
                    // A one-off edit resends time, date and epoch seconds taken from remindTime.
                    remindInfo.setOccurTime(new SimpleDateFormat("HH:mm").format(remindTime));
                    remindInfo.setOccurDate(new SimpleDateFormat("yyyy-MM-dd").format(remindTime));
                    // Integer division gives whole seconds, which matches the seconds that
                    // initData multiplied by 1000.
                    remindInfo.setOccurTs(remindTime.getTime()/1000);
                    EditRemindPresenter editPresenter = (EditRemindPresenter)presenter;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("remindId", remindInfo.getRemindId());
                    map.put("remindType", remindInfo.getRemindType());
                    map.put("remindName", remindInfo.getRemindName());
                    map.put("occurAddress", remindInfo.getOccurAddress());
                    map.put("occurTime", remindInfo.getOccurTime());
                    map.put("occurDate", remindInfo.getOccurDate());
                    map.put("occurTs", remindInfo.getOccurTs());
                    map.put("rmHomePreShow", remindInfo.getRmHomePreShow());
                    map.put("remark", remindInfo.getRemark());
                    // Uses EditRemindCallback, while the repeat branch uses EditRepeatCallback.
                    editPresenter.subscribe(ApiClient.create(ApiService.class).editRemind(editPresenter.toRequestBody(map)),
                            new EditRemindCallback(editPresenter, editPresenter.view, true));
                }
                break;
        }
    }

    /**
     * CheckResult is suppressed because the result of subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onRemindEdited(RemindInfoBean remindInfoBean) {
        ToastUtil.show("提醒修改成功");
        // EditRemindSuccessAction receives this activity and the returned bean through a timer
        // call of one second.
        f.a.l.timer(1L, TimeUnit.SECONDS)
                .subscribe(new EditRemindSuccessAction(this, remindInfoBean));
    }
}
