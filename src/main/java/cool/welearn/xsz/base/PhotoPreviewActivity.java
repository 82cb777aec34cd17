/*
 * Screen that shows one image in a PhotoView, taking the image URL from the launching intent's
 * "intent_url" extra and handing it to StringUtils.showImage; it uses no presenter.
 */
package cool.welearn.xsz.base;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;

import e.a.a.c.BaseActivity;
import e.a.a.c.BasePresenter;
import e.a.a.e.StringUtils;

public class PhotoPreviewActivity extends BaseActivity {

    /**
     * Assigned by PhotoPreviewActivity_ViewBinding from the photoView id in the layout.
     */
    @BindView(R.id.photoView)
    public PhotoView mPhotoView;

    public static final int DEFAULT_INT = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_photo;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null: this screen uses no presenter.
        return null;
    }

    @Override
    public void loadImage() {
        String url = getIntent().getStringExtra("intent_url");
        StringUtils.showImage(this, url, mPhotoView);
    }
}
