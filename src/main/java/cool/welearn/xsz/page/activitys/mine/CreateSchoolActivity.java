/*
 * Form for proposing a new school: name, type, address, phone and an optional WeChat number. On
 * submit the fields are checked in turn; the first gap shows a toast and stops, otherwise the
 * values go as one request body to createInst through the presenter. When the new school comes
 * back through onSchoolSelected, its id, name and type are sent to the page named by
 * FctApp.fromPage and this page closes. initView fills the type lists, passes the coarse-location
 * permission to permissions.b and installs the type click listener.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.engine.model.InstItemBean;
import cool.welearn.xsz.engine.model.InstTypeBean;

import d.c.a.f.d_2;
import d.n.a.e_2;
import d.q.d.v;

import shared.app.core.base.BaseActivity;
import shared.app.core.base.BasePresenter;
import shared.app.core.net.ApiService;
import shared.app.core.net.client.ApiClient;
import shared.app.core.net.presenter.CreateSchoolCallback;
import shared.app.core.net.presenter.CreateSchoolPresenter;
import shared.app.core.net.view.SchoolSelectView;
import shared.app.core.page.action.mine.PermissionCallback;
import shared.app.core.page.action.mine.SchoolTypeClickListener;
import shared.app.core.text.StringUtils;
import shared.app.core.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class CreateSchoolActivity extends BaseActivity implements SchoolSelectView {

    @OnClick({R.id.btCommit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btCommit:
                if (mHetSchoolName.getEditText().isEmpty()) {
                    ToastUtil.show("请输入学校名称");
                    return;
                }
                // The type field starts with placeholder text, but only instTypeName and
                // instTypeId count here, so the placeholder never passes as a chosen type.
                if (StringUtils.isEmpty(instTypeName) || StringUtils.isEmpty(instTypeId)) {
                    ToastUtil.show("请选择学校类型");
                    return;
                }
                if (mHetSchoolAdress.getEditText().isEmpty()) {
                    ToastUtil.show("请输入输入学校地址");
                    return;
                }
                // getEditText already trims, so a phone field holding only spaces counts as empty.
                if (mHetPhoneNum.getEditText().isEmpty()) {
                    ToastUtil.show("请输入手机号");
                    return;
                }

                // The address field's text is sent both as address and as addressName; the WeChat
                // number is never checked and may go out empty.
                HashMap<String, Object> map = new HashMap<>();
                map.put("instName", mHetSchoolName.getEditText());
                map.put("instType", instTypeId);
                map.put("creatorMobilePhone", mHetPhoneNum.getEditText().trim());
                map.put("creatorWechatNO", mHetWeChatNo.getEditText().trim());
                map.put("address", mHetSchoolAdress.getEditText());
                map.put("addressName", mHetSchoolAdress.getEditText());
                // Both coordinates start as empty strings and are sent as whatever they currently
                // hold.
                map.put("addressLongitude", addressLongitude);
                map.put("addressLatitude", addressLatitude);

                // The cast holds because createPresenter returns a CreateSchoolPresenter.
                CreateSchoolPresenter presenter = (CreateSchoolPresenter) this.presenter;
                presenter.execute(ApiClient.create(ApiService.class).createInst(presenter.toRequestBody(map)), new CreateSchoolCallback(presenter, presenter.view, true));
                break;
        }
    }

    @Override
    public void onRightClick(View rightView) {
        CustomerServiceActivity.start(this);
    }

    @Override
    public void onSchoolSelected(InstItemBean bean) {
        String schoolId = bean.getInstId();
        String schoolName = bean.getInstName();
        String schoolType = bean.getInstType();
        // A switch on a String needs fromPage to be non-null; a value other than the two cases
        // opens no page, but the activity still finishes below.
        switch (FctApp.fromPage) {
            case "page_editprofile":
                Intent intent = new Intent(this, EditProfileActivity.class);
                intent.putExtra("intent_key_instid", schoolId);
                intent.putExtra("intent_key_schoolName", schoolName);
                intent.putExtra("intent_key_insttype", schoolType);
                startActivity(intent);
                break;
            case "page_setschool":
                Intent intentToSet = new Intent(this, SetSchoolActivity.class);
                intentToSet.putExtra("intent_key_instid", schoolId);
                intentToSet.putExtra("intent_key_schoolName", schoolName);
                intentToSet.putExtra("intent_key_insttype", schoolType);
                startActivity(intentToSet);
                break;
        }
        finish();

    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_school;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CreateSchoolPresenter();
    }

    @BindView(R.id.hetSchoolName)
    public HorizontalEditText mHetSchoolName;
    @BindView(R.id.hetSchoolType)
    public HorizontalEditText mHetSchoolType;
    @BindView(R.id.hetSchoolAdress)
    public HorizontalEditText mHetSchoolAdress;
    @BindView(R.id.hetPhoneNum)
    public HorizontalEditText mHetPhoneNum;
    @BindView(R.id.hetWeChatNo)
    public HorizontalEditText mHetWeChatNo;

    public d_2<String> resultSubject;
    /**
     * Both must hold non-empty text before submit goes ahead; instTypeId is the value sent as
     * instType.
     */
    public String instTypeName;
    public String instTypeId;
    public String addressLongitude = "";
    public String addressLatitude = "";
    /**
     * Filled in initView from v.m0 and v.n0.
     */
    public List<InstTypeBean> instTypes;
    public List<String> instTypeNames;
    /**
     * Created with this activity while the instance is being constructed, so it exists before
     * initView uses it.
     */
    public final e_2 permissions = new e_2(this);


    @Override
    public void initView() {
        mHetSchoolType.setEditText("选择学校");
        instTypes = v.m0();
        instTypeNames = v.n0();
        permissions.b(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new PermissionCallback(this));
        mHetSchoolType.setTextClick(new SchoolTypeClickListener(this));

    }
}
