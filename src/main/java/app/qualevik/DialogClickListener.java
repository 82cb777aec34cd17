/*
 * Handles button clicks for several MessageDialog prompts, each bound to one owner screen. Cases 0
 * and 1 run a download script in the owner's web view. Case 2 shows loading and schedules a paper
 * purchase order request. The remaining cases call checkWeChatBinding with a post path, using a
 * fragment's host or a sheet's context. onClick returns false from every branch.
 */
package app.qualevik;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import app.net.callback2.ApiManager;
import app.net.callback2.PaperBuyOrderCallback;
import app.coursetable.ct.CtManager;
import cool.welearn.xsz.page.ct.imports.QualeVikActivity;
import cool.welearn.xsz.page.grade.imports.PrinoMexActivity;
import cool.welearn.xsz.page.paper.view.PaperContentActivity;
import cool.welearn.xsz.page.tab.friend.FriendFragment;
import cool.welearn.xsz.page.tab.home.HomeSheet;
import prinomex.WebHelper;
import social.PageManager;
import app.paper.PaperBuyCallback;
import app.wechat.WeChatManager;

import java.util.Objects;

/**
 * One listener serves several dialogs. kind picks the branch, and owner must be that
 * branch's owner type or the cast throws.
 */
public final class DialogClickListener implements OnDialogButtonClickListener {
    /**
     * Picks the switch branch; the constructor sets it once and nothing changes it afterward.
     */
    public final int kind;
    /**
     * Typed as Object because each branch casts it to a different screen type.
     */
    public final Object owner;

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        switch (this.kind) {
            // Case 0 needs jwResponse to be set already, as the cyvavex callbacks do. It then runs
            // the download script in the import web view.
            case 0:
                QualeVikActivity qualeVikActivity = (QualeVikActivity) this.owner;
                MessageDialog dialog = (MessageDialog) baseDialog;
                WebViewHolder webViewHolder = qualeVikActivity.webController;
                String downloadHtmlJs = qualeVikActivity.jwResponse.getDownloadHtmlJs();
                webViewHolder.webView.loadUrl(downloadHtmlJs);
                return false;
            case 1:
                // Mirrors case 0 for PrinoMexActivity: the script comes from its jwResponse and is
                // loaded through its WebHelper.
                PrinoMexActivity prinoMexActivity = (PrinoMexActivity) this.owner;
                MessageDialog dialog2 = (MessageDialog) baseDialog;
                WebHelper webHelper = prinoMexActivity.webHelper;
                String downloadHtmlJs2 = prinoMexActivity.jwResponse.getDownloadHtmlJs();
                webHelper.webView.loadUrl(downloadHtmlJs2);
                return false;
            case 2:
                PaperContentActivity paperActivity = (PaperContentActivity) this.owner;
                MessageDialog messageDialog = (MessageDialog) baseDialog;
                // Loading is shown before the request is scheduled. PaperBuyCallback is built on
                // the same activity and wrapped by PaperBuyOrderCallback, which observes the
                // request.
                paperActivity.showLoading();
                ApiManager apiManager = ApiManager.getInstance();
                // paperId is read when the button is clicked, not when the listener is built.
                long paperId = paperActivity.paperId;
                PaperBuyCallback paperBuyCallback = new PaperBuyCallback(paperActivity);
                apiManager.schedule(apiManager.getApi().createPaperBuyOrder(paperId)).subscribe(new PaperBuyOrderCallback(apiManager, paperBuyCallback));
                return false;
            case 3:
                FriendFragment friendFragment = (FriendFragment) this.owner;
                MessageDialog dialog3 = (MessageDialog) baseDialog;
                // requireNonNull throws NullPointerException if getInstance returns null, which
                // stops the binding check from running. The returned value is not used otherwise.
                Objects.requireNonNull(PageManager.getInstance());
                // Case 3 and the default branch differ only in where the context comes from and in
                // the postId in the path: 50 here, 51 there.
                WeChatManager.getInstance().checkWeChatBinding(friendFragment.host, "pkgTeam/page/Inst/PostDetail/PostDetail?postId=50");
                return false;
            // Any switch value outside 0–3 lands here, so owner must then be a HomeSheet.
            default:
                HomeSheet homeSheet = (HomeSheet) this.owner;
                MessageDialog dialog4 = (MessageDialog) baseDialog;
                // Performs the same null check as case 3, here against CtManager.
                Objects.requireNonNull(CtManager.getInstance());
                WeChatManager.getInstance().checkWeChatBinding(homeSheet.context, "pkgTeam/page/Inst/PostDetail/PostDetail?postId=51");
                return false;
        }
    }

    public DialogClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
