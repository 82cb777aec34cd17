/*
 * Finishes the group widget's load once the post's media file is present locally. On success it
 * draws the owner's current post and friend on every widget. On failure it logs the file's path
 * and draws nothing.
 */
package friend.widget;

import android.util.Log;

import app.cloud.SecretCallback;
import app.timetable.ParseUtils;

public class GroupMediaDownloadCallback extends SecretCallback {
    public final GroupPostUpdater owner;

    public GroupMediaDownloadCallback(final GroupPostUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        Log.i("d", ParseUtils.newBuilderFrom("download success: ")
                .append(this.owner.postBean.getResFileBean().getCosPath()).toString());
        this.owner.viewRenderer.updateWidgetViews(this.owner.postBean, this.owner.friendBean);
    }

    @Override
    public void onError(String msg) {
        Log.e("d", ParseUtils.newBuilderFrom("download error: ")
                .append(this.owner.postBean.getResFileBean().getCosPath()).toString());
    }
}
