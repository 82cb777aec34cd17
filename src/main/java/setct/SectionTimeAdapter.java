/*
 * Binds each SectionTimeItemBean to a row that shows its section label and its begin and end
 * times, and registers both time views for clicks.
 */
package setct;

import android.view.View;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;

import recycler.BaseRecyclerAdapter;
import recycler.RecyclerHolder;

public class SectionTimeAdapter extends BaseRecyclerAdapter {

    public SectionTimeAdapter() {
        super(R.layout.set_ct_time_adapter);
    }

    @Override
    public void convert(RecyclerHolder holder, Object itemObj) {
        SectionTimeItemBean item = (SectionTimeItemBean) itemObj;
        // The label counts from the layout position plus one, so the first row reads 第1节.
        holder.setText(R.id.textSection, String.format("第%s节", holder.getLayoutPosition() + 1));
        holder.setText(R.id.startTime, item.getBeginTime());
        holder.setText(R.id.endTime, item.getEndTime());
        holder.addOnClickListener(R.id.startTime, R.id.endTime);
        // The bottom line is hidden only on the row whose position equals the item's section
        // index. Both branches set it because a recycled holder keeps the visibility it had
        // before.
        if (holder.getLayoutPosition() == item.getSectionIndex()) {
            holder.getView(R.id.bottomLine).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.bottomLine).setVisibility(View.VISIBLE);
        }
    }
}
