package app.qualevik;

import android.view.View;
import android.widget.TextView;

import codec.ByteCodec;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.ocr.OcrCourseScheduleBean;
import r4.d_2;
import r4.f_2;

public class OcrCourseScheduleAdapter extends d_2<OcrCourseScheduleBean, f_2> {
    public OcrCourseScheduleAdapter() {
        super(R.layout.ct_import_ocr_course_schedule);
    }

    @Override
    public void onBindViewHolder(f_2 recyclerHolder, int position) {
        super.onBindViewHolder(recyclerHolder, position);
        // The first row hides its separator. Every other row must show it again explicitly,
        // because holders are recycled.
        if (position == 0) {
            recyclerHolder.b(R.id.separateLine).setVisibility(View.GONE);
        } else {
            recyclerHolder.b(R.id.separateLine).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void r(f_2 holder, OcrCourseScheduleBean item) {
        holder.f(R.id.weekRange, item.getWeekRange());
        holder.f(R.id.weekRangeFlag, item.getWeekRangeFlag());
        holder.f(R.id.weekday, item.getWeekdayName());
        holder.f(R.id.sectionRange, item.getSectionRange());
        holder.f(R.id.teacher, item.getTeacherName());
        holder.f(R.id.classroom ,item.getClassRoomName());
        // The week-range flag is hidden when the range is full.
        if (item.isWeekRangeFlagFull()) {
            holder.b(R.id.weekRangeFlag).setVisibility(View.GONE);
        }

        TextView ocrStatusDesc = (TextView) holder.b(R.id.ocrStatusDesc);
        String statusDesc = item.getOcrStatusDescHint();
        // An empty hint hides the view and clears its text, so a recycled row does not keep
        // earlier text.
        if (ByteCodec.isEmpty(statusDesc)) {
            ocrStatusDesc.setVisibility(View.GONE);
            ocrStatusDesc.setText("");
        } else {
            ocrStatusDesc.setVisibility(View.VISIBLE);
            ocrStatusDesc.setText(statusDesc);
            // "Hint" maps to the warning colour and "Error" to the error colour. Any other status
            // gets the secondary colour.
            if (item.getOcrStatus().equals("Hint")) {
                ocrStatusDesc.setTextColor(q.getResources().getColor(R.color.textColorWarn));
            } else if (item.getOcrStatus().equals("Error")) {
                ocrStatusDesc.setTextColor(q.getResources().getColor(R.color.textColorError));
            } else {
                ocrStatusDesc.setTextColor(q.getResources().getColor(R.color.textColorSecondary));
            }
        }
    }
}
