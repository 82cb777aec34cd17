package cool.welearn.xsz.page.grade.imports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.grade.imports.PrinoMexGuideResponse;
import cool.welearn.xsz.model.cyvavex.GuidePointActionBean;
import cool.welearn.xsz.model.cyvavex.GuidePointBean;

import codec.ByteCodec;

import team.ApiClient;
import api.ApiObserver;

import app.schedule.ui.ListItemAdapter;

import app.timetable.ParseUtils;

import prinomex.GradePcImportGuideCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Lists the steps for importing grades on a PC. A tap on an item's action view runs that item's
 * action.
 */
public class GradePcImportGuideActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.guideBrief)
    public TextView mGuideBrief;
    @BindView(R.id.guidePoints)
    public RecyclerView mRecyclerView;
    public static final int DEFAULT_FLAG = 0;
    public PrinoMexGuideResponse response;
    public ListItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.grade_pc_import_guide_activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The data list must hold only GuidePointBean items, or this
        // cast throws.
        GuidePointBean item = (GuidePointBean) adapter.getData().get(position);
        // Only taps on the action view are handled; other views do nothing.
        switch (view.getId()) {
            case R.id.action:
                GuidePointActionBean action = item.getAction();
                String name = action.getName();
                // Only the "copy" action is handled; any other action name is ignored.
                switch (name) {
                    case "copy":
                        ByteCodec.copyWithTip(this, action.getArg(), "已复制小书桌网站链接", "请在电脑上打开复制的链接，按网站提示的步骤即可导入成绩");
                        break;
                }
                break;
        }
    }

    @Override
    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = ParseUtils.createFixedSizeGridAdapter(mRecyclerView, true, 5);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(adapter);
        // Set after the adapter is in place; onItemChildClick reads items from the adapter passed
        // to it.
        adapter.setOnItemChildClickListener(this);
        showLoading();
        // Request the guide for importing grades on a PC
        ApiClient apiClient = ApiClient.getInstance();
        GradePcImportGuideCallback callback = new GradePcImportGuideCallback(this);
        // The config key selects which guide is requested. The response goes to the callback,
        // which holds this activity.
        apiClient.schedule(apiClient.getApi().getPrinoMexGuide("APP_ImportGradeOnPC")).subscribe(new ApiObserver(apiClient, callback));
    }
}
