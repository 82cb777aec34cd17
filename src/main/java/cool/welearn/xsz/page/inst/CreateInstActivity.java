/*
 * Collects an institution's name, type, address, phone and optional WeChat number, and submits
 * them as a new institution. init sets the type row's placeholder, asks for coarse location
 * permission and routes taps on the type row to a YearPickListener. On submit, onClick validates
 * the fields, builds a TreeMap of parameters and sends them through GradeDataLoader, whose reply
 * goes to CreateInstCallback. The address coordinates start as empty strings and are sent that way
 * unless something sets them first.
 */
package cool.welearn.xsz.page.inst;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.page.mine.CustomerServiceActivity;

import app.bundle.ActionDispatcher;
import codec.ByteCodec;
import app.util.DialogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.inst.CreateInstCallback;
import listener.YearPickListener;
import loader.GradeDataLoader;
import loader.SubmitConsumer;

import java.util.TreeMap;

/**
 * Form for creating a new institution. Input is checked in a fixed order, then sent as a JSON
 * request.
 */
public class CreateInstActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.hetInstName)
    public FormRowEdit mHetSchoolName;

    @BindView(R.id.hetInstType)
    public FormRowEdit mHetSchoolType;

    @BindView(R.id.hetSchoolAdress)
    public FormRowEdit mHetSchoolAdress;

    @BindView(R.id.hetPhoneNum)
    public FormRowEdit mHetPhoneNum;

    @BindView(R.id.hetWeChatNo)
    public FormRowEdit mHetWeChatNo;
    public String schoolTypeName;
    public String instType;
    /**
     * The coordinate fields hold empty strings until set, and are then sent exactly as held.
     */
    public String addressLongitude = "";
    public String addressLatitude = "";
    public final RxPermissions permissions = new RxPermissions(this);

    @Override
    public int getLayoutId() {
        return R.layout.create_inst_activity;
    }

    @Override
    public void onRightClick(View v) {
        CustomerServiceActivity.start(this);
    }

    @Override
    public void init() {
        // Only placeholder text: validation checks schoolTypeName and instType, not this row's
        // value.
        mHetSchoolType.setRowValue("选择学校类型");
        // The permission result is delivered to an ActionDispatcher built with this activity.
        permissions.request("android.permission.ACCESS_COARSE_LOCATION").subscribe(
                new ActionDispatcher(this, 23));
        YearPickListener listener = new YearPickListener(this, 14);
        mHetSchoolType.setTextClickListener(listener);
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View v) {
        // Any other view id reaching onClick is ignored.
        if (v.getId() == R.id.btnSubmit) {
            String error = "";
            // Only the first failing check is reported: with both name and phone empty, only the
            // name message appears. The WeChat number is never checked, so it may be empty.
            if (mHetSchoolName.getRowValue().isEmpty()) {
                error = "请输入学校名称";
            } else if (ByteCodec.isEmpty(schoolTypeName) || ByteCodec.isEmpty(instType)) {
                error = "请选择学校类型";
            } else if (mHetSchoolAdress.getRowValue().isEmpty()) {
                error = "请输入输入学校地址";
            } else if (mHetPhoneNum.getRowValue().isEmpty()) {
                error = "请输入手机号";
            }
            // A non-empty message stops here, before the loading indicator and before any request.
            if (error.length() > 0) {
                DialogUtils.showAlertDialog(activity, "提示", error);
                return;
            }

            // A TreeMap keeps its keys in sorted order, so the parameters go into the body in
            // key order.
            TreeMap<String, Object> params = new TreeMap<>();
            // Name and address are sent as typed, while phone and WeChat are trimmed; the address
            // text fills both "address" and "addressName".
            params.put("instName", mHetSchoolName.getRowValue());
            params.put("instType", instType);
            params.put("creatorMobilePhone", mHetPhoneNum.getRowValue().trim());
            params.put("creatorWechatNO", mHetWeChatNo.getRowValue().trim());
            params.put("address", mHetSchoolAdress.getRowValue());
            params.put("addressName", mHetSchoolAdress.getRowValue());
            params.put("addressLongitude", addressLongitude);
            params.put("addressLatitude", addressLatitude);
            // Shown before the request is subscribed, and it cannot be dismissed by the user.
            showUncancellableLoading();
            // buildBody turns the parameter map into the request body; SubmitConsumer passes the
            // reply to CreateInstCallback.
            GradeDataLoader.getInstance().schedule(
                    GradeDataLoader.getInstance().getApi().createInst(GradeDataLoader.getInstance().buildBody(params)))
                    .subscribe(new SubmitConsumer(GradeDataLoader.getInstance(), new CreateInstCallback(this)));
        }
    }

}
