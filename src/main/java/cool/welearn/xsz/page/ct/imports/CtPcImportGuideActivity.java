/*
 * Shows a guide screen as a vertical list of guide points and acts on a point's action button when
 * it is tapped. init sets up the list adapter, calls showLoading, and then requests the guide
 * keyed "APP_ImportCtOnPC" through ApiClient. The response goes to an ApiObserver that wraps a
 * GuideCallback holding this activity, and init never fills the adapter itself. onItemChildClick
 * reads the tapped row's GuidePointBean from the adapter by position.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.ct.imports.QualeVikGuideResponse;
import cool.welearn.xsz.model.cyvavex.GuidePointActionBean;
import cool.welearn.xsz.model.cyvavex.GuidePointBean;

import codec.ByteCodec;

import app.schedule.ui.MiscItemAdapter;

import qualevik.GuideCallback;

import team.ApiClient;
import api.ApiObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.timetable.ParseUtils;

public class CtPcImportGuideActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public static final int DEFAULT_FLAG = 0;
    public MiscItemAdapter adapter;
    @BindView(R.id.guideBrief)
    public TextView mGuideBrief;
    @BindView(R.id.guidePoints)
    public RecyclerView mRecyclerView;
    public QualeVikGuideResponse guideResponse;

    @Override
    public int getLayoutId() {
        return R.layout.ct_pc_import_guide_activity;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is bound to mRecyclerView here and also set on it below, and the child-click
        // listener is attached only after both steps.
        adapter = ParseUtils.createFixedSizeListAdapter(mRecyclerView, true, 2);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(adapter);
        // Registers this activity so that taps on child views inside a row reach onItemChildClick.
        adapter.setOnItemChildClickListener(this);

        // The loading state starts before the request is scheduled, because nothing reaches the
        // list until the request's observer runs.
        showLoading();
        ApiClient client = ApiClient.getInstance();
        GuideCallback callback = new GuideCallback(this);

        // The key string selects which guide is requested, and the observer wraps both the same
        // client and the callback.
        client.schedule(client.getApi().getQualeVikGuide("APP_ImportCtOnPC")).subscribe(new ApiObserver(client, callback));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        /* 获取 item 的数据 bean */
        GuidePointBean item = (GuidePointBean) adapter.getData().get(position);
        /* 根据 id 来区分不同的点击事件 */
        if (view.getId() == R.id.action) {
            GuidePointActionBean actionBean = item.getAction();
            // Only an action named "copy" does anything; its argument goes to
            // ByteCodec.copyWithTip with a title and a hint to open the link on a computer, and
            // getName() must be non-null because equals is called on it.
            if (actionBean.getName().equals("copy")) {
                ByteCodec.copyWithTip(this, actionBean.getArg(), "已复制小书桌网站链接", "请在电脑上打开复制的链接，按网站提示的步骤即可导入课表");
            }
        }
    }
}
