package social;

import app.net.callback.ResultView;
import cool.welearn.xsz.model.friend.UsrPostResponse;
import net.ErrorObserver;

/**
 * Passes the post of a post reply to callback.showUsrPost (null when there is none), errors to
 * onError.
 */
public class PostObserver extends ErrorObserver {
    public final ResultView callback;

    public PostObserver(PageManager manager, ResultView callback) {
        this.callback = callback;
    }

    @Override
    public void handleSuccess(Object response) {
        this.callback.showUsrPost(((UsrPostResponse) response).getPost());
    }

    @Override
    public void showError(String msg) {
        this.callback.onError(msg);
    }
}
