/*
 * Takes the first photo from the picker and makes its path the course table background, marked for
 * upload. It then refreshes the fragment's check state and the preview title.
 */
package setct;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import cool.welearn.xsz.page.ct.set.ui.SetCtBgFragment;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import com.huantansheng.easyphotos.callback.SelectCallback;

public class SetCtImageChooseCallback extends SelectCallback {
    public final SetCtBgFragment fragment;

    public SetCtImageChooseCallback(SetCtBgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ArrayList<Photo> select, ArrayList<String> originPath, boolean isOriginPhoto) {
        // An empty selection returns early and leaves the background unchanged.
        if(select.size()<1){
            return;
        }

        SetCtBgFragment f = this.fragment;
        // Only the first selected photo is used; any others are ignored.
        Path imageChoosePath = Paths.get(select.get(0).getAvailablePath());
        f.ctSet.getBackground().setImageLocalPath(imageChoosePath);
        // The flag marks the local file to be uploaded; SetCtUploadCallback clears it once the
        // remote path comes back.
        f.ctSet.getBackground().setNeedUploadImage(true);
        f.refreshCheckState();
        f.uiActivity.previewFragment.updateTitle();

    }
}
