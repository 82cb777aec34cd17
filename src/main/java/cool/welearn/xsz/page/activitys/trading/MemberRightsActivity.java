/*
 * Shows the membership rights list fetched from the server. initData gives the RecyclerView a
 * vertical layout and a MemberRightAdapter, then subscribes the presenter to the rights-list
 * request. showRights puts the received items into the adapter. The buy button on this screen
 * opens BuyMemberTimeActivity through its view binding.
 */
package cool.welearn.xsz.page.activitys.trading;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.adapter.trading.MemberRightAdapter;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.base.BasePresenter;
import cool.welearn.xsz.engine.model.ShipRightItemBean;
import cool.welearn.xsz.mvp.ApiService;
import cool.welearn.xsz.mvp.api.ApiClient;
import cool.welearn.xsz.mvp.presenter.RightListObserver;
import cool.welearn.xsz.mvp.presenter.MemberRightsPresenter;
import cool.welearn.xsz.mvp.view.MemberRightsView;

import java.util.List;

public class MemberRightsActivity extends BaseActivity implements MemberRightsView {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public MemberRightAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        // initData casts the presenter field to MemberRightsPresenter, so this must keep returning
        // that type.
        return new MemberRightsPresenter();
    }

    @Override
    public void initData() {
        // 创建线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(MemberRightsActivity.this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // 列表尺寸不随内容变化
        mRecyclerView.setHasFixedSize(true);
        adapter = new MemberRightAdapter();
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        MemberRightsPresenter rightsPresenter = (MemberRightsPresenter) presenter;
        rightsPresenter.subscribe(ApiClient.create(ApiService.class).getMemberRightList(),
                new RightListObserver(rightsPresenter, rightsPresenter.view, true, false));
    }

    @Override
    public void showRights(List<ShipRightItemBean> list) {
        // Replaces the whole list with the received items.
        adapter.setNewData(list);
    }

    @Override
    public int getLayoutId() { return R.layout.activity_member_rights; }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }
}
