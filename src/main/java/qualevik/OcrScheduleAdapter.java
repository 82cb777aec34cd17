package qualevik;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.ct.ocr.OcrCourseScheduleBean;

/**
 * Editable schedule rows of one recognised course: week range and section range are typed, week
 * flag and weekday are picked (child clicks), teacher and classroom are form rows. The screen
 * reads the typed values back from the row views on submit.
 */
public class OcrScheduleAdapter extends BaseQuickAdapter<OcrCourseScheduleBean, BaseViewHolder> {

    public OcrScheduleAdapter() {
        super(R.layout.ct_import_ocr_edit_schedule_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, OcrCourseScheduleBean item) {
        holder.setText(R.id.weekRange, item.getWeekRange());
        holder.setText(R.id.weekRangeFlag, item.getWeekRangeFlag());
        holder.setText(R.id.weekday, item.getWeekdayName());
        holder.setText(R.id.sectionRange, item.getSectionRange());
        ((FormRowEdit) holder.getView(R.id.hetTeacherName)).setRowValue(item.getTeacherName());
        ((FormRowEdit) holder.getView(R.id.hetAddress)).setRowValue(item.getClassRoomName());
        holder.addOnClickListener(R.id.imgDel, R.id.weekRangeFlag, R.id.weekday);
    }
}
