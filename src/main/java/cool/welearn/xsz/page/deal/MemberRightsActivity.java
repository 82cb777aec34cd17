/*
 * Lists membership rights and leads on to a purchase. init sets up a vertical list backed by a
 * MemberRightsAdapter, shows loading and requests getMemberRights, then hands the result to a
 * MemberRightsView built around this activity. A click on the buy button opens
 * BuyMemberTimeActivity through its start helper.
 */
package cool.welearn.xsz.page.deal;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

import af.MemberRightsView;

import od.ApiClient;
import od.MemberRightsObserver;

import te.MemberRightsAdapter;

public class MemberRightsActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btBuy)
    public Button mBtBuy;

    public MemberRightsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_rights;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new MemberRightsAdapter(2);
        adapter.attachTo(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        showLoading();
        ApiClient mApiClient = ApiClient.getInstance();
        mApiClient.request(mApiClient
                .getApi().getMemberRights())
                .subscribe(new MemberRightsObserver(mApiClient, new MemberRightsView(this)));
    }

    /**
     * The binding class wires this to btBuy; it takes no view argument because only one view
     * triggers it.
     */
    @OnClick
    public void onClick() {
        BuyMemberTimeActivity.start(this);
    }


}
