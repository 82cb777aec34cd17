/*
 * Dialog that lists the config's known URLs in a RecyclerView; tapping one updates the shared
 * config, loads the link in the shared WebView and closes the dialog. The constructor only stores
 * the shared holder and config. The list is set up in onCreate after super.onCreate, and the click
 * handler looks up the same list by position.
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

/**
 * Lists the known cyvavex URLs; picking one makes it the chosen URL on the shared jwResponse and
 * loads it in the shared WebView.
 */
public class QualeVikFaq_NetCantOpen extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.cyvavexUrlList)
    public RecyclerView mRvCyvavexUrlList;

    public WebViewHolder webController;
    public CtJwResponse jwResponse;
    public ListItemAdapter urlAdapter;
    public QualeVikFaq_NetCantOpen(Context context, WebViewHolder webController, CtJwResponse jwResponse) {
        super(context);
        this.webController = webController;
        this.jwResponse = jwResponse;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ct_import_faq_net_cant_open;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvCyvavexUrlList.setLayoutManager(layoutManager);

        // adapter
        urlAdapter = ParseUtils.createFixedSizeGridAdapter(mRvCyvavexUrlList, true,3);
        urlAdapter.bindToRecyclerView(mRvCyvavexUrlList);
        urlAdapter.disableLoadMoreIfNotFullPage();
        // The raw List cast hands the URL beans to the adapter, and onItemClick indexes that same
        // list from jwResponse.
        urlAdapter.setNewData((List) jwResponse.getCyvavexUrlJson().getUrlList());
        urlAdapter.setOnItemClickListener(this);
        mRvCyvavexUrlList.setAdapter(urlAdapter);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the list in jwResponse, so that list must not change while the
        // dialog is open; for example, tapping the third row picks getUrlList().get(2).
        CyvavexUrlBean cyvavexUrl = jwResponse.getCyvavexUrlJson().getUrlList().get(position);
        String cyvavexUrlLink = cyvavexUrl.getUrlLink();

        // Because jwResponse is shared, later reads of the chosen URL, including the one sent with
        // a client import, get this link.
        jwResponse.setChosenCyvavexUrl(cyvavexUrlLink);
        webController.webView.loadUrl(cyvavexUrlLink);
        dismiss();
    }

}
