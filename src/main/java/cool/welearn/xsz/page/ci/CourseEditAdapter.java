/*
 * Binds one CourseScheduleBean to an editable row of the course edit list. The adapter inflates
 * ci_edit_adapter for each row, and convert fills it in: the week count, weekday and section range
 * labels come from the bean's zero-based indexes, and the teacher and classroom go into the two
 * form rows. It then attaches text watchers that receive the adapter and the holder. Taps on the
 * delete icon and the four labels are passed to the adapter's child-click listener rather than
 * handled here.
 */
package cool.welearn.xsz.page.ci;

import android.widget.EditText;

import app.util2.AppUtils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.cs.CourseScheduleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CourseEditAdapter extends BaseQuickAdapter<CourseScheduleBean, BaseViewHolder> {


    public interface OnEditListener{

    }

    public OnEditListener listener;


    public CourseEditAdapter() {
        super(R.layout.ci_edit_adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, CourseScheduleBean item) {
        CourseScheduleBean courseScheduleBean = item;
        // These ids are registered so that taps on them reach whatever item-child click listener
        // the owner of this adapter sets.
        holder.addOnClickListener(R.id.imgDel,R.id.weekCount, R.id.weekNum, R.id.beginSection, R.id.endSection);
        // The count is the number of entries in the week index list, so a bean on weeks 1, 3 and 5
        // shows three weeks however they are spread.
        holder.setText(R.id.weekCount,String.format("共%s周",courseScheduleBean.getWeekIndexList().size()));
        // The indexes are zero-based, so adding one turns weekday index 0 into the number 1 and
        // section index 2 into the label for the third section.
        holder.setText(R.id.weekNum,String.format("星期%s",AppUtils.toChineseNumber(courseScheduleBean.getWeekdayIndex()+1)));
        holder.setText(R.id.beginSection,String.format("第%s节",courseScheduleBean.getBeginSectionIndex()+1));
        holder.setText(R.id.endSection,String.format("第%s节",courseScheduleBean.getEndSectionIndex()+1));

        FormRowEdit hetTeacherName = (FormRowEdit) holder.getView(R.id.hetTeacherName);
        FormRowEdit hetAddress = (FormRowEdit)holder.getView(R.id.hetAddress);
        // A field is written with the bean's value, or cleared when the bean has an empty
        // teacher or classroom.
        if (!courseScheduleBean.isTeacherNameEmpty()){
            hetTeacherName.setRowValue(courseScheduleBean.getTeacherName());
        } else {
            hetTeacherName.setRowValue("");
        }
        if (!courseScheduleBean.isClassRoomNameEmpty()){
            hetAddress.setRowValue(courseScheduleBean.getClassRoomName());
        } else {
            hetAddress.setRowValue("");
        }
        EditText editTeacherEditText = hetTeacherName.getRowValueView();
        EditText editAddressEditText = hetAddress.getRowValueView();

        // The watchers are added after both values are written, so this bind's own setRowValue
        // calls do not reach the watchers created here.
        editTeacherEditText.addTextChangedListener(new EditCiTeacherNameWatcher(CourseEditAdapter.this, holder));
        editAddressEditText.addTextChangedListener(new EditCiAddressWatcher(CourseEditAdapter.this, holder));
    }
}
