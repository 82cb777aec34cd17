/*
 * Draws one course's schedule entries inside an OcrCourseAdapter row. Each entry shows its week
 * range, weekday, sections, teacher and classroom, plus a week-range flag that is hidden when the
 * range is full. It uses the same status-hint coloring as the course rows. onBindViewHolder shows
 * a separator line above every entry except the first.
 */
package app.qualevik;

import android.view.View;
import android.widget.TextView;

import codec.ByteCodec;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.ocr.OcrCourseScheduleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OcrCourseScheduleAdapter extends BaseQuickAdapter<OcrCourseScheduleBean, BaseViewHolder> {
    public OcrCourseScheduleAdapter() {
        super(R.layout.ct_import_ocr_course_schedule);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder recyclerHolder, int position) {
        // super runs first so convert fills the row. The separator is then set from the position,
        // and both branches set it, so a recycled view never keeps the wrong state. For entries at
        // positions 0, 1 and 2, only positions 1 and 2 show the line.
        super.onBindViewHolder(recyclerHolder, position);
        if (position == 0) {
            recyclerHolder.getView(R.id.separateLine).setVisibility(View.GONE);
        } else {
            recyclerHolder.getView(R.id.separateLine).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, OcrCourseScheduleBean item) {
        holder.setText(R.id.weekRange, item.getWeekRange());
        holder.setText(R.id.weekRangeFlag, item.getWeekRangeFlag());
        holder.setText(R.id.weekday, item.getWeekdayName());
        holder.setText(R.id.sectionRange, item.getSectionRange());
        holder.setText(R.id.teacher, item.getTeacherName());
        holder.setText(R.id.classroom ,item.getClassRoomName());
        // The flag text is still set above; a full week range only hides it.
        if (item.isWeekRangeFlagFull()) {
            holder.getView(R.id.weekRangeFlag).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.weekRangeFlag).setVisibility(View.VISIBLE);
        }

        TextView ocrStatusDesc = (TextView) holder.getView(R.id.ocrStatusDesc);
        String statusDesc = item.getOcrStatusDescHint();
        // Follows the same rule as the course rows. Without a hint the view is hidden and cleared.
        // Otherwise the color comes from "Hint", "Error" or any other status, and the status must
        // not be null.
        if (ByteCodec.isEmpty(statusDesc)) {
            ocrStatusDesc.setVisibility(View.GONE);
            ocrStatusDesc.setText("");
        } else {
            ocrStatusDesc.setVisibility(View.VISIBLE);
            ocrStatusDesc.setText(statusDesc);
            if (item.getOcrStatus().equals("Hint")) {
                ocrStatusDesc.setTextColor(mContext.getResources().getColor(R.color.textColorWarn));
            } else if (item.getOcrStatus().equals("Error")) {
                ocrStatusDesc.setTextColor(mContext.getResources().getColor(R.color.textColorError));
            } else {
                ocrStatusDesc.setTextColor(mContext.getResources().getColor(R.color.textColorSecondary));
            }
        }
    }
}
