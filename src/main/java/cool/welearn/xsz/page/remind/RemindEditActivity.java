/*
 * Screen for editing one existing remind entry. init reads the entry's ID from the launching
 * intent and requests the record through RemindService. Submit copies the name, address and remark
 * rows into remindInfo and sends the whole record back as a modify request. Both requests show an
 * uncancellable loading state and pass their results to the RemindEdit load and save callbacks,
 * wrapped in RemindService's subscriber classes. Both the pre-show picker and the submit path
 * dereference remindInfo, so it must be set before either button is used.
 */
package cool.welearn.xsz.page.remind;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.remind.callback.RemindEditLoadCallback;
import app.remind.callback.RemindEditSaveCallback;
import app.remind.callback.RemindEditTimeListener;
import app.remind.callback.RemindEditTypeListener;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.remind.RemindInfoBean;

import app.util.DialogUtils;

import java.util.TreeMap;

import picker.PickerDialogs;

import remind.RemindInfoCallbackB;
import remind.RemindService;
import remind.RemindInfoCallbackC;

import app.playback.UiEventHandler;

public class RemindEditActivity extends BaseActivity {
    public static final int defaultValue = 0;
    @BindView(R.id.hetRemark)
    public FormRowEdit mHetRemark;
    @BindView(R.id.hetRemindAddress)
    public FormRowEdit mHetRemindAddress;
    @BindView(R.id.hetRemindName)
    public FormRowEdit mHetRemindName;
    @BindView(R.id.hetRemindRepeat)
    public FormRowEdit mHetRemindRepeat;
    @BindView(R.id.hetRemindTime)
    public FormRowEdit mHetRemindTime;
    @BindView(R.id.hetRemindType)
    public FormRowEdit mHetRemindType;
    @BindView(R.id.rmHomePreShow)
    public TextView mRmHomePreShow;
    /**
     * Read from the intent extra; it is 0 when the extra is absent.
     */
    public long remindId;
    public RemindInfoBean remindInfo;

    @Override
    public int getLayoutId() {
        return R.layout.remind_edit_activity;
    }

    @Override // cool.welearn.xsz.baseui.BaseActivity
    public void init() {
        this.remindId = getIntent().getLongExtra("remindId", 0L);
        this.mHetRemindType.setTextClickListener(new RemindEditTimeListener(this));
        this.mHetRemindTime.setTextClickListener(new RemindEditTypeListener(this));
        // Loading is shown before the request is scheduled. The API call is passed through
        // schedule, then subscribed with the load callback wrapped in RemindInfoCallbackB together
        // with the service.
        showUncancellableLoading();
        RemindService remindService = RemindService.getInstance();
        RemindEditLoadCallback loadCallback = new RemindEditLoadCallback(this);
        remindService.schedule(remindService.getApi().getRemindInfo(remindId)).subscribe(new RemindInfoCallbackB(remindService, loadCallback));
    }

    @OnClick
    public void onViewClicked(View view) {
        // The keyboard is hidden before branching, so it closes for both bound buttons.
        hideKeyboard();
        int id = view.getId();
        if (id != R.id.btnSubmit) {
            if (id == R.id.rmHomePreShow) {
                // The picker starts from the pre-show value currently held in remindInfo.
                PickerDialogs.createPreShowPicker(this, this.remindInfo.getRmHomePreShow(), new UiEventHandler(this, 26)).show();
                return;
            }
            return;
        }
        String tip = "";
        // Only the name is required; an empty address or remark is copied as is.
        if (this.mHetRemindName.getRowValue().isEmpty()) {
            tip = "请输入提醒名称";
        }
        if (tip.length() > 0) {
            DialogUtils.showAlertDialog(this.activity, "提示", tip);
            return;
        }
        // Only these three text rows are copied from the form. Type, time, date, timestamp and
        // pre-show are sent exactly as remindInfo already holds them.
        this.remindInfo.setRemindName(this.mHetRemindName.getRowValue());
        this.remindInfo.setOccurAddress(this.mHetRemindAddress.getRowValue());
        this.remindInfo.setRemark(this.mHetRemark.getRowValue());
        showUncancellableLoading();
        RemindService remindService = RemindService.getInstance();
        RemindEditSaveCallback saveCallback = new RemindEditSaveCallback(this);
        // A TreeMap iterates its keys in sorted order, so the fields reach buildBody in the
        // same order on every save.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("remindId", remindInfo.getRemindId());
        map.put("remindType", remindInfo.getRemindType());
        map.put("remindName", remindInfo.getRemindName());
        map.put("occurAddress", remindInfo.getOccurAddress());
        map.put("occurTime", remindInfo.getOccurTime());
        map.put("occurDate", remindInfo.getOccurDate());
        map.put("occurTs", remindInfo.getOccurTs());
        map.put("rmHomePreShow", remindInfo.getRmHomePreShow());
        map.put("remark", remindInfo.getRemark());
        // modifyRemindInfo receives the body built from the map, and the save callback is wrapped
        // in RemindInfoCallbackC.
        remindService.schedule(remindService.getApi().modifyRemindInfo(remindService.buildBody(map))).subscribe(new RemindInfoCallbackC(remindService, saveCallback));
    }
}
