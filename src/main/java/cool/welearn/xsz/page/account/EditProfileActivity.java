/*
 * Lets the user edit nickname, school, school type, student type and head icon on a JSON copy of
 * the cached account profile, then submit it. init fills the rows from the copy and sets listeners
 * on the rows. Picker results come back through onActivityResult or onNewIntent, which update
 * instId, instType and the row texts. On submit, onClick checks the form, then either uploads a
 * newly picked head icon first or calls saveProfile directly, which sends the fields and, on
 * success, closes the screen with RESULT_OK.
 */
package cool.welearn.xsz.page.account;

import app.account.AccountManager;
import app.account.PublicProfileManager;
import app.account.ReloadProfileCallback;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import app.cloud.ResourceManager;

import codec.ByteCodec;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.inst.InstBase;
import cool.welearn.xsz.model.usr.UsrProfileBean;

import app.playback.UiEventHandler;

import java.nio.file.Path;
import java.util.TreeMap;

import app.account.listener.AvatarPickCallback;
import app.account.listener.StudentTypePickerListener;
import app.account.listener.InstTypePickerListener;
import app.account.listener.UploadAvatarCallback;

import app.coursetable.ct.CtListener;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;

import photo.GlideEngine;
import toast.ToastUtil;

import app.update.InstEntrySource;

import app.util.DialogUtils;


/**
 * Edits a working profile and submits it. The cached account profile is touched directly only for
 * the cyvavex password.
 */
public class EditProfileActivity extends BaseActivity {

    /**
     * Fallback for a missing "instId" extra in onActivityResult; 0 leaves instId non-positive, so
     * the next submit asks the user to choose a school.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Chosen school id, kept apart from the profile copy and written into it only in saveProfile;
     * it must be above 0 for submit to go on.
     */
    public long instId = 0L;

    public String instType;
    public String studentType;

    /**
     * Editable copy made in init; it stays null until then, so saveProfile and the result handlers
     * depend on init having run.
     */
    public UsrProfileBean profile = null;
    /**
     * When non-null, submit uploads this file before anything else; when null, submit saves
     * straight away with the profile's current headIcon.
     */
    public Path headIconPath = null;

    @BindView(R.id.ivHeadIcon)
    public ImageView mHeadIcon;
    @BindView(R.id.hetNickName)
    public FormRowEdit mHetNickName;
    @BindView(R.id.hetInstName)
    public FormRowEdit mHetInstName;

    @BindView(R.id.hetInstType)
    public FormRowEdit mHetInstType;
    @BindView(R.id.hetStudentType)
    public FormRowEdit mHetStudentType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void init() {
        // Records this page as the entry source on the shared InstEntrySource singleton before any
        // picker can be opened.
        InstEntrySource.getInstance().fromPage = "EditProfile";

        // 个人信息初始化
        UsrProfileBean source = AccountManager.getInstance().usrProfile;
        // 通过 JSON 复制一份用户资料用于编辑
        Gson gson = new Gson();
        // Serialising and parsing back gives a separate object, so the setters in saveProfile
        // change only this copy and not AccountManager's cached usrProfile.
        profile = gson.fromJson(gson.toJson(source), UsrProfileBean.class);

        // The screen state starts from the profile, so a submit with no edits resends the current
        // values.
        instId = profile.getInstId();
        instType = profile.getInstType();
        studentType = profile.getStudentType();
        PublicProfileManager.getInstance().loadHeadIcon(activity, profile.getHeadIcon(), mHeadIcon);

        mHetNickName.setRowValue(profile.getNickName());
        mHetInstType.setRowValue(profile.getInstTypeHint());
        mHetInstName.setRowValue(profile.getInstName());
        mHetStudentType.setRowValue(profile.getStudentTypeHint());

        // 设置选择学校类别监听器
        mHetInstType.setTextClickListener(new InstTypePickerListener(this));

        // 设置选择学校监听器
        mHetInstName.setTextClickListener(new StudentTypePickerListener(this));

        // 设置学生类型选择监听器
        mHetStudentType.setTextClickListener(new UiEventHandler(this, 10));
    }

