/*
 * Lets the profile editor pick an institution type: tapping the row hides the keyboard and opens a
 * picker preselected with the row's current value, and a fresh listener of this class receives the
 * chosen index.
 */
package app.account.listener;

import android.view.View;

import codec.ByteCodec;
import picker.PickerDialogs;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.inst.InstBase;
import cool.welearn.xsz.model.usr.UsrBase;
import cool.welearn.xsz.page.account.EditProfileActivity;

import java.util.Objects;

import listener.ItemClickListener;

public final class InstTypePickerListener implements FormRowEdit.TextClickListener, ItemClickListener {
    private final EditProfileActivity activity;

    public InstTypePickerListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        EditProfileActivity activity = this.activity;
        activity.hideKeyboard();
        PickerDialogs.showInstTypePicker(activity, activity.mHetInstType.getRowValue(), new InstTypePickerListener(activity)).show();
    }

    @java.lang.Override
    public void onItemClick(int currentPosition, int secondOption, int thirdOption, View view) {
        final EditProfileActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // currentPosition indexes InstTypeList and InstTypeHintList in parallel, so both arrays
        // must share order and length.
        activity.instType = InstBase.InstTypeList[currentPosition];
        activity.mHetInstType.setRowValue(InstBase.InstTypeHintList[currentPosition]);

        // Changing type resets the institution to a placeholder label with instId 0, and the
        // student type to the new type's default.
        activity.mHetInstName.setRowValue("选择学校");
        activity.instId = 0;

        activity.studentType = InstBase.getDefaultStudentTypeFromInstType(activity.instType);
        activity.mHetStudentType.setRowValue(UsrBase.getStudentTypeHint(activity.studentType));
    }

}
