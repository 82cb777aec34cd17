package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import app.coursetable.ct.CtManager;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.set.CtSetBean;

import image.FileProviderHelper;
import image.ImageLoaderEngine;

import setct.SetCtBgColorListener;
import setct.SetCtImageChooseCallback;

import app.base.BaseFragment;

import app.util.DialogUtils;

import app.init2.ApplicationHolder;
import config.AppConfig;
import cache.PageCache;
import navigator.PageNavigator;

/**
 * Settings tab for the timetable background: default, pure color or image. Like the text size tab,
 * it edits CtManager's shared CtSetBean in place.
 */
public class SetCtBgFragment extends BaseFragment {

    @BindView
    public ImageView mBgDefaultUncheck;
    @BindView
    public ImageView mBgDefaultCheck;

    @BindView
    public ImageView mBgColorUncheck;
    @BindView
    public ImageView mBgColorCheck;

    @BindView
    public ImageView mBgImageUncheck;
    @BindView
    public ImageView mBgImageCheck;

    public SetCtUiActivity uiActivity;
    public CtSetBean ctSet;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_ui_activity_bg;
    }

    @Override
    public void initView() {
        uiActivity = (SetCtUiActivity) getActivity();
        ctSet = CtManager.getInstance().ctInfo.getCtSet();
    }

    /**
     * Exactly one of each check or uncheck pair is shown per option. INVISIBLE keeps the row
     * layout fixed.
     */
    public void refreshCheckState() {
        mBgDefaultCheck.setVisibility(ctSet.getBackground().isBgDefault() ? View.VISIBLE : View.INVISIBLE);
        mBgDefaultUncheck.setVisibility(ctSet.getBackground().isBgDefault() ? View.INVISIBLE : View.VISIBLE);
        mBgColorCheck.setVisibility(ctSet.getBackground().isBgPureColor() ? View.VISIBLE : View.INVISIBLE);
        mBgColorUncheck.setVisibility(ctSet.getBackground().isBgPureColor() ? View.INVISIBLE : View.VISIBLE);
        mBgImageCheck.setVisibility(ctSet.getBackground().isBgImage() ? View.VISIBLE : View.INVISIBLE);
        mBgImageUncheck.setVisibility(ctSet.getBackground().isBgImage() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on resume so the state is current after returning from the image picker or the
        // color dialog.
        refreshCheckState();
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bg_default:
                // Switching to default also clears the upload flag, so a previously chosen image
                // is not uploaded.
                ctSet.getBackground().setBgDefault();
                // 不上传图片
                ctSet.getBackground().setNeedUploadImage(false);
                refreshCheckState();
                // 刷新预览区域
                uiActivity.previewFragment.refreshPreview();
                break;
            case R.id.bg_color:
                // Nothing changes here; the listener receives the chosen color.
                DialogUtils.showColorPicker(uiActivity, new SetCtBgColorListener(this));
                break;
            case R.id.bg_image:
                // 配置选图参数后打开选图页面
                ImageLoaderEngine engine = ImageLoaderEngine.getInstance();
                // Only filled in when still unset, so an existing application reference is never
                // replaced.
                if (ApplicationHolder.application == null) {
                    ApplicationHolder.application = requireActivity().getApplication();
                }
                if (AppConfig.imageEngine != engine) {
                    AppConfig.imageEngine = engine;
                }
                // The picker keeps global static state. Cached pages and the old navigator are
                // dropped so a previous session does not leak into this one.
                PageCache.entries.clear();
                // reset must come before the options below, or it would wipe them.
                AppConfig.reset();
                PageNavigator.instance = null;
                // The new navigator is created with this fragment and the argument 3.
                PageNavigator navigator = PageNavigator.instance = new PageNavigator(this, 3);
                AppConfig.showCamera = true;
                AppConfig.fileProviderAuthority = FileProviderHelper.getAuthority();
                AppConfig.showOriginal = true;
                AppConfig.showGif = true;
                AppConfig.onlyStartCamera = true;
                // The chosen image comes back through SetCtImageChooseCallback.
                navigator.open(new SetCtImageChooseCallback(this));
                break;
        }
    }

}
