/*
 * Shows the membership rights as a list and offers a buy button. init sets up a fixed-size
 * vertical list, shows the loading indicator and requests the rights, giving this activity to the
 * callback. onClick opens BuyMemberTimeActivity through its start method, so that screen is
 * launched without being kept in history.
 */
package cool.welearn.xsz.page.membership;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.schedule.ui.MultiTypeAdapter;
import api.MemberRightsObserver;
import app.net.callback.MembershipPresenter;
import membership.callback.MemberRightsCallback;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

public class MemberRightsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.btBuy)
    public Button mBtBuy;

    public static final int DEFAULT_VALUE = 0;

    public MultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.member_rights_activity;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size,
        // so it can skip measuring itself again.
        mRecyclerView.setHasFixedSize(true);

        adapter = new MultiTypeAdapter(8);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        showLoading();

        MembershipPresenter presenter = MembershipPresenter.getInstance();
        MemberRightsCallback callback = new MemberRightsCallback(this);

        presenter.schedule(presenter.getService().getMembershipRights())
                .subscribe(new MemberRightsObserver(presenter, callback));
    }

    @OnClick
    public void onClick() {
        BuyMemberTimeActivity.start(this);
    }
}
