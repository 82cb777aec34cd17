/*
 * Lists the alternative addresses from jwResponse's URL data in a RecyclerView. Tapping one
 * records it as the chosen URL in jwResponse, loads it in the shared WebView and closes the
 * dialog. Because the choice is stored in the shared CtJwResponse, anything that later reads it,
 * such as the back-home action of the net-format dialog, follows this choice.
 */
package cool.welearn.xsz.page.ct.imports;

import app.timetable.ParseUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.model.ct.cyvavex.CtJwResponse;
import cool.welearn.xsz.model.cyvavex.CyvavexUrlBean;

import app.schedule.ui.ListItemAdapter;

import app.qualevik.WebViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class QualeVikFaq_PasswdError extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.cyvavexUrlList)
    public RecyclerView mRvCyvavexUrlList;

    public ListItemAdapter adapter;
    public WebViewHolder webViewHolder;
    public CtJwResponse jwResponse;

    public QualeVikFaq_PasswdError(Context context, WebViewHolder webViewHolder, CtJwResponse jwResponse) {
        super(context);
        this.webViewHolder = webViewHolder;
        this.jwResponse = jwResponse;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ct_import_faq_passwd_error;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A vertical linear layout manager is set on the list before the adapter is created and
        // attached.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRvCyvavexUrlList.setLayoutManager(manager);

        adapter = ParseUtils.createFixedSizeGridAdapter(mRvCyvavexUrlList, true, 3);
        adapter.bindToRecyclerView(mRvCyvavexUrlList);
        adapter.disableLoadMoreIfNotFullPage();
        // The raw List cast passes the URL beans to the adapter as they are. The same list is
        // indexed again in onItemClick, so both must stay the same list.
        adapter.setNewData((List) jwResponse.getCyvavexUrlJson().getUrlList());
        // The dialog itself handles row taps, through onItemClick below.
        adapter.setOnItemClickListener(this);
        mRvCyvavexUrlList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adp, View view, int position) {
        // position comes from the adapter. It matches only while the list returned here is the one
        // passed to setNewData.
        CyvavexUrlBean cyvavexUrlBean = jwResponse.getCyvavexUrlJson().getUrlList().get(position);
        String targetUrl = cyvavexUrlBean.getUrlLink();
        // Storing the choice lets the "back home" button in QualeVikFaq_NetFormatError return to
        // this URL.
        jwResponse.setChosenCyvavexUrl(targetUrl);
        webViewHolder.webView.loadUrl(targetUrl);
        this.dismiss();
    }
}
