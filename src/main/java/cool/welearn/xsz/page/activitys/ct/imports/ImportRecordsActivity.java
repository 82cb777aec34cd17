/*
 * Lists the user's import tasks and opens the detail screen for the one tapped. initData sets up
 * the list and requests the tasks once. showImportTasks hands the result to the adapter, and K
 * reads the tapped task's id and starts ImportJwDetailActivity with it.
 */
package cool.welearn.xsz.page.activitys.ct.imports;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.ImportTaskResponse;

import d.e.a.b.a.d_2;

import cool.welearn.xsz.baseui.BaseActivity;
import app.shared.core.base.BasePresenter;
import app.shared.core.widget.adapter.ImportTaskAdapter2;
import app.shared.core.net.ApiService;
import app.shared.core.net.contract.ImportRecordsView;
import app.shared.core.net.client.ApiClient;
import app.shared.core.net.presenter.ImportRecordsObserver;
import app.shared.core.net.presenter.ImportRecordsPresenter;

public class ImportRecordsActivity extends BaseActivity implements ImportRecordsView, d_2.c_2 {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public ImportTaskAdapter2 adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_records_import;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ImportRecordsPresenter();
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new ImportTaskAdapter2();
        adapter.k(mRecyclerView);
        adapter.n();
        mRecyclerView.setAdapter(adapter);
        adapter.e_4 = this;

        //获取导课记录
        ImportRecordsPresenter recordsPresenter = (ImportRecordsPresenter) presenter;
        ApiService service = ApiClient.create(ApiService.class);
        // Requested only here and not on resume, so the list does not refresh when the user comes
        // back from a detail screen.
        recordsPresenter.subscribe(service.getImportTaskList(), new ImportRecordsObserver(recordsPresenter, recordsPresenter.view));
    }

    @Override
    public void showImportTasks(ImportTaskResponse importTaskResponse) {

        //填充数据
        adapter.y(importTaskResponse.getImportTaskList());

    }

    @Override
    public void K(d_2 baseAdapter, View view, int position) {
        String taskId = adapter.s.get(position).getTaskId();
        Intent intent = new Intent(this, ImportJwDetailActivity.class);
        // This key must match the one ImportJwDetailActivity reads; an empty id makes that screen
        // skip loading.
        intent.putExtra("key_importtaskid", taskId);
        startActivity(intent);
    }
}
