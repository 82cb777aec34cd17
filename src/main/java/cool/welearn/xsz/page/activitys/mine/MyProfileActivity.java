/*
 * Shows the signed-in user's profile and reloads it each time the screen resumes. onResume reads
 * the stored "userId", requests the profile through the API, and passes the subscription to the
 * presenter together with a ProfileObserver built from the presenter and its view. showProfile,
 * the MyProfileView callback, caches the profile in a field and in shared preferences. It also
 * fills each non-blank value into its row and adds a copy icon to the student number row and the
 * two account rows. The title bar's right action passes the cached profile to EditProfileActivity.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.engine.model.UserProfileBean;

import e.a.a.c.BaseActivity;
import e.a.a.c.BasePresenter;
import e.a.a.f.b.MyProfileView;
import e.a.a.f.d.ApiClient;
import e.a.a.f.ApiService;
import e.a.a.f.e.MyProfilePresenter;
import e.a.a.f.e.ProfileObserver;
import e.a.a.g.c.e.CopyAccountListener;
import e.a.a.g.c.e.CopyPasswordListener;
import e.a.a.g.c.e.CopyStudentIdListener;
import e.a.a.j.JsonUtils;
import e.a.a.j.SpUtils;
import e.a.a.e.StringUtils;

public class MyProfileActivity extends BaseActivity implements MyProfileView {


    @BindView(R.id.hetNickName)
    public HorizontalEditText mHetNickName;
    @BindView(R.id.hetSchoolName)
    public HorizontalEditText mHetSchoolName;
    @BindView(R.id.hetStudentID)
    public HorizontalEditText mHetStudentID;
    @BindView(R.id.hetEduAccount)
    public HorizontalEditText mHetEduAccount;
    @BindView(R.id.hetEduPwd)
    public HorizontalEditText mHetEduPwd;

    /**
     * Only showProfile sets this field, so it stays null until the first profile arrives, and a
     * right-click before then puts a null extra on the intent.
     */
    public UserProfileBean profile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MyProfilePresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void showProfile(UserProfileBean userProfile) {
        profile=userProfile;
        // Both keys are rewritten on every call, so the stored values always follow the latest
        // profile received.
        SpUtils.put("spkey_userprofile",JsonUtils.toJson(userProfile));
        SpUtils.put("InstId",userProfile.getInstId());
        // A blank value leaves its row untouched, so on a later reload any text shown earlier in
        // that row stays in place.
        if(!StringUtils.isBlank(userProfile.getNickName())){
            mHetNickName.setEditText(userProfile.getNickName());

        }
        if(!StringUtils.isBlank(userProfile.getInstName())){
            mHetSchoolName.setEditText(userProfile.getInstName());

        }
        if(!StringUtils.isBlank(userProfile.getStudentNo())){

            mHetStudentID.setEditText(userProfile.getStudentNo());
            // Copy icons are attached only when the value is non-blank, and each copy listener
            // receives this activity and the current profile object.
            mHetStudentID.setRightIcon(R.mipmap.ic_copy,new CopyStudentIdListener(this,userProfile));
        }
        if(!StringUtils.isBlank(userProfile.getCyvavexAccount())){
            mHetEduAccount.setEditText(userProfile.getCyvavexAccount());
            mHetEduAccount.setRightIcon(R.mipmap.ic_copy,new CopyAccountListener(this,userProfile));
        }
        if(!StringUtils.isBlank(userProfile.getCyvavexPasswd())){
            mHetEduPwd.setEditText(userProfile.getCyvavexPasswd());
            mHetEduPwd.setRightIcon(R.mipmap.ic_copy,new CopyPasswordListener(this,userProfile));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MyProfilePresenter profilePresenter = (MyProfilePresenter)presenter;
        // onResume runs on first display and again each time the user returns from another screen,
        // such as EditProfileActivity, so the profile request is repeated every time.
        String userId = SpUtils.get("userId");
        // reload the profile of the signed-in user every time the page is shown
        profilePresenter.addSubscribe(ApiClient.create(ApiService.class).getUserProfile(userId),new ProfileObserver(profilePresenter,profilePresenter.view));
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent(this, EditProfileActivity.class);
        // The profile is sent as a serializable extra under "key_serializ".
        intent.putExtra("key_serializ",profile);
        startActivity(intent);
    }
}
