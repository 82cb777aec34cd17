/*
 * Shows the signed-in user's head icon, nickname, school and student type from AccountManager's
 * cached profile, and fetches the profile again each time the screen resumes. The title bar's
 * right action opens EditProfileActivity.
 */
package cool.welearn.xsz.page.account;

import app.account.AccountManager;
import app.account.PublicProfileManager;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.usr.UsrProfileBean;

import app.account.listener.MyProfileCallback;

public class MyProfileActivity extends BaseActivity {
    /**
     * The same object as AccountManager's usrProfile, not a copy, so showProfile shows whatever
     * the cache holds at that moment.
     */
    public UsrProfileBean profile;

    @BindView(R.id.ivHeadIcon)
    public ImageView mHeadIcon;
    @BindView(R.id.hetNickName)
    public FormRowDetail mHetNickName;
    @BindView(R.id.hetInstName)
    public FormRowDetail mHetInstName;
    @BindView(R.id.hetStudentType)
    public FormRowDetail mHetStudentType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void init() {
        profile = AccountManager.getInstance().usrProfile;
        // Cached values appear at once; onResume then requests fresh ones.
        showProfile();
    }

    public void showProfile() {
        PublicProfileManager.getInstance().loadHeadIcon(activity, profile.getHeadIcon(), mHeadIcon);
        mHetNickName.setRowValue(profile.getNickName());
        mHetInstName.setRowValue(profile.getInstName());
        mHetStudentType.setRowValue(profile.getStudentTypeHint());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from EditProfileActivity; MyProfileCallback
        // receives this activity.
        showLoading();
        AccountManager.getInstance().fetchUsrProfile(new MyProfileCallback(this));
    }

    @Override
    public void onRightClick(View view) {
        // Opened with startActivity, so the RESULT_OK that EditProfileActivity sets is not
        // delivered here.
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }
}
