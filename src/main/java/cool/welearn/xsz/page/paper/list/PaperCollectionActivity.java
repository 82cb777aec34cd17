/*
 * Lists the papers the user has collected in a vertical RecyclerView. init wires the adapter,
 * click listener and empty view once. Every onResume requests the collection list again and hands
 * the result to a PaperCollectionView built around this activity. Tapping a row opens
 * PaperCoverActivity with that paper's id.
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
import app.net.callback2.PaperListCallback;
import paper.PaperBriefAdapter;
import paperlist.PaperCollectionView;
import recycler.BaseRecyclerAdapter;

import java.util.List;

public class PaperCollectionActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rvPaperList)
    public RecyclerView mRvPaperList;

    public PaperBriefAdapter adapter;
    public List<PaperInfoBean> paperList;


    @Override
    public int getLayoutId() {
        return R.layout.paper_collection_activity;
    }

    @Override
    public void init() {
        // Vertical, non-reversed layout. setHasFixedSize lets RecyclerView skip measuring itself
        // again when only its item contents change.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvPaperList.setLayoutManager(layoutManager);
        mRvPaperList.setHasFixedSize(true);
        adapter = new PaperBriefAdapter();
        // The adapter is bound to the same RecyclerView it is then set on, before the listener and
        // empty view are attached, so those later calls act on an adapter that already knows its
        // view.
        adapter.bindToRecyclerView(mRvPaperList);
        adapter.setup();
        mRvPaperList.setAdapter(adapter);
        // The activity itself handles taps, which land in onItemClick below.
        adapter.onItemClickListener = this;
        // The placeholder view is created against the list so it can stand in for it when the
        // adapter has no items.
        adapter.setEmptyView(createEmptyView(mRvPaperList, "暂无数据"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the collection list is fetched again
        // whenever the screen returns to the front.
        showLoading();
        ApiManager apiManager = ApiManager.getInstance();
        PaperCollectionView collectionView = new PaperCollectionView(this);
        apiManager.schedule(apiManager.getService().getUsrCollectionList())
                .subscribe(new PaperListCallback(apiManager, collectionView));
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter clickedAdapter, View view, int position) {
        // The cast assumes every adapter item is a PaperInfoBean; position is the index the
        // adapter reported for the tapped row.
        PaperInfoBean paper = (PaperInfoBean) clickedAdapter.getItem(position);
        PaperCoverActivity.start(activity, paper.getPaperId());
    }
}
