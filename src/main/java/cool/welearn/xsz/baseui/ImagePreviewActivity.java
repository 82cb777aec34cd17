/*
 * Shows one image full screen. init reads the "url" extra from the starting intent and has Glide
 * load it into a zoomable PhotoView. The title bar's left button closes the screen through
 * BaseActivity.
 */
package cool.welearn.xsz.baseui;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class ImagePreviewActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;

    @BindView(R.id.photoView)
    public PhotoView mPhotoView;

    @Override
    public int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    public void init() {
        // The extra is read in init, which BaseActivity calls only after the views are bound, so
        // mPhotoView is already set.
        String imagePath = getIntent().getStringExtra("url");
        Glide.with(this).load(imagePath).into(mPhotoView);
    }
}
