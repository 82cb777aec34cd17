/*
 * Lets the user choose an institution type, an institution and a student type, then submits the
 * institution id and student type to initialise the user's profile. init records "SetInst" as the
 * entry source and starts with instId 0, type COLLEGE, a placeholder name and COLLEGE's default
 * student type. refreshViews shows these values through hint lookups. The institution arrives
 * either from ChooseInstActivity under request code 1011 or through onNewIntent, and submit goes
 * ahead only once instId is positive.
 */
package cool.welearn.xsz.page.inst;

import app.update.InstEntrySource;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.inst.InstBase;
import cool.welearn.xsz.model.usr.UsrBase;
import cool.welearn.xsz.page.mine.CustomerServiceActivity;

import account.AccountConsumer;
import app.account.AccountManager;
import codec.ByteCodec;
import app.inst.SetInstCallback;
import listener.YearPickListener;
import picker.PickerDialogs;
import app.playback.UiEventHandler;
import toast.ToastUtil;

import java.util.Arrays;
import java.util.TreeMap;

public class SetInstActivity extends BaseActivity {

    @BindView(R.id.instType)
    public TextView mTvInstType;

    @BindView(R.id.instName)
    public TextView mTvInstName;

    @BindView(R.id.btnSubmit)
    public Button mBtnSubmit;
    @BindView(R.id.studentType)
    public TextView mTvStudentType;

    /**
     * An instId of 0 means no institution has been picked yet, and submit is refused.
     */
    public long instId;
    public String instType, instName, studentType;

    @Override
    public void init() {
        // Records the entry page in the shared InstEntrySource instance before any other setup.
        InstEntrySource.getInstance().fromPage = "SetInst";
        instId = 0;
        instType = "COLLEGE";
        // This placeholder is not empty, so the submit check effectively rests on instId alone.
        instName = "选择学校";
        studentType = InstBase.getDefaultStudentTypeFromInstType("COLLEGE");
        refreshViews();
    }

    /**
     * Type and student type are stored as codes and shown through their hint lookups, while the
     * name is shown as stored.
     */
    public final void refreshViews() {
        mTvInstType.setText(InstBase.getInstTypeHint(instType));
        mTvInstName.setText(instName);
        mTvStudentType.setText(UsrBase.getStudentTypeHint(studentType));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Must match the request code passed to startActivityForResult in onViewClicked.
            case 1011:
                if (resultCode == RESULT_OK) {
                    // A result without data keeps the previous selection.
                    if (data == null) return;
                    // A reply without "instId" reads as 0, which still blocks submit.
                    instId = data.getLongExtra("instId", 0);
                    instName = data.getStringExtra("instName");
                    mTvInstName.setText(instName);
                }
        }
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_inst_activity;
    }

    @Override
    public void onRightClick(View v) {
        CustomerServiceActivity.start(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // instId is always overwritten, with 0 when the intent lacks it, while type and name keep
        // their old values when their extras are absent.
        instId = intent.getLongExtra("instId", 0);
        if (intent.getStringExtra("instType") != null) {
            instType = intent.getStringExtra("instType");
            // A new type also resets the student type to that type's default, discarding any
            // earlier student-type pick.
            studentType = InstBase.getDefaultStudentTypeFromInstType(instType);
        }
        if (intent.getStringExtra("instName") != null) {
            instName = intent.getStringExtra("instName");
        }

        refreshViews();
    }

    @OnClick({R.id.instType, R.id.instName, R.id.btnSubmit, R.id.studentType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.instType:
                // The picker opens on the currently shown type, and its selection goes to a
                // YearPickListener built with this activity.
                PickerDialogs.showInstTypePicker(this, mTvInstType.getText().toString(),
                        new YearPickListener(this, 15))
                        .show();
                break;
            case R.id.studentType:
                // Options come from UsrBase.StudentTypeHintList, starting at the shown value; the
                // selection is handled by a UiEventHandler built with this activity.
                PickerDialogs.showOptionPicker(this, mTvStudentType.getText().toString(),
                                Arrays.asList(UsrBase.StudentTypeHintList),
                                new UiEventHandler(this, 22))
                        .show();
                break;
            case R.id.instName:
                Intent chooseInst = new Intent(SetInstActivity.this, ChooseInstActivity.class);
                // The current instType is passed on and used by the chooser in both of its
                // queries.
                chooseInst.putExtra("instType", instType);
                startActivityForResult(chooseInst, 1011);
                break;
            case R.id.btnSubmit:
                // For example, straight after init instId is 0, so only the toast appears; once a
                // chooser result sets instId to 42, the request is sent.
                if (!ByteCodec.isEmpty(instName) && instId > 0) {
                    showLoading();
                    AccountManager accountManager = AccountManager.getInstance();
                    SetInstCallback setInstCallback = new SetInstCallback(this);
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("instId", instId);
                    params.put("studentType", studentType);
                    // buildBody turns instId and studentType into the request body;
                    // AccountConsumer passes the reply to SetInstCallback.
                    accountManager.schedule(accountManager.getApi().initUsrProfile(accountManager.buildBody(params)))
                            .subscribe(new AccountConsumer(accountManager, setInstCallback));
                } else {
                    ToastUtil.show("尚未选择学校");
                }
                break;
            default:
                break;
        }
    }
}
