/*
 * Lets the user edit a repeating reminder's name, address and remark and save them through
 * RepeatRemindService. init reads the id, attaches a UiEventHandler to the remind-type row's text
 * click, and requests the reminder's info once, with a load callback built on this activity
 * handling the reply. On submit, the form values are copied into remindInfo and a modify request
 * is built from remindInfo's fields. The home pre-show row opens a picker that starts from
 * remindInfo's current value.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.TextView;

import app.remind.callback.RepeatRemindEditLoadCallback;
import app.remind.callback.RepeatRemindEditSaveCallback;
import app.util.DialogUtils;
import app.playback.UiEventHandler;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.remind.RemindRepeatInfoBean;

import picker.PickerDialogs;

import java.util.TreeMap;

import remind.RemindRepeatCallbackB;
import remind.RemindRepeatCallbackC;
import remind.RepeatRemindService;

import listener.YearPickListener;

public class RepeatRemindEditActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.hetRemindType)
    public FormRowEdit mHetRemindType;
    @BindView(R.id.hetRemindName)
    public FormRowEdit mHetRemindName;
    @BindView(R.id.hetRemindAddress)
    public FormRowEdit mHetRemindAddress;
    @BindView(R.id.hetRemindTime)
    public FormRowEdit mHetRemindTime;
    @BindView(R.id.hetRemindRepeat)
    public FormRowEdit mHetRemindRepeat;
    @BindView(R.id.hetRemark)
    public FormRowEdit mHetRemark;
    @BindView(R.id.rmHomePreShow)
    public TextView mRmHomePreShow;


    public long remindId;
    public RemindRepeatInfoBean remindInfo;

    @Override
    public int getLayoutId() {
        return R.layout.repeat_remind_edit_activity;
    }


    @Override
    public void init() {
        // A missing extra gives 0.
        remindId = getIntent().getLongExtra("remindId", DEFAULT_VALUE);
        mHetRemindType.setTextClickListener(new UiEventHandler(this, 27));
        //接口请求
        showUncancellableLoading();
        RepeatRemindService repeatRemindService = RepeatRemindService.getInstance();
        RepeatRemindEditLoadCallback repeatRemindEditLoadCallback = new RepeatRemindEditLoadCallback(this);
        // The reply goes to RemindRepeatCallbackC together with the edit load callback.
        repeatRemindService.schedule(repeatRemindService.getApi().getRepeatRemindInfo(remindId))
                .subscribe(new RemindRepeatCallbackC(repeatRemindService, repeatRemindEditLoadCallback));
    }

    @OnClick({R.id.btnSubmit, R.id.rmHomePreShow})
    public void onViewClicked(View view) {
      // The keyboard is hidden first so that it does not cover the alert or picker that may
      // follow.
      hideKeyboard();
      int id = view.getId();
      if (id == R.id.btnSubmit) {
        String errMsg = "";
        /////////////////////////////////////////////////// 验证 ////////////////////////////////////////
        if (mHetRemindName.getRowValue().isEmpty()) {
          //////判断提醒名称
          errMsg = "请输入提醒名称";
        }
        // Only the name is checked: an empty name shows the alert and returns before any field of
        // remindInfo changes.
        if (errMsg.length() > 0) {
          DialogUtils.showAlertDialog(activity, "提示", errMsg);
          return;
        }
        //// 执行提醒编辑操作
        remindInfo.setRemindName(mHetRemindName.getRowValue());
        remindInfo.setOccurAddress(mHetRemindAddress.getRowValue());
        remindInfo.setRemark(mHetRemark.getRowValue());
        //接口
        showUncancellableLoading();
        // remindInfo now holds the form values, and the map below reads them back from it, so
        // remindType and rmHomePreShow keep whatever remindInfo already holds.
        RepeatRemindService repeatRemindService = RepeatRemindService.getInstance();
        RepeatRemindEditSaveCallback repeatRemindEditSaveCallback = new RepeatRemindEditSaveCallback(this);
        ////拼接
        TreeMap<String, Object> map = new TreeMap<>();
        // TreeMap keeps its keys sorted, so buildBody receives them as occurAddress, remark,
        // remindId, remindName, remindType, rmHomePreShow, whatever the insertion order.
        map.put("remindId", remindInfo.getRemindId());
        map.put("remindType", remindInfo.getRemindType());
        map.put("remindName", remindInfo.getRemindName());
        map.put("occurAddress", remindInfo.getOccurAddress());
        map.put("rmHomePreShow", remindInfo.getRmHomePreShow());
        map.put("remark", remindInfo.getRemark());
        repeatRemindService.schedule(repeatRemindService.getApi().modifyRepeatRemind(repeatRemindService.buildBody(map)))
                .subscribe(new RemindRepeatCallbackB(repeatRemindService, repeatRemindEditSaveCallback));
      }else if (id == R.id.rmHomePreShow) {
        // The picker opens at the current rmHomePreShow value, and its result goes to a
        // YearPickListener built on this activity.
        PickerDialogs.createPreShowPicker(this, remindInfo.getRmHomePreShow(),
                new YearPickListener(this, 17)).show();
      }
    }
}
