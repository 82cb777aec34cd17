/*
 * Edits the display settings of the current course table held by CtManager and saves them. init
 * takes the shared CtInfoBean, calls bakCtSet on it, and finds the preview fragment; child
 * fragments edit the same CtSetBean in place and refresh that preview. Saving uploads a background
 * image first when the background says one is needed, otherwise it sends the settings straight
 * away with modifyCtSet. Back and the back button both go through a confirm dialog instead of
 * closing directly.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.bundle.ActionDispatcher;

import app.cloud.ResourceManager;

import app.coursetable.ct.CtListSaveCallback;
import app.coursetable.ct.CtListener;
import app.coursetable.ct.CtManager;
import app.coursetable.ct.ImageUploadCallback;

import app.playback.UiEventHandler;

import app.util.DialogUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.ct.base.CtInfoBean;
import cool.welearn.xsz.model.ct.set.BackgroundBean;
import cool.welearn.xsz.model.ct.set.CtSetBean;
import cool.welearn.xsz.page.tab.ct.CtFragmentPreview;

import codec.ByteCodec;

import java.util.TreeMap;

import setct.SetCtUploadCallback;

/**
 * 「设置」-「界面设置」页面
 */
public class SetCtUiActivity extends BaseActivity {
    @BindView(R.id.previewLayout)
    public LinearLayout mPreviewLayout;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_ui_activity;
    }

    @Override
    public void init() {
        // The same CtInfoBean object is read by the option fragments through CtManager, so their
        // edits show up here without copying.
        ctInfo = CtManager.getInstance().ctInfo;
        ctInfo.bakCtSet();
        // Looked up by its fragment id in the layout; onResume and the option fragments use it, so
        // it must be found before either runs.
        previewFragment = (CtFragmentPreview) getSupportFragmentManager().findFragmentById(R.id.ct_fragment_preview);
    }

    public final void uploadBackgroundAndSave() {
        // Two paths: an image that needs uploading goes to cloud storage first, otherwise the
        // settings are saved at once.
        if (ctInfo.getCtSet().getBackground().isNeedUploadImage()) {
            BackgroundBean backgroundBean = ctInfo.getCtSet().getBackground();
            //上传图片
            //文件扩展名
            String fileType = "jpg";
            // The stored local path is turned into a file name for the storage key by ByteCodec
            // with a fixed "jpg" extension.
            String localPath = backgroundBean.getImageLocalPath().toString();
            String cosPath = ByteCodec.toFileName(localPath, fileType);
            showUncancellableLoading();
            CtManager ctManager = CtManager.getInstance();
            SetCtUploadCallback uploadCallback = new SetCtUploadCallback(this, backgroundBean);
            // The object key combines the "CtBgImageFile" category with the generated name; it is
            // passed to the upload and to the ImageUploadCallback.
            String objectKey = ResourceManager.getInstance().buildCosKeyWithHost("CtBgImageFile", cosPath);
            // The loading state shown above is left to the callbacks, since this branch does not
            // call saveCtSet itself.
            ResourceManager.getInstance().uploadFile(this, "CtBgImageFile", objectKey, localPath, new ImageUploadCallback(ctManager, uploadCallback, objectKey));
        } else {
            saveCtSet();
            return;
        }

    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour so the page does not close without the save prompt.
        confirmExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page redraws the preview title from the current settings.
        previewFragment.updateTitle();
    }

    /**
     * Both buttons share one handler and are told apart by view id.
     */
    @OnClick({R.id.btnBack, R.id.btnSave})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnBack) {
            confirmExit();
        } else if (viewId == R.id.btnSave) {
            uploadBackgroundAndSave();
        }
    }

    //确认是否退出
    public final void confirmExit() {
        // The dialog offers exit and save, with UiEventHandler and ActionDispatcher instances as
        // the two button handlers.
        DialogUtils.showCustomDialog(activity, "提示", "需要保存您的设置吗？", "退出", "保存", new UiEventHandler(this, 16), new ActionDispatcher(this, 17));
    }

    public final void saveCtSet() {
        showUncancellableLoading();
        CtManager ctManager = CtManager.getInstance();
        // Id and settings are read from the shared ctInfo at call time, so they include every edit
        // made by the fragments.
        long ctId = ctInfo.getCtId();
        CtSetBean ctSet = ctInfo.getCtSet();
        // Success closes the page; an error keeps it open and shows the message.
        CtListener ctListener = new CtListener(0) {
            @Override
            public void onCtInfo(CtInfoBean ctInfo) {
                SetCtUiActivity.this.stopLoading();
                SetCtUiActivity.this.finish();
            }

            @Override
            public void onError(String error) {
                SetCtUiActivity.this.stopLoading();
                DialogUtils.showAlertDialog(SetCtUiActivity.this.activity, "提示", error);
            }
        };
        TreeMap map = new TreeMap<>();
        map.put("ctId", ctId);
        map.put("ctSet", ctSet);
        // Result goes to a CtListSaveCallback built from the manager and the listener above.
        ctManager.schedule(ctManager.getApi().modifyCtSet(ctManager.buildBody(map))).subscribe(new CtListSaveCallback(ctManager, ctListener));
    }

    public CtInfoBean ctInfo;
    public CtFragmentPreview previewFragment;
}
