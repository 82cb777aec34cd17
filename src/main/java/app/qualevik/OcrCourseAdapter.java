package app.qualevik;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import codec.ByteCodec;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.ocr.OcrCourseInfoBean;
import cool.welearn.xsz.model.ct.ocr.OcrCourseScheduleBean;
import r4.d_2;
import r4.f_2;

/**
 * Each row shows one OCR course with its own nested schedule list.
 */
public class OcrCourseAdapter extends d_2<OcrCourseInfoBean, f_2> {

    public OcrCourseAdapter() {
        super(R.layout.ct_import_ocr_course);
    }

    @Override
    public void r(f_2 holder, OcrCourseInfoBean item) {
        holder.f(R.id.courseName, item.getCourseName());

        TextView ocrStatusDesc = (TextView) holder.b(R.id.ocrStatusDesc);
        String statusDesc = item.getOcrStatusDescHint();
        // An empty hint hides the view and clears its text, so a recycled row never shows an
        // earlier course's hint.
        if (ByteCodec.isEmpty(statusDesc)) {
            ocrStatusDesc.setVisibility(View.GONE);
            ocrStatusDesc.setText("");
        } else {
            ocrStatusDesc.setVisibility(View.VISIBLE);
            ocrStatusDesc.setText(statusDesc);
            // "Hint" uses the warning colour and "Error" the error colour. Any other status falls
            // back to the secondary colour.
            if (item.getOcrStatus().equals("Hint")) {
                ocrStatusDesc.setTextColor(q.getResources().getColor(R.color.textColorWarn));
            } else if (item.getOcrStatus().equals("Error")) {
                ocrStatusDesc.setTextColor(q.getResources().getColor(R.color.textColorError));
            } else {
                ocrStatusDesc.setTextColor(q.getResources().getColor(R.color.textColorSecondary));
            }
        }

        holder.a(R.id.editCourse);
        holder.a(R.id.deleteCourse);

        // A fresh schedule adapter and layout manager are created on every bind, so the nested
        // list always matches this item.
        RecyclerView recyclerView = (RecyclerView) holder.b(R.id.courseSchedule);
        recyclerView.setLayoutManager(new LinearLayoutManager(q));
        recyclerView.setHasFixedSize(true);
        d_2<OcrCourseScheduleBean, f_2> adapter = new OcrCourseScheduleAdapter();
        adapter.J(item.getScheduleList());
        adapter.q(recyclerView);
        recyclerView.setAdapter(adapter);
    }
}
