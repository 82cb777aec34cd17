package cool.welearn.xsz.page.ct.base;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.baseui.ImagePreviewActivity;
import cool.welearn.xsz.model.ct.base.CtInfoBean;

import codec.ByteCodec;

import java.nio.file.Paths;
import java.util.ArrayList;

import ctpage.ImageCtInfoCallback;
import ctpage.ImageCtInfoRefreshCallback;
import ctpage.CtImageAdapter;

import p1.q_2;

import common.ToastUtil;
import common.AppEnv;
import app.coursetable.ct.CtManager;
import app.coursetable.ct.CtImageUploadCallback;
import app.cloud.ResourceManager;
import image.ImageUtils;
import app.bundle.TypedAction;
import app.util.DialogUtils;
import r4.d_2;

/**
 * Lists a course table's images, opens a preview for each, deletes through a confirm dialog and
 * adds new ones by picking a photo and uploading it.
 */
public class CtImageActivity extends BaseActivity implements d_2.c {
    public static final int DEFAULT_FLAG = 0;
    public long ctId;
    public CtInfoBean ctInfo;
    @BindView(R.id.ctImageList)
    public RecyclerView mRvImageList;

    public CtImageAdapter imageAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.ct_image_activity;
    }

    @Override
    public void init() {
        // 0 when the "ctId" extra is missing.
        this.ctId = getIntent().getLongExtra("ctId", 0);

        //列表
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvImageList.setLayoutManager(layoutManager);
        mRvImageList.setHasFixedSize(true);
        CtImageAdapter adapter = new CtImageAdapter();
        imageAdapter = adapter;
        adapter.q(mRvImageList);
        imageAdapter.t();
        mRvImageList.setAdapter(this.imageAdapter);
        imageAdapter.j = this;
        imageAdapter.H(createEmptyView(mRvImageList, "暂无课表图片"));
    }


    public void refreshImageList() {
        // ctInfo must be loaded before this is called.
        this.imageAdapter.J(ctInfo.getCtImgJson().getCtImgList());
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        // Reloaded on every resume, so an uploaded or deleted image shows on return.
        CtManager.getInstance().loadCt(ctId, new ImageCtInfoCallback(this));
    }

    @Override
    public void onRightClick(View view) {
        uc.a_2 pagerFactory = tc.a_2.a(this, true, ToastUtil.getInstance());
        // These are static fields, so the values stay set after this screen and carry into any
        // later picker use.
        zc.a_2.w = true;
        zc.a_2.v = AppEnv.getFileProvider();
        zc.a_2.E = true;
        zc.a_2.I = true;
        zc.a_2.x = true;
        pagerFactory.a(new q_2() {
            @Override
            public void d(ArrayList<Photo> resultPhotos, ArrayList<String> selectedPaths, boolean isOriginal) {
                // An empty result returns without uploading. Only the first photo is used if
                // several come back.
                if (resultPhotos.size() < 1) return;
                String filePath = Paths.get(resultPhotos.get(0).getAvailablePath()).toString();
                //文件处理
                String fileName = ByteCodec.encodeName(filePath, "jpg");
                releaseLoading();
                CtManager ctManager = CtManager.getInstance();
                ImageCtInfoRefreshCallback refreshCallback = new ImageCtInfoRefreshCallback(CtImageActivity.this);
                // The same key is both the upload target and the value given to the callback, so
                // the recorded key is the uploaded one.
                String cosKey = ResourceManager.getInstance().buildKey("CtImageFile", fileName);
                ResourceManager.getInstance().upload(CtImageActivity.this, "CtImageFile", cosKey, filePath,
                        new CtImageUploadCallback(ctManager, refreshCallback, ctId, cosKey));
            }
        });
    }

    @Override
    public void e(d_2 adapter, View view, int position) {
        // Image items are plain strings. The same string feeds both the preview URL and the delete
        // action.
        String itemCI = (String) adapter.x(position);
        int viewId = view.getId();
        switch (viewId) {
            case R.id.imageContent: {
                String url = ImageUtils.getImageUrl(itemCI);
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            }
            case R.id.deleteImage: {
                // Deletion is handed to the tip dialog with the image string and code 8 rather
                // than run here.
                TypedAction typedAction = new TypedAction(this, itemCI, 8);
                DialogUtils.showTipDialog(this, "确定删除？", typedAction);
                break;
            }
        }
    }

}
