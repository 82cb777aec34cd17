package callback;

import android.os.Handler;
import android.os.Looper;

import app.util.DialogUtils;

import cool.welearn.xsz.model.help.PraiseAppInfoResponse;
import cool.welearn.xsz.page.tab.me.MineFragment;

/**
 * Result of the praise-the-app query the mine tab makes until it succeeds once: when the server
 * invites this user to rate the app, the rating prompt appears five seconds later.
 */
public class PraiseViewCallback extends BaseCallback<PraiseAppInfoResponse> {
    public static final long PROMPT_DELAY_MS = 5000;

    public final MineFragment fragment;

    public PraiseViewCallback(MineFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public void showPraiseAppInfo(PraiseAppInfoResponse response) {
        fragment.dismissLoading();
        MineFragment.dataLoaded = true;
        if (response.isAlreadyPraise() || !response.isInviteUsrToPraise()) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The user may have left the tab in the meantime.
            if (fragment.isAdded() && fragment.getContext() != null) {
                DialogUtils.showPraiseDialog(fragment.getContext());
            }
        }, PROMPT_DELAY_MS);
    }

    @Override
    public void onError(String msg) {
        fragment.dismissLoading();
    }
}
