package listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.kongzue.dialogx.dialogs.MessageDialog;

import app.util.DialogUtils;

import cool.welearn.xsz.model.biz.BizSummaryResponse;
import cool.welearn.xsz.model.biz.UpdateAppBean;
import cool.welearn.xsz.page.mine.SetActivity;

import toast.ToastUtil;

/**
 * Shows the result of the version check on the settings page: the newer version's notes with a
 * button that opens its download (the app market or the home page's APK), or "已是最新版本".
 */
public class CheckVersionView {
    public final SetActivity activity;

    public CheckVersionView(SetActivity activity) {
        this.activity = activity;
    }

    public void onBizSummary(BizSummaryResponse response) {
        activity.dismissLoading();
        UpdateAppBean update;
        if (response.isForceUpdate()) {
            update = response.getForceUpdate();
        } else if (response.isHintUpdate()) {
            update = response.getHintUpdate();
        } else {
            ToastUtil.show("已是最新版本");
            return;
        }
        final UpdateAppBean target = update;
        new MessageDialog(target.getTitle(), target.getContent(), "立即更新", "以后再说")
                .setOkButton((dialog, v) -> {
                    openDownload(target);
                    return false;
                })
                .show();
    }

    public void onError(String msg) {
        activity.dismissLoading();
        DialogUtils.showAlertDialog(activity, "提示", msg);
    }

    /**
     * The market page when the update comes through the app stores, else the APK address the
     * server gave.
     */
    public void openDownload(UpdateAppBean update) {
        Uri uri;
        if (update.updateFrom_AppStore() || update.getHomeApkUrl().isEmpty()) {
            uri = Uri.parse("market://details?id=" + activity.getPackageName());
        } else {
            uri = Uri.parse(update.getHomeApkUrl());
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("未找到可以打开下载的应用");
        }
    }
}
