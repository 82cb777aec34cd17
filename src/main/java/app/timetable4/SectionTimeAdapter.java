/*
 * Binds one row of the timetable's section-number column per SectionTimeItemBean, sizing it to the
 * grid's row height and choosing between a bare number and a number with begin and end times. Each
 * bind re-reads the CtSetBean from the CourseTable and asks it for the section's load, so rows
 * follow the latest settings and the last rebuild().
 */
package app.timetable4;

import app.timetable.ParseUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.timetable.TimetableHelper;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.set.CtSetBean;
import cool.welearn.xsz.model.inst.SectionTimeItemBean;

import recycler.BaseRecyclerAdapter;
import recycler.RecyclerHolder;

public class SectionTimeAdapter extends BaseRecyclerAdapter {
    private CourseTable table;
    private CtSetBean ctSet;

    public SectionTimeAdapter(CourseTable table) {
        super(R.layout.tab_ct_section_adapter);
        this.table = table;
    }

    @Override
    public void convert(RecyclerHolder holder, Object dataObj) {
        final SectionTimeItemBean item = (SectionTimeItemBean) dataObj;
        ctSet = table.ctInfo.getCtSet();

        LinearLayout sectionRoot = (LinearLayout) holder.getView(R.id.sectionRoot);
        RecyclerView.LayoutParams sectionRootLayoutParams = (RecyclerView.LayoutParams) sectionRoot.getLayoutParams();
        sectionRootLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        int rowHeight = ctSet.getCell().getHeightValue(sectionRoot.getContext());

        int sectionLoad = table.getSectionLoad(item.getSectionIndex());
        // Empty sections shrink: compact mode halves the height, e.g. 120 px becomes 60, and hide
        // mode sets 0; compact is checked first, so it wins if both flags are set.
        if (sectionLoad <= 0) {
            if (ctSet.getCompact().isEmptyRowCompact()) {
                // 半高
                rowHeight = rowHeight / 2;
            } else if (ctSet.getCompact().isEmptyRowHide()) {
                // 隐藏
                rowHeight = 0;
            }
        }

        // 设置高度
        sectionRootLayoutParams.height = rowHeight;
        sectionRoot.setLayoutParams(sectionRootLayoutParams);

        TextView sectionItem = (TextView) holder.getView(R.id.sectionItem);

        // Times appear only on full-height rows, either occupied or with neither compact mode on,
        // and then only if the section column setting allows it.
        boolean isShowTime = (this.table.getSectionLoad(item.getSectionIndex()) > 0)
                || (!ctSet.getCompact().isEmptyRowCompact() && !ctSet.getCompact().isEmptyRowHide())
                ? ctSet.getSectionColumn().isShowTime()
                : false;


        if (isShowTime) {
            // The label number is the layout position plus one, not the item's section index; the
            // timed form takes three lines at 10sp, the bare number 13sp.
            StringBuilder text = TimetableHelper.newBuilderOfTwo(String.valueOf(holder.getLayoutPosition() + 1), "\n");
            text.append(item.getBeginTime());
            text.append("\n").append(item.getEndTime());

            sectionItem.setText(text.toString());
            sectionItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            sectionItem.setText(String.valueOf(holder.getLayoutPosition() + 1));
            sectionItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }

    }
}
