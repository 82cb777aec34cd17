/*
 * Shows a help dialog for a password error. It lists the other addresses from jwResponse's URL
 * list and lets the user switch to one. onCreate builds a vertical list with a MultiTypeAdapter
 * fed by that URL list and registers the dialog as its item click listener. onItemClick then
 * records the picked address on jwResponse and loads it in the shared WebView.
 */
package cool.welearn.xsz.page.grade.imports;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog;
import cool.welearn.xsz.model.grade.cyvavex.GradeJwResponse;

import app.schedule.ui.MultiTypeAdapter;

import recycler.BaseRecyclerAdapter;
import recycler.BaseRecyclerAdapter.OnItemClickListener;

import prinomex.WebHelper;

public class PrinoMexFaq_PasswdError extends BaseDialog implements OnItemClickListener {

    public WebHelper webHost;
    public GradeJwResponse jwResponse;
    public MultiTypeAdapter urlAdapter;

    public PrinoMexFaq_PasswdError(Context context,
                                      WebHelper webViewHost,
                                       GradeJwResponse jwRes) {
        super(context);
        webHost=webViewHost;
        jwResponse=jwRes;
    }
    @Override
    public int getLayoutId() {
        return R.layout.grade_import_faq_passwd_error;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {

        String chosenUrl=jwResponse.getCyvavexUrlJson().getUrlList()
                .get(position).getUrlLink();

        // The address is stored before loading, so later getChosenCyvavexUrl calls see the new one.
        // One such call is the back-home button of the net-format dialog.
        jwResponse.setChosenCyvavexUrl(chosenUrl);
        webHost.webView.loadUrl(chosenUrl);
        this.dismiss();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayoutManager urlLayoutManager=new LinearLayoutManager(getContext());
        mRvCyvavexUrlList.setLayoutManager(urlLayoutManager);
        mRvCyvavexUrlList.setHasFixedSize(true);
        urlAdapter= new MultiTypeAdapter(6);
        urlAdapter.bindToRecyclerView(mRvCyvavexUrlList);
        urlAdapter.setup();
        urlAdapter.setNewData(jwResponse.getCyvavexUrlJson().getUrlList());
        // This is the only place the dialog registers itself with the adapter. Without it,
        // onItemClick is not reached from this list.
        urlAdapter.onItemClickListener = this;
        mRvCyvavexUrlList.setAdapter(urlAdapter);
    }


    @BindView(R.id.cyvavexUrlList)
    public RecyclerView mRvCyvavexUrlList;

}
