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
 * One listener serves several dialogs. switch_field picks the branch, and this_field must be that
 * branch's owner type or the cast throws.
 */
public final class DialogClickListener implements OnDialogButtonClickListener {
    public final int switch_field;
    public final Object this_field;

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        switch (this.switch_field) {
            // Case 0 needs mJwResponse to be set already, as the cyvavex callbacks do. It then runs
            // the download script in the import web view.
            case 0:
                QualeVikActivity qualeVikActivity = (QualeVikActivity) this.this_field;
                MessageDialog dialog = (MessageDialog) baseDialog;
                WebViewHolder webViewHolder = qualeVikActivity.webController;
                String downloadHtmlJs = qualeVikActivity.jwResponse.getDownloadHtmlJs();
                webViewHolder.webView.loadUrl(downloadHtmlJs);
                return false;
            // Case 1 is the same download-script step for grade import, run through the page's
            // WebHelper.
            case 1:
                PrinoMexActivity prinoMexActivity = (PrinoMexActivity) this.this_field;
                MessageDialog dialog2 = (MessageDialog) baseDialog;
                WebHelper webHelper = prinoMexActivity.webHelper;
                String downloadHtmlJs2 = prinoMexActivity.jwResponse.getDownloadHtmlJs();
                webHelper.webView.loadUrl(downloadHtmlJs2);
                return false;
            // Case 2 shows loading before the purchase request. The order result reaches the page
            // through PaperBuyCallback.
            case 2:
                PaperContentActivity paperActivity = (PaperContentActivity) this.this_field;
                MessageDialog messageDialog = (MessageDialog) baseDialog;
                paperActivity.showLoading();
                ApiManager apiManager = ApiManager.getInstance();
                long paperId = paperActivity.paperId;
                PaperBuyCallback paperBuyCallback = new PaperBuyCallback(paperActivity);
                apiManager.schedule(apiManager.getApi().createPaperBuyOrder(paperId)).subscribe(new PaperBuyOrderCallback(apiManager, paperBuyCallback));
                return false;
            // Case 3 and the default branch do the same WeChat binding check and differ only in
            // the postId of the path.
            case 3:
                FriendFragment friendFragment = (FriendFragment) this.this_field;
                MessageDialog dialog3 = (MessageDialog) baseDialog;
                // This only asserts that the singleton exists; a null result throws
                // NullPointerException here.
                Objects.requireNonNull(PageManager.getInstance());
                WeChatManager.getInstance().checkWeChatBinding(friendFragment.host, "pkgTeam/page/Inst/PostDetail/PostDetail?postId=50");
                return false;
            // Any switch value outside 0–3 lands here, so this_field must then be a HomeSheet.
            default:
                HomeSheet homeSheet = (HomeSheet) this.this_field;
                MessageDialog dialog4 = (MessageDialog) baseDialog;
                Objects.requireNonNull(CtManager.getInstance());
                WeChatManager.getInstance().checkWeChatBinding(homeSheet.context, "pkgTeam/page/Inst/PostDetail/PostDetail?postId=51");
                return false;
        }
    }

    public DialogClickListener(Object obj, int i) {
        this.switch_field = i;
        this.this_field = obj;
    }
}
