/*
 * Handles the photo-picker result for the profile editor: the first selected photo's available
 * path becomes the activity's headIconPath and is shown at once in the mHeadIcon preview.
 */
package app.account.listener;

import android.net.Uri;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import cool.welearn.xsz.page.account.EditProfileActivity;

import java.nio.file.Paths;
import java.util.ArrayList;

import com.huantansheng.easyphotos.callback.SelectCallback;

public class AvatarPickCallback extends SelectCallback {
    private final EditProfileActivity activity;


    public AvatarPickCallback(EditProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean selectedOriginal) {
        // An empty selection returns early, leaving the earlier path and preview; when several
        // photos come back only the first is used.
        if (photos.size() < 1) {
            return;
        }
        final Photo photo = photos.get(0);
        this.activity.headIconPath = Paths.get(photo.getAvailablePath());

        this.activity.mHeadIcon.setImageURI(Uri.fromFile(this.activity.headIconPath.toFile()));
    }
}
