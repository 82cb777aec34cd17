/*
 * Binds each course found by OCR to a list row. A row shows the course name, an optional status
 * line colored by status, edit and delete click targets, and a nested list of the course's
 * schedule entries drawn by OcrCourseScheduleAdapter.
 */
package app.qualevik;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import codec.ByteCodec;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.ocr.OcrCourseInfoBean;
import cool.welearn.xsz.model.ct.ocr.OcrCourseScheduleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OcrCourseAdapter extends BaseQuickAdapter<OcrCourseInfoBean, BaseViewHolder> {

    public OcrCourseAdapter() {
        super(R.layout.ct_import_ocr_course);
    }

    @Override
    public void convert(BaseViewHolder holder, OcrCourseInfoBean item) {
        holder.setText(R.id.courseName, item.getCourseName());

        TextView ocrStatusDesc = (TextView) holder.getView(R.id.ocrStatusDesc);
        String statusDesc = item.getOcrStatusDescHint();
        // With no hint text the status view is hidden and cleared, so a recycled row cannot show
        // the previous course's hint.
        if (ByteCodec.isEmpty(statusDesc)) {
            ocrStatusDesc.setVisibility(View.GONE);
            ocrStatusDesc.setText("");
        } else {
            ocrStatusDesc.setVisibility(View.VISIBLE);
            ocrStatusDesc.setText(statusDesc);
            // The color follows getOcrStatus: "Hint" is the warning color, "Error" the error
            // color, and any other status the secondary text color. equals is called on the
            // status, so it must not be null whenever a hint is present.
            if (item.getOcrStatus().equals("Hint")) {
                ocrStatusDesc.setTextColor(mContext.getResources().getColor(R.color.textColorWarn));
            } else if (item.getOcrStatus().equals("Error")) {
                ocrStatusDesc.setTextColor(mContext.getResources().getColor(R.color.textColorError));
            } else {
                ocrStatusDesc.setTextColor(mContext.getResources().getColor(R.color.textColorSecondary));
            }
        }

        // Registers these child views so their clicks reach the adapter's item-child click
        // listener together with the row position.
        holder.addOnClickListener(R.id.editCourse);
        holder.addOnClickListener(R.id.deleteCourse);

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.courseSchedule);
        // A new layout manager and a new nested adapter are created on every bind, so the inner
        // list always matches the current course even when the row view is recycled.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        BaseQuickAdapter<OcrCourseScheduleBean, BaseViewHolder> adapter = new OcrCourseScheduleAdapter();
        // The data is set first, then the adapter is bound to the nested view and attached with
        // setAdapter.
        adapter.setNewData(item.getScheduleList());
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }
}
