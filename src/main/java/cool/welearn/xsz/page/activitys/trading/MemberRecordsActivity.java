/*
 * Lists the user's membership records fetched from the server. initData builds a vertical list
 * with a MemberLogAdapter and starts the log-list request through the presenter, whose observer is
 * given the presenter and its view. showRecords then replaces the adapter's data with the received
 * items.
 */
package cool.welearn.xsz.page.activitys.trading;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.adapter.trading.MemberLogAdapter;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.base.BasePresenter;
import cool.welearn.xsz.engine.model.LogItemBean;
import cool.welearn.xsz.mvp.ApiService;
import cool.welearn.xsz.mvp.api.ApiClient;
import cool.welearn.xsz.mvp.presenter.LogListObserver;
import cool.welearn.xsz.mvp.presenter.MemberRecordsPresenter;
import cool.welearn.xsz.mvp.view.MemberRecordsView;

import java.util.List;

public class MemberRecordsActivity extends BaseActivity implements MemberRecordsView {

  public static final int INITIAL_VALUE = 0;

  public MemberLogAdapter adapter;

  @BindView(R.id.recyclerView)
  public RecyclerView mRecyclerView;


  @Override
  public BasePresenter createPresenter() {
    // initData casts the presenter field to MemberRecordsPresenter, so this must keep returning
    // that type.
    return new MemberRecordsPresenter();
  }

  @Override
  public void initData() {
    // 创建线性布局
    LinearLayoutManager layoutManager = new LinearLayoutManager(
            MemberRecordsActivity.this, RecyclerView.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    // 列表尺寸不随内容变化
    mRecyclerView.setHasFixedSize(true);
    // The adapter is created and attached before the request starts, so showRecords has a list to
    // fill.
    adapter = new MemberLogAdapter();
    adapter.bindToRecyclerView(mRecyclerView);
    mRecyclerView.setAdapter(adapter);
    MemberRecordsPresenter recordsPresenter = (MemberRecordsPresenter) presenter;
    recordsPresenter.subscribe(ApiClient.create(ApiService.class).getMemberLogList(),
            new LogListObserver(recordsPresenter, recordsPresenter.view, true));
  }

  @Override
  public void showRecords(List<LogItemBean> list) {
    // This replaces rather than appends, so each response shows only its own items.
    adapter.setNewData(list);
  }

  @Override
  public int getLayoutId() { return R.layout.activity_member_records; }

  @Override
  public int getTitleBarId() {
    return R.id.titleBar;
  }
}
