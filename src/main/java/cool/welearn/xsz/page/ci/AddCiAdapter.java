/*
 * Binds each course schedule bean to one row of the add-course list. The week count, weekday and
 * begin and end sections appear as labels, and the teacher name and classroom inputs are filled
 * from the bean. Text watchers send later edits back through the adapter's callback. The delete
 * icon and the four labels are registered as clickable children, so the host's item-child click
 * listener receives their taps. Indexes are stored zero-based and shown one-based.
 */
package cool.welearn.xsz.page.ci;

import android.widget.EditText;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.cs.CourseScheduleBean;

import app.util2.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddCiAdapter extends BaseQuickAdapter<CourseScheduleBean, BaseViewHolder> {
    /**
     * Set by the host; both watchers cast it to AddCiActivity, so it must hold that activity
     * before the user types in a row.
     */
    public AddCiCallback callback;
    public AddCiAdapter() {
        super(R.layout.ci_add_adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, CourseScheduleBean data) {
        CourseScheduleBean courseScheduleBean = data;
        // Only these child ids are reported to an item-child click listener; a view left out here
        // gives no click callback.
        holder.addOnClickListener(R.id.imgDel, R.id.weekCount, R.id.weekNum, R.id.beginSection, R.id.endSection);
        holder.setText(R.id.weekCount, String.format("共%s周", courseScheduleBean.getWeekIndexList().size()));
        // The weekday index is zero-based, so it is raised by one before it becomes a Chinese
        // numeral; index 2 shows as the third day.
        holder.setText(R.id.weekNum, String.format("星期%s", AppUtils.toChineseNumber(courseScheduleBean.getWeekdayIndex()+1)));
        // Section indexes are zero-based as well; a begin index of 0 shows as section 1.
        holder.setText(R.id.beginSection, String.format("第%s节", courseScheduleBean.getBeginSectionIndex() + 1));
        holder.setText(R.id.endSection, String.format("第%s节", courseScheduleBean.getEndSectionIndex() + 1));

        FormRowEdit teacherNameEdit = (FormRowEdit)holder.getView(R.id.hetTeacherName);
        FormRowEdit addressEdit = (FormRowEdit)holder.getView(R.id.hetAddress);
        // An empty name or classroom clears the field's current text.
        if (!courseScheduleBean.isTeacherNameEmpty()) {
            teacherNameEdit.setRowValue(courseScheduleBean.getTeacherName());
        } else {
            teacherNameEdit.setRowValue("");
        }
        if (!courseScheduleBean.isClassRoomNameEmpty()) {
            addressEdit.setRowValue(courseScheduleBean.getClassRoomName());
        } else {
            addressEdit.setRowValue("");
        }
        EditText teacherNameText = teacherNameEdit.getRowValueView();
        EditText addressText = addressEdit.getRowValueView();

        // The watchers keep the holder rather than a fixed row number, so the position they report
        // is read at the moment of the edit.
        teacherNameText.addTextChangedListener(new AddCiTeacherNameWatcher(this, holder));
        addressText.addTextChangedListener(new AddCiAddressWatcher(this, holder));

    }

    public interface AddCiCallback {

    }
}
