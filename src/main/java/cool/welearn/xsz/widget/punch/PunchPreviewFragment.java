/*
 * Previews the punch widget's look with three sample segments fed to a PunchSegmentAdapter.
 * initData builds the list and the adapter and sets the summary text. setConfig hands a new
 * ConfigBean to both the fragment and the adapter, then calls refreshView. refreshView applies the
 * background colour and alpha and the header text colour, then redraws the list. Both setConfig
 * and refreshView depend on initData having created adapter.
 */
package cool.welearn.xsz.widget.punch;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.punch.PunchSegmentBean;
import cool.welearn.xsz.widget.config.base.ConfigBean;

import widgetconfig.PreviewFragment;

import punchwidget.PunchSegmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class PunchPreviewFragment extends PreviewFragment {
    @BindView(R.id.widgetBg)
    public ImageView mWidgetBg;
    @BindView(R.id.lvContent)
    public ListView mlvPunchSegment;
    @BindView(R.id.brief)
    public TextView mTvBrief;

    /**
     * Null until initData creates it.
     */
    public PunchSegmentAdapter adapter = null;
    public List<PunchSegmentBean> segmentList = null;

    @Override
    public int getLayoutId(){
        return R.layout.punch_widget;
    }

    @Override
    public void initData(){
        super.initData();

        //初始化打卡段数据
        segmentList = new ArrayList<>();

        // Fixed sample segments; only their names are set for the preview rows.
        PunchSegmentBean bean = new PunchSegmentBean();
        bean.setSegmentName("背单词打卡");
        segmentList.add(bean);

        bean = new PunchSegmentBean();
        bean.setSegmentName("起床打卡");
        segmentList.add(bean);

        bean = new PunchSegmentBean();
        bean.setSegmentName("微笑打卡");
        segmentList.add(bean);

        //初始化简要信息数据
        mTvBrief.setText("3 / 0");

        //初始化列表
        adapter = new PunchSegmentAdapter(getContext(), config, segmentList);
        mlvPunchSegment.setAdapter(adapter);
    }

    @Override
    public void setConfig(ConfigBean config){
        this.config = config;
        // The adapter holds its own config reference, so the rows change colour only once it is
        // replaced.
        adapter.config = config;

        refreshView();
    }

    @Override
    public void refreshView(){
        //背景
        mWidgetBg.setColorFilter(config.getBgColor_Total());
        mWidgetBg.setImageAlpha(config.getBgColor_Total_Alpha());

        //头部
        mTvBrief.setTextColor(config.getFgColor_Primary());

        //适配器
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reapplies the current config each time the fragment returns to the foreground.
        refreshView();
    }
}
