/*
 * Lists the user's grade-import tasks and opens the detail page for a tapped one. initView sets up
 * the list, registers this activity for taps and requests every task. showImportTaskList puts a
 * task response into the adapter, and K passes the tapped task's id to ImportGradeDetailActivity.
 */
package cool.welearn.xsz.page.activitys.grade.imports;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.engine.model.ImportTaskResponse;

import d.e.a.b.a.d_2;

import cool.welearn.xsz.baseui.BaseActivity;
import app.core.main.base.BasePresenter;
import app.core.main.ui.adapter.ImportTaskAdapter;
import app.core.main.net.ApiService;
import app.core.main.net.view.ImportGradeRecordsView;
import app.core.main.net.client.ApiClient;
import app.core.main.net.presenter.ImportGradeRecordsCallback;
import app.core.main.net.presenter.ImportGradeRecordsPresenter;

public class ImportGradeRecordsActivity extends BaseActivity implements ImportGradeRecordsView, d_2.c_2 {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    public ImportTaskAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return new ImportGradeRecordsPresenter();
    }

    @Override
    public void showImportTaskList(ImportTaskResponse importTaskResponse) {
        // Replaces the adapter's contents with the returned task list.
        adapter.y(importTaskResponse.getImportTaskList());
    }

    @Override
    public void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new ImportTaskAdapter();
        adapter.k(mRecyclerView);
        adapter.n();
        mRecyclerView.setAdapter(adapter);

        //点击item
        adapter.e_4=this;

        // The request is sent at the end of initView, after the adapter is attached, because
        // showImportTaskList relies on it.
        ImportGradeRecordsPresenter presenter = (ImportGradeRecordsPresenter) this.presenter;
        presenter.addSubscription(ApiClient.create(ApiService.class).getImportTaskList(),
                new ImportGradeRecordsCallback(presenter, presenter.view));
    }

    @Override
    public void K(d_2 adapter, View view, int position) {
        // The id is read from the item at the tapped position in the adapter's s.
        String importTaskId = this.adapter.s.get(position).getTaskId();
        Intent intent = new Intent(this, ImportGradeDetailActivity.class);
        // This key must match the one ImportGradeDetailActivity reads; with a different key, the
        // detail page gets no id and loads nothing.
        intent.putExtra("key_importtaskid", importTaskId);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_records_grade_import;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }
}