    /**
     * Copies the form state into the profile copy and posts the update. The TreeMap keeps keys
     * sorted (cyvavexAccount, headIcon, instId, nickName, studentType) before buildBody; instType
     * is shown on screen but is not among the sent fields. On error the loading view goes away and
     * the message is shown; on success the screen returns RESULT_OK and finishes.
     */
    public void saveProfile() {
        profile.setNickName(mHetNickName.getRowValue());
        profile.setInstId(instId);
        profile.setStudentType(studentType);

        showLoading();
        AccountManager accountManager = AccountManager.getInstance();
        CtListener callback = new CtListener(6) {
            @Override
            public void onError(String errorMessage) {
                EditProfileActivity.this.dismissLoading();
                DialogUtils.showAlertDialog(EditProfileActivity.this.activity, "提示", errorMessage);
            }

            @Override
            public void onSuccess() {
                EditProfileActivity.this.dismissLoading();
                EditProfileActivity.this.setResult(RESULT_OK, new Intent());
                EditProfileActivity.this.finish();
            }
        };
        // This line runs before the request is scheduled, so the cached profile holds the copy's
        // password whatever the outcome of the update.
        accountManager.usrProfile.setCyvavexPasswd(profile.getCyvavexPasswd());
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("headIcon", profile.getHeadIcon());
        params.put("nickName", profile.getNickName());
        params.put("instId", profile.getInstId());
        params.put("studentType", profile.getStudentType());
        params.put("cyvavexAccount", profile.getCyvavexAccount());
        accountManager.schedule(accountManager.getApi().updateUsrProfile(accountManager.buildBody(params)))
                .subscribe(new ReloadProfileCallback(accountManager, callback));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Only request code 1011 is handled; its data carries "instId" and "instName".
        if (requestCode == 1011) {
            if(data == null)
                return;
            // Without the extra, instId becomes 0 and the next submit shows the choose-school
            // prompt.
            instId = data.getLongExtra("instId", DEFAULT_VALUE);
            String instName = data.getStringExtra("instName");
            mHetInstName.setRowValue(instName);
        }
    }

    /**
     * hetInstName and hetInstType are bound here but have no case below, so their clicks end in
     * default; their text clicks go to the listeners set in init.
     */
    @OnClick({R.id.ivHeadIcon, R.id.hetInstName, R.id.hetInstType, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivHeadIcon:
                AlbumBuilder builder = EasyPhotos.createAlbum(this, true, GlideEngine.getInstance());
                // One picture; the camera shot is shared through the app's FileProvider.
                builder.setFileProviderAuthority(GlideEngine.fileProviderAuthority(this));
                // A single picture, with puzzle, clean menu and GIFs turned off; the pick is
                // handed to AvatarPickCallback with this activity.
                builder.setCount(1);
                builder.setPuzzleMenu(false);
                builder.setCleanMenu(false);
                builder.setGif(false);
                builder.start(new AvatarPickCallback(this));
                break;
            case R.id.btnSubmit:
                String errorMsg = "";
                // The nickname is not trimmed, so a row of spaces passes; the nickname is checked
                // before the school, so only the first problem is shown.
                if (mHetNickName.getRowValue().isEmpty()) {
                    errorMsg = "请输入用户昵称";
                } else if (instId <= 0) {
                    errorMsg = "请选择学校";
                }
                if (errorMsg.length() > 0) {
                    DialogUtils.showAlertDialog(activity, "提示", errorMsg);
                    return;
                }

                // The remote name comes from ByteCodec.toFileName on the local path with a "jpg"
                // extension, under the "HeadIcon" key. This branch leaves the loading view shown
                // and does not call saveProfile itself; UploadAvatarCallback receives the activity
                // and cosPath.
                if (headIconPath != null) {
                    String localPath = headIconPath.toString();
                    String remoteName = ByteCodec.toFileName(localPath, "jpg");
                    String cosPath = ResourceManager.getInstance().buildCosKey("HeadIcon", remoteName);

                    showLoading();
                    ResourceManager.getInstance().uploadFile(this, "HeadIcon", cosPath, localPath, new UploadAvatarCallback(this, cosPath));
                } else {
                    saveProfile();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Unlike onActivityResult, a missing "instId" here resets instId to 0, and the name row is
        // set even when "instName" is absent.
        instId = intent.getLongExtra("instId", 0);
        String instName = intent.getStringExtra("instName");
        mHetInstName.setRowValue(instName);

        String instTypeExtra = intent.getStringExtra("instType");
        // The school type changes only when the extra is present, so an intent carrying just a
        // school keeps the current type.
        if (instTypeExtra != null) {
            instType = intent.getStringExtra("instType");
            mHetInstType.setRowValue(InstBase.getInstTypeHint(instType));
        }
    }
}
