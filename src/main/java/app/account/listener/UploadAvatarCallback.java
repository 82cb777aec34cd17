/*
 * Completes an avatar upload for the profile editor: on failure the loading indicator is hidden
 * and the error is shown after an upload-failed prefix; on success the uploaded avatarUrl is
 * written into the profile, which is then saved.
 */
package app.account.listener;

import app.cloud.SecretCallback;

import app.util.DialogUtils;

import cool.welearn.xsz.page.account.EditProfileActivity;

public class UploadAvatarCallback extends SecretCallback {
    private final EditProfileActivity activity;
    private final String avatarUrl;

    public UploadAvatarCallback(EditProfileActivity activity, String avatarUrl) {
        this.activity = activity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onError(String error) {
        this.activity.dismissLoading();
        DialogUtils.showAlertDialog(this.activity.activity, "提示", "上传头像失败：" + error);
    }

    @Override
    public void onSuccess() {
        this.activity.dismissLoading();

        this.activity.profile.setHeadIcon(avatarUrl);
        this.activity.saveProfile();
    }
}
