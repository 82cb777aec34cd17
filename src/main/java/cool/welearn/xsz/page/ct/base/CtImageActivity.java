/*
 * Lists the images attached to one course table and lets the user add or remove them. onResume
 * loads the table by the ctId extra through CtManager with an ImageCtInfoCallback, and
 * refreshImageList feeds the table's image list into CtImageAdapter. The toolbar's right button
 * picks or shoots one photo and uploads it under the CtImageFile category with ResourceManager.
 * The key goes to a CtImageUploadCallback together with a refresh callback. Row buttons preview an
 * image or open a delete confirmation.
 */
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

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;

import toast.ToastUtil;
import photo.GlideEngine;
import app.coursetable.ct.CtManager;
import app.coursetable.ct.CtImageUploadCallback;
import app.cloud.ResourceManager;
import picker.PickerDialogs;
import app.bundle.TypedAction;
import app.util.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CtImageActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public static final int DEFAULT_FLAG = 0;
    public long ctId;
    /**
     * Not assigned in this class; refreshImageList reads it, so it must be set before that call.
     */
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
        this.ctId = getIntent().getLongExtra("ctId", 0);

        //列表
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvImageList.setLayoutManager(layoutManager);
        // Changes to the rows do not resize the RecyclerView itself, so setHasFixedSize lets it
        // skip that layout pass.
        mRvImageList.setHasFixedSize(true);
        CtImageAdapter adapter = new CtImageAdapter();
        imageAdapter = adapter;
        adapter.bindToRecyclerView(mRvImageList);
        imageAdapter.disableLoadMoreIfNotFullPage();
        mRvImageList.setAdapter(this.imageAdapter);
        imageAdapter.setOnItemChildClickListener(this);
        imageAdapter.setEmptyView(createEmptyView(mRvImageList, "暂无课表图片"));
    }


    public void refreshImageList() {
        // The adapter receives the bean's list directly, not a copy.
        this.imageAdapter.setNewData(ctInfo.getCtImgJson().getCtImgList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so an image list changed elsewhere is current when the page
        // comes back.
        showLoading();
        CtManager.getInstance().loadCt(ctId, new ImageCtInfoCallback(this));
    }

    @Override
    public void onRightClick(View view) {
        // The true flag turns on the camera entry in the album.
        AlbumBuilder albumBuilder = EasyPhotos.createAlbum(this, true, GlideEngine.getInstance());
        // One picture; a camera shot is shared through the app's FileProvider.
        albumBuilder.setFileProviderAuthority(GlideEngine.fileProviderAuthority(this));
        albumBuilder.setCount(1);
        albumBuilder.start(new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> selectedPaths, boolean isOriginal) {
                // An empty result, such as the user backing out, ends here without an upload.
                if (resultPhotos.size() < 1) return;
                // The chosen photo's path, passed through Paths, is both the upload source and the
                // input for the file name.
                String filePath = Paths.get(resultPhotos.get(0).getAvailablePath()).toString();
                //文件处理
                String fileName = ByteCodec.toFileName(filePath, "jpg");
                // Uncancellable, so the user cannot dismiss the loading state while the upload and
                // the following table update run.
                showUncancellableLoading();
                CtManager ctManager = CtManager.getInstance();
                ImageCtInfoRefreshCallback refreshCallback = new ImageCtInfoRefreshCallback(CtImageActivity.this);
                // The same key goes into the upload and into CtImageUploadCallback, so the stored
                // object and the key handed to CtManager match.
                String cosKey = ResourceManager.getInstance().buildCosKeyWithHost("CtImageFile", fileName);
                ResourceManager.getInstance().uploadFile(CtImageActivity.this, "CtImageFile", cosKey, filePath,
                        new CtImageUploadCallback(ctManager, refreshCallback, ctId, cosKey));
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows hold image path strings, the same values used for the preview URL and the delete
        // action.
        String imagePath = (String) adapter.getItem(position);
        int viewId = view.getId();
        switch (viewId) {
            case R.id.imageContent: {
                // The stored path is turned into a full URL before it goes to the preview page.
                String url = PickerDialogs.getFileUrl(imagePath);
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            }
            case R.id.deleteImage: {
                TypedAction typedAction = new TypedAction(this, imagePath, 8);
                DialogUtils.showTipDialog(this, "确定删除？", typedAction);
                break;
            }
        }
    }

}
