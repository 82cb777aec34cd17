/*
 * Shows one grade-import task and the FAQs that go with its result. initView sets up the FAQ list
 * and, given a task id from the intent, requests that task. showImportTask then fills the state,
 * time, URL and remark fields and starts a second request for FAQs keyed by the task's rspCode.
 * showFaqList puts a FAQ response into the list, and tapping a row opens that FAQ's answer page.
 */
package cool.welearn.xsz.page.activitys.grade.imports;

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
import app.core.main.base.BasePresenter;
import app.core.main.ui.adapter.FaqAdapter;
import app.core.main.util.StringUtils;
import app.core.main.net.ApiService;
import app.core.main.net.view.ImportGradeDetailView;
import app.core.main.net.client.ApiClient;
import app.core.main.net.presenter.ImportGradeFaqCallback;
import app.core.main.net.presenter.ImportGradeDetailPresenter;
import app.core.main.net.presenter.ImportGradeTaskCallback;
import app.core.main.page.activity.grade.listener.CopyUrlListener;
import app.core.main.json.JsonUtils;

//导入详情
public class ImportGradeDetailActivity extends BaseActivity implements ImportGradeDetailView, d_2.c_2 {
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
    /**
     * Created in initView, then read by K and showFaqList, so both of them depend on initView
     * having already run.
     */
    public FaqAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return new ImportGradeDetailPresenter();
    }

    @Override
    public void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new FaqAdapter();
        adapter.k(mRecyclerView);
        adapter.n();
        mRecyclerView.setAdapter(adapter);
        // Hands this activity, which implements d_2.c_2 and so supplies K, to the adapter's e_4.
        adapter.e_4 = this;

        //导入任务id
        String importtaskid = getIntent().getStringExtra("key_importtaskid");
        // With an empty id no request is sent, and the four text fields keep whatever the layout
        // gives them.
        if (!StringUtils.isEmpty(importtaskid)) {
            ImportGradeDetailPresenter presenter = (ImportGradeDetailPresenter) this.presenter;
            // Only the task request starts here; the FAQ request needs the task's rspCode, so it
            // is issued later, from showImportTask.
            presenter.addSubscription(ApiClient.create(ApiService.class).getImportTask(importtaskid),
                    new ImportGradeTaskCallback(presenter, presenter.view, true, false));
        }
    }

    @Override
    public void K(d_2 adapter, View view, int position) {
        // The parameter named adapter hides the field, so this.adapter is needed to read the item
        // at the tapped position; that item is sent as a JSON string.
        String json = JsonUtils.toJson(this.adapter.s.get(position));
        AnswerQuestionActivtiy.start(this, json);
    }

    @Override
    public void showFaqList(FaqListResponse faqListResponse) {
        adapter.y(faqListResponse.getFaqList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_prinomex;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void onRightClick(View v) {
        CustomerServiceActivity.start(this);
    }

    @Override
    public void showImportTask(ImportTaskItemResponse importTaskResponse) {
        ImportTaskItemBean importTaskBean = importTaskResponse.getImportTask();
        ImportGradeDetailPresenter presenter = (ImportGradeDetailPresenter) this.presenter;
        // The FAQ request is issued before the fields are filled, using the response code of this
        // task as its key.
        presenter.addSubscription(ApiClient.create(ApiService.class).getFaqList(importTaskBean.getRspCode()),
                new ImportGradeFaqCallback(presenter, presenter.view));

        String taskState = importTaskBean.getTaskState();
        String text = "";
        // taskState must not be null, since a switch on a null String throws NullPointerException.
        // Any state other than the three listed leaves text as "", which blanks the state field;
        // for example, "Adapt_Fail" shows 适配失败.
        switch (taskState) {
            case "Adapt_Wait":
                text = "等待适配";
                break;
            case "Adapt_Fail":
                text = "适配失败";
                break;
            case "Adapt_Success":
                text = "适配成功";
                break;
        }
        mHetImportState.setEditText(text);
        mHetImportTime.setEditText(importTaskBean.getCreateTime());
        // The URL and its copy icon are only set when a URL exists, so a task without one keeps
        // the layout's URL field with no copy action.
        if (!StringUtils.isEmpty(importTaskBean.getCyvavexUrl())){
            mHetUrl.setEditText(importTaskBean.getCyvavexUrl());
            mHetUrl.setRightIcon(R.mipmap.ic_copy,new CopyUrlListener(this, importTaskBean));
        }
        mHetImportRemark.setEditText(importTaskBean.getRepMsg());
    }

}
