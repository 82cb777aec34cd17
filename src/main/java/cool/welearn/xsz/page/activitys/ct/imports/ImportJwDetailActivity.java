/*
 * Shows the details of one import task and the FAQ entries that match its response code. initData
 * sets up the FAQ list and requests the task when the intent carries key_importtaskid.
 * showImportTaskDetail then requests the FAQs for the task's rspCode and fills the state, time,
 * address and remark rows, while showFaqList hands the FAQ result to the adapter. Tapping an entry
 * opens its answer screen, and the title bar's right action opens customer service.
 */
package cool.welearn.xsz.page.activitys.ct.imports;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;
import cool.welearn.xsz.engine.model.FaqListResponse;
import cool.welearn.xsz.engine.model.ImportTaskItemBean;
import cool.welearn.xsz.engine.model.ImportTaskItemResponse;
import cool.welearn.xsz.page.activitys.mine.AnswerQuestionActivtiy;
import cool.welearn.xsz.page.activitys.mine.CustomerServiceActivity;

import d.e.a.b.a.d_2;

import cool.welearn.xsz.baseui.BaseActivity;
import app.shared.core.base.BasePresenter;
import app.shared.core.widget.adapter.FaqAdapter;
import app.shared.core.common.StringUtils;
import app.shared.core.net.ApiService;
import app.shared.core.net.contract.ImportJwDetailView;
import app.shared.core.net.client.ApiClient;
import app.shared.core.net.presenter.ImportDetailObserver;
import app.shared.core.net.presenter.ImportJwDetailPresenter;
import app.shared.core.net.presenter.ImportTaskDetailObserver;
import app.shared.core.ui.activity.course.imports.CopyUrlListener;
import app.shared.core.util.JsonUtils;

public class ImportJwDetailActivity extends BaseActivity implements ImportJwDetailView, d_2.c_2 {

    @BindView(R.id.hetImportState)
    public HorizontalEditText mHetImportState;
    @BindView(R.id.hetImportTime)
    public HorizontalEditText mHetImportTime;
    @BindView(R.id.hetUrl)
    public HorizontalEditText mHetUrl;
    @BindView(R.id.hetImportRemark)
    public HorizontalEditText mHetImportRemark;
    @BindView(R.id.rvNormalQuestion)
    public RecyclerView mRecyclerView;

    public FaqAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_jwimport;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ImportJwDetailPresenter();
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
        adapter = new FaqAdapter();
        adapter.k(mRecyclerView);
        adapter.n();
        mRecyclerView.setAdapter(adapter);
        adapter.e_4 = this;

        String importTaskId = getIntent().getStringExtra("key_importtaskid");
        // Without a task id, nothing is requested, so the rows and the FAQ list stay empty.
        if (!StringUtils.isEmpty(importTaskId)) {
            //加载导课任务信息
            ImportJwDetailPresenter detailPresenter = (ImportJwDetailPresenter) presenter;
            ApiService service = ApiClient.create(ApiService.class);
            detailPresenter.subscribe(service.getImportTask(importTaskId), new ImportDetailObserver(detailPresenter, detailPresenter.view, true, false));
        }
    }

    @Override
    public void onRightClick(View view) {
        CustomerServiceActivity.start(this);
    }


    @Override
    public void showImportTaskDetail(ImportTaskItemResponse importTaskItemResponse) {

        ImportTaskItemBean importTaskItemBean = importTaskItemResponse.getImportTask();
        //按返回码加载常见问题
        ImportJwDetailPresenter detailPresenter = (ImportJwDetailPresenter) presenter;
        ApiService service = ApiClient.create(ApiService.class);
        // The FAQ request goes out before the rows are filled, and its result arrives later on its
        // own.
        detailPresenter.subscribe(service.getFaqList(importTaskItemBean.getRspCode()), new ImportTaskDetailObserver(detailPresenter, detailPresenter.view));

        //填充数据
        String taskStateLabel = "";
        // Turns the three known states into labels; any other state leaves the state row blank.
        switch (importTaskItemBean.getTaskState()) {
            case "Adapt_Wait":
                taskStateLabel = "等待适配";
                break;
            case "Adapt_Fail":
                taskStateLabel = "适配失败";
                break;
            case "Adapt_Success":
                taskStateLabel = "适配成功";
                break;

        }
        mHetImportState.setEditText(taskStateLabel);
        mHetImportTime.setEditText(importTaskItemBean.getCreateTime());
        //教务地址，可复制
        if (!StringUtils.isEmpty(importTaskItemBean.getCyvavexUrl())) {
            mHetUrl.setEditText(importTaskItemBean.getCyvavexUrl());
            mHetUrl.setRightIcon(R.mipmap.ic_copy, new CopyUrlListener(this, importTaskItemBean));
        }
        //导课备注
        mHetImportRemark.setEditText(importTaskItemBean.getRepMsg());
    }

    @Override
    public void showFaqList(FaqListResponse faqListResponse) {
        adapter.y(faqListResponse.getFaqList());
    }

    @Override
    public void K(d_2 baseAdapter, View view, int position) {
        // Opens the answer screen with the entry from adapter.s at the tapped position, converted
        // to JSON.
        AnswerQuestionActivtiy.start(this, JsonUtils.toJson(adapter.s.get(position)));
    }
}
