/*
 * Lists a further selection of papers in a vertical RecyclerView, using the same adapter setup as
 * the collection screen. On every resume it requests the selected-paper list and hands the result
 * to a PaperMoreView wrapped around this activity. Tapping a row opens PaperCoverActivity for that
 * paper's id.
 */
package cool.welearn.xsz.page.paper.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.paper.PaperInfoBean;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;

import app.net.callback2.ApiManager;
import app.net.callback2.PaperListLoadCallback;
import paper.PaperBriefAdapter;
import paperlist.PaperMoreView;
import recycler.BaseRecyclerAdapter;

import java.util.List;

public class PaperMoreActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rvPaperList)
    public RecyclerView mRvPaperList;

    public PaperBriefAdapter adapter;
    public List<PaperInfoBean> paperList;

    @Override
    public int getLayoutId() {
        return R.layout.paper_more_activity;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvPaperList.setLayoutManager(layoutManager);
        // setHasFixedSize lets RecyclerView avoid re-measuring itself when only its items change.
        mRvPaperList.setHasFixedSize(true);

        adapter = new PaperBriefAdapter();
        // Binding comes before setup, the listener and the empty view, so each of those acts on an
        // adapter already tied to this list.
        adapter.bindToRecyclerView(mRvPaperList);
        adapter.setup();
        mRvPaperList.setAdapter(adapter);
        adapter.onItemClickListener = this;
        adapter.setEmptyView(createEmptyView(mRvPaperList, "暂无数据"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the request is made in onResume, the list is fetched again every time the screen
        // comes back to the front.
        showLoading();
        ApiManager apiManager = ApiManager.getInstance();
        PaperMoreView moreView = new PaperMoreView(this);
        apiManager.schedule(apiManager.getService().getSelectPaperListMore())
                .subscribe(new PaperListLoadCallback(apiManager, moreView));
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // The parameter named adapter hides the field of the same name, so getItem reads from
        // whichever adapter reported the tap. The cast assumes it holds PaperInfoBean items.
        PaperInfoBean paper = (PaperInfoBean) adapter.getItem(position);
        PaperCoverActivity.start(activity, paper.getPaperId());
    }
}
