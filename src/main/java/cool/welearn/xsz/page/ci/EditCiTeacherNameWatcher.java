/*
 * Watches the teacher name input of an edit-course row. Each completed change is passed to
 * EditCiActivity.updateScheduleText with the teacher-name field id and the holder's current layout
 * position, reaching the activity through a cast of the adapter's listener. The before-change and
 * on-change hooks are empty.
 */
package cool.welearn.xsz.page.ci;

import android.text.Editable;
import android.text.TextWatcher;

import cool.welearn.xsz.R;

import com.chad.library.adapter.base.BaseViewHolder;

public class EditCiTeacherNameWatcher implements TextWatcher {
    public final CourseEditAdapter adapter;
    public final BaseViewHolder holder;

    public EditCiTeacherNameWatcher(CourseEditAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        ((EditCiActivity) adapter.listener).updateScheduleText(R.id.hetTeacherName, s, holder.getLayoutPosition());
    }
}
