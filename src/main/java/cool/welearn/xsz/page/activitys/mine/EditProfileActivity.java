/*
 * Edits the user's profile: nickname, school type, school, student number, and the cyvavex account
 * and password. loadData either requests the profile from the server (boolean extra true) or reads
 * one from the key_serializ extra. Both paths pass it to fillProfile, which copies it into the
 * fields and keeps it in profile. The chosen school arrives later as instId, through
 * onActivityResult or onNewIntent. On commit the fields are checked in order, sent in
 * updateUserProfile, and copied into profile. onSaveSuccess then writes profile to SpUtils and
 * closes with RESULT_OK.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.engine.model.InstTypeBean;
import cool.welearn.xsz.engine.model.UserProfileBean;

import support.picker.core.view.OptionPicker;
import support.progress.util.ProgressUtil;

import app.common.core.base.BaseActivity;
import app.common.core.base.BasePresenter;
import app.common.core.text.StringUtils;
import app.common.core.net.ApiService;
import app.common.core.net.contract.EditProfileView;
import app.common.core.net.client.ApiClient;
import app.common.core.net.presenter.EditProfileObserver;
import app.common.core.net.presenter.EditProfilePresenter;
import app.common.core.net.presenter.SaveProfileObserver;
import app.common.core.page.activity.mine.SchoolNameClickListener;
import app.common.core.page.activity.mine.SchoolTypeClickListener;
import app.common.core.util.JsonUtils;
import app.common.core.util.SpUtils;
import app.common.core.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class EditProfileActivity extends BaseActivity implements EditProfileView {

    @BindView(R.id.hetNickName)
    public HorizontalEditText mHetNickName;
    @BindView(R.id.hetSchoolName)
    public HorizontalEditText mHetSchoolName;
    @BindView(R.id.hetSchoolType)
    public HorizontalEditText mHetSchoolType;
    @BindView(R.id.hetStudentID)
    public HorizontalEditText mHetStudentID;
    @BindView(R.id.hetEduAccount)
    public HorizontalEditText mHetEduAccount;
    @BindView(R.id.hetEduPwd)
    public HorizontalEditText mHetEduPwd;
    /**
     * instId starts as an empty string, so the commit check asks for a school until fillProfile or
     * a school selection sets it; schoolName and instType start null.
     */
    public String instId = "", schoolName, instType;
    public List<String> instTypeNames;
    public List<InstTypeBean> instTypes;
    public OptionPicker<String> optionPicker;
    /**
     * Stays null until fillProfile receives a profile or commit creates one. onSaveSuccess
     * dereferences it, which it can do because commit always sets it before the request.
     */
    public UserProfileBean profile = null;

    /**
     * When fromServer is false, loadData reads a profile from the key_serializ extra, which this
     * method never adds. An activity opened this way therefore gets null and shows the placeholder
     * texts.
     */
    public static void start(Context context, Boolean fromServer) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("boolean_extra", fromServer);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public BasePresenter createPresenter() {
        return new EditProfilePresenter();
    }

    @Override
    public void loadData() {
        FctApp.currentPage = "page_editprofile";
        // instTypes must be loaded before fillProfile and onNewIntent loop over it, which is why
        // this comes first.
        instTypes = ProgressUtil.getInstTypes();
        instTypeNames = ProgressUtil.getInstTypeNames();
        // The extra defaults to false when it is missing, so the intent path is taken.
        if (getIntent().getBooleanExtra("boolean_extra", false)) {
            EditProfilePresenter profilePresenter = (EditProfilePresenter) presenter;
            String userId = SpUtils.getString("userId");
            profilePresenter.subscribe(ApiClient.create(ApiService.class).getUserProfile(userId),
                    new EditProfileObserver(profilePresenter, profilePresenter.view));
        } else {
            fillProfile((UserProfileBean) getIntent().getSerializableExtra("key_serializ"));
        }
        // The field click listeners are attached whichever way the profile is loaded.
        this.mHetSchoolType.setTextClick(new SchoolTypeClickListener(this));
        this.mHetSchoolName.setTextClick(new SchoolNameClickListener(this));
    }

    /**
     * With a profile, every field is filled, and instId and instType are taken from it, so a
     * loaded profile already passes the school check on commit. The type text comes from the
     * InstTypeBean whose getInstType equals the profile's. With no match the field keeps its old
     * text, and if several match the last one wins. With null, only the two school fields get
     * placeholder texts and profile stays as it was.
     */
    public final void fillProfile(UserProfileBean profile) {
        if (profile != null) {
            this.profile = profile;
            mHetNickName.setEditText(profile.getNickName());
            for (InstTypeBean instTypeBean : instTypes) {
                if (instTypeBean.getInstType().equals(profile.getInstType())) {
                    mHetSchoolType.setEditText(instTypeBean.getInstName());
                }
            }
            mHetSchoolName.setEditText(profile.getInstName());
            mHetStudentID.setEditText(profile.getStudentNo());
            mHetEduAccount.setEditText(profile.getCyvavexAccount());
            mHetEduPwd.setEditText(profile.getCyvavexPasswd());
            instId = profile.getInstId();
            instType = profile.getInstType();
        } else {
            mHetSchoolType.setEditText("学校类型");
            mHetSchoolName.setEditText("选择学校");
        }
    }

    @Override
    public void showProfile(UserProfileBean profile) {
        fillProfile(profile);
    }

    @Override
    public void onSaveSuccess() {
        // The whole profile, including the values copied in on commit, is stored as JSON, and its
        // instId is also stored on its own under InstId.
        SpUtils.putString("spkey_userprofile", JsonUtils.toJson(profile));
        SpUtils.putString("InstId", profile.getInstId());
        setResult(RESULT_OK, new Intent());
        closePage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Result of the school selection page
            if (requestCode == 1011) {
                // A RESULT_OK with no data leaves the current school unchanged.
                if (data == null) {
                    return;
                }
                // A missing extra still overwrites instId and schoolName, with null.
                instId = data.getStringExtra("intent_key_instid");
                schoolName = data.getStringExtra("intent_key_schoolName");
                mHetSchoolName.setEditText(schoolName);
            }
        }
    }

    @OnClick({R.id.hetSchoolName, R.id.hetSchoolType, R.id.btCommit})
    public void onClick(View v) {
        // Only btCommit does anything here; clicks on the school fields also reach this method but
        // match nothing. The checks run in form order and only the first failure is shown, so an
        // empty nickname with no school reports just the nickname.
        if (v.getId() == R.id.btCommit) {
            if (mHetNickName.getEditText().isEmpty()) {
                ToastUtil.show("请输入本人昵称");
            } else if (StringUtils.isEmpty(instId)) {
                ToastUtil.show("请选择学校");
            } else if (mHetStudentID.getEditText().isEmpty()) {
                ToastUtil.show("请输入学生学号");
            } else if (mHetEduAccount.getEditText().isEmpty()) {
                ToastUtil.show("请输入教务账号");
            } else if (mHetEduPwd.getEditText().isEmpty()) {
                ToastUtil.show("请输入教务密码");
            } else {
                // The request body sends the school only as instId, not its name or type.
                HashMap<String, Object> map = new HashMap<>();
                map.put("nickName", mHetNickName.getEditText());
                map.put("instId", instId);
                map.put("studentNo", mHetStudentID.getEditText());
                map.put("cyvavexAccount", mHetEduAccount.getEditText());
                map.put("cyvavexPasswd", mHetEduPwd.getEditText());
                // profile is updated to match the map so that onSaveSuccess stores what was sent.
                // Its instType and instName are left as they were.
                if (profile == null) {
                    profile = new UserProfileBean();
                }
                profile.setNickName(mHetNickName.getEditText());
                profile.setInstId(instId);
                profile.setStudentNo(mHetStudentID.getEditText());
                profile.setCyvavexAccount(mHetEduAccount.getEditText());
                profile.setCyvavexPasswd(mHetEduPwd.getEditText());
                EditProfilePresenter profilePresenter = (EditProfilePresenter) presenter;
                profilePresenter.subscribe(ApiClient.create(ApiService.class).updateUserProfile(profilePresenter.toRequestBody(map)),
                        new SaveProfileObserver(profilePresenter, profilePresenter.view, true));
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Absent extras overwrite instId and schoolName with null. The type is updated only when
        // intent_key_insttype is present, and it is mapped to its display name the same way as in
        // fillProfile.
        instId = intent.getStringExtra("intent_key_instid");
        schoolName = intent.getStringExtra("intent_key_schoolName");
        mHetSchoolName.setEditText(schoolName);
        if (intent.getStringExtra("intent_key_insttype") != null) {
            instType = intent.getStringExtra("intent_key_insttype");
            for (InstTypeBean instTypeBean : instTypes) {
                if (instTypeBean.getInstType().equals(instType)) {
                    mHetSchoolType.setEditText(instTypeBean.getInstName());
                }
            }
        }
    }
}
