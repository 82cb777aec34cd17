/*
 * Lets the user choose the table background: the default, a plain color or an image. The settings
 * bean comes from CtManager, and refreshCheckState shows one icon of each pair according to it.
 * Choosing default changes the bean at once and redraws the preview. Choosing color or image only
 * opens a chooser whose result goes to SetCtBgColorListener or SetCtImageChooseCallback, each
 * holding this fragment. onResume refreshes the icons, and initView must run before it.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import app.coursetable.ct.CtManager;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.set.CtSetBean;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;

import photo.GlideEngine;

import setct.SetCtBgColorListener;
import setct.SetCtImageChooseCallback;

import app.base.BaseFragment;

import app.util.DialogUtils;


public class SetCtBgFragment extends BaseFragment {

    @BindView(R.id.bg_default_uncheck)
    public ImageView mBgDefaultUncheck;
    @BindView(R.id.bg_default_check)
    public ImageView mBgDefaultCheck;

    @BindView(R.id.bg_color_uncheck)
    public ImageView mBgColorUncheck;
    @BindView(R.id.bg_color_check)
    public ImageView mBgColorCheck;

    @BindView(R.id.bg_image_uncheck)
    public ImageView mBgImageUncheck;
    @BindView(R.id.bg_image_check)
    public ImageView mBgImageCheck;

    /**
     * Cast from getActivity() in initView; the click code reaches previewFragment through it.
     */
    public SetCtUiActivity uiActivity;
    /**
     * Background settings are read and written through ctSet.getBackground().
     */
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
     * For each mode one icon of the pair is VISIBLE; for example, when isBgImage() is true,
     * image-check shows and image-uncheck is hidden, while INVISIBLE keeps layout space.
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
        refreshCheckState();
    }

    @OnClick({R.id.bg_default, R.id.bg_color, R.id.bg_image})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bg_default:
                // Default also turns off the image-upload flag in the branch below.
                ctSet.getBackground().setBgDefault();
                // 不上传图片
                ctSet.getBackground().setNeedUploadImage(false);
                // Only this branch refreshes the icons itself; the other two change nothing before
                // their chooser returns.
                refreshCheckState();
                // 刷新预览区域
                uiActivity.previewFragment.updateTitle();
                break;
            case R.id.bg_color:
                // The color picker is anchored on the host activity, and its result goes to a
                // listener holding this fragment.
                DialogUtils.showColorPicker(uiActivity, new SetCtBgColorListener(this));
                break;
            case R.id.bg_image:
                // 配置选图参数后打开选图页面
                AlbumBuilder builder = EasyPhotos.createAlbum(requireActivity(), true, GlideEngine.getInstance());
                // The album uses GlideEngine's FileProvider authority for this activity.
                builder.setFileProviderAuthority(GlideEngine.fileProviderAuthority(requireActivity()));
                builder.setGif(true);
                // The chosen image is delivered to SetCtImageChooseCallback, which holds this
                // fragment.
                builder.start(new SetCtImageChooseCallback(this));
                break;
        }
    }

}
