/*
 * Renders one list that mixes plan headers and segment rows: getDefItemViewType picks the type per
 * position, onCreateDefViewHolder inflates the header layout or the default segment layout, and
 * convert fills the row according to the item's isHeader flag.
 */
package teamtab;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.punch.PunchSegmentBean;

/**
 * The team tab's punch list: plan headers, each followed by its segments with their time window
 * and today's punch result. A tap on a segment's punch button reaches the item-child listener.
 */
public class PunchSegmentAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public static final int TYPE_SEGMENT = 0;
    public static final int TYPE_HEADER = 1;

    /**
     * Layout for header rows; segment rows use the layout passed to super.
     */
    public final int headerLayoutId;

    public PunchSegmentAdapter(int segmentLayoutId, int headerLayoutId, List data) {
        super(segmentLayoutId, data);
        this.headerLayoutId = headerLayoutId;
    }

    @Override
    protected int getDefItemViewType(int position) {
        Object item = getData().get(position);
        // Only a PunchListItem with isHeader true is a header; any other item gets the segment
        // layout.
        return (item instanceof PunchListItem && ((PunchListItem) item).isHeader) ? TYPE_HEADER : TYPE_SEGMENT;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return createBaseViewHolder(parent, headerLayoutId);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PunchListItem listItem = (PunchListItem) item;
        if (listItem.isHeader) {
            helper.setText(R.id.planName, listItem.title);
            return;
        }
        PunchSegmentBean segment = listItem.segment;
        helper.setText(R.id.segmentName, segment.getSegmentName());
        // Time and result texts reuse the widget adapter's static formatters, so the tab and the
        // widget word them the same way.
        helper.setText(R.id.punchTime, punchwidget.PunchSegmentAdapter.timeHint(segment));
        helper.setText(R.id.punchResult, punchwidget.PunchSegmentAdapter.resultHint(segment));
        // A real punch timestamp above zero means today's punch is done, so the button shows it as
        // already punched.
        helper.setText(R.id.punchButton, segment.getPunchTimeRealTs() > 0 ? "已打卡" : "打卡");
        helper.addOnClickListener(R.id.punchButton);
    }
}
