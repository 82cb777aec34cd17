/*
 * Draws one post on the single-post widgets once its media file is present locally. It finds the
 * widget updater and the friend in the owner's maps by the post's user id. A failed download is
 * only logged with the file's path, so those widgets are not redrawn.
 */
package friend.widget;

import android.util.Log;

import app.cloud.SecretCallback;
import app.timetable.ParseUtils;
import cool.welearn.xsz.model.friend.UsrPostBean;

public class SinglePostMediaDownloadCallback extends SecretCallback {
    public final SinglePostWidgetUpdater owner;
    public final UsrPostBean post;

    public SinglePostMediaDownloadCallback(final SinglePostWidgetUpdater owner, final UsrPostBean post) {
        this.owner = owner;
        this.post = post;
    }

    @Override
    public void onSuccess() {
        Log.i("i", ParseUtils.newBuilderFrom("download success: ")
                .append(this.post.getResFileBean().getCosPath()).toString());
        this.owner.updaters.get(this.post.getUsrId()).updateViews(this.owner.friendsById.get(this.post.getUsrId()), this.post);
    }

    @Override
    public void onError(String msg) {
        Log.e("i", ParseUtils.newBuilderFrom("download error: ")
                .append(this.post.getResFileBean().getCosPath()).toString());
    }
}
