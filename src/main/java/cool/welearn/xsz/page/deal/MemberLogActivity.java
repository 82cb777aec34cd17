/*
 * Lists membership records: init sets up a vertical list backed by a MemberLogAdapter, shows
 * loading and requests getMemberLogs, then passes the result to a MemberLogView built around this
 * activity.
 */
package cool.welearn.xsz.page.deal;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

import af.MemberLogView;

import od.ApiClient;
import od.MemberLogObserver;

import ve.MemberLogAdapter;

public class MemberLogActivity extends BaseActivity {


    public static final int DEFAULT_VALUE = 0;
    public MemberLogAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.member_log_activity;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that changes to the adapter's content do not
        // change its own size, so it can skip a relayout.
        mRecyclerView.setHasFixedSize(true);
        adapter = new MemberLogAdapter(2);
        adapter.attachTo(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // Nothing in this class hides the loading state; that is left to the handling of the
        // response.
        showLoading();
        ApiClient mApiClient = ApiClient.getInstance();
        mApiClient.request(mApiClient.getApi().getMemberLogs())
                .subscribe(new MemberLogObserver(mApiClient, new MemberLogView(this)));
    }


}
