/*
 * Displays a read-only list of section times passed in as JSON under the intent extra
 * "sectionJson". init sets up the list, parses the JSON into a SectionTimeListBean, shows the
 * count in mHetMaxSection and hands the list to the adapter. A missing or empty extra leaves the
 * count row and the list untouched.
 */
package cool.welearn.xsz.page.ct.section;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.FormRowDetail;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;
import cool.welearn.xsz.model.inst.SectionTimeListBean;

import codec.ByteCodec;

import app.schedule.ui.MultiTypeAdapter;

import app.util.JsonUtils;

import java.util.List;

/**
 * 学校节间时间：详情页
 */
public class SectionTimeDetailActivity extends BaseActivity {
    public MultiTypeAdapter adapter;

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.hetMaxSection)
    public FormRowDetail mHetMaxSection;
    @BindView(R.id.rvSectionTime)
    public RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.section_time_detail_activity;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new MultiTypeAdapter(2);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setup();
        mRecyclerView.setAdapter(adapter);

        /* 读取当前节间时间的信息 */
        List<SectionTimeItemBean> sectionList = null;
        String ctSectionJson = getIntent().getStringExtra("sectionJson");
        if (!ByteCodec.isEmpty(ctSectionJson)) {
            // Any exception here is swallowed, including one from a null list, and steps that
            // already ran stay applied, so the count can be set while the list is not.
            try {
                sectionList = JsonUtils.fromJson(ctSectionJson, SectionTimeListBean.class).getSectionTimeList();
                // The count is shown as "共N节"; for example, a three-item list gives "共3节".
                mHetMaxSection.setRowValue(String.format("共%s节", sectionList.size()));
                adapter.setNewData(sectionList);
            } catch (Exception ignore) {
            }
        }
    }
}
