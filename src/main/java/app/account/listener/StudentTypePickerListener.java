/*
 * Serves the profile editor in two ways: a row text click opens ChooseInstActivity for the
 * selected institution type, and a picker item click stores the chosen student type and its hint.
 */
package app.account.listener;

import android.content.Intent;
import android.view.View;

import codec.ByteCodec;

import cool.welearn.xsz.component.ViewGroup.FormRowEdit;
import cool.welearn.xsz.model.usr.UsrBase;
import cool.welearn.xsz.page.account.EditProfileActivity;
import cool.welearn.xsz.page.inst.ChooseInstActivity;

import toast.ToastUtil;

import java.util.Objects;

import listener.ItemClickListener;

public final class StudentTypePickerListener implements FormRowEdit.TextClickListener, ItemClickListener{
    private final EditProfileActivity activity;

    public StudentTypePickerListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextClick() {
        EditProfileActivity activity = this.activity;
        // An empty instType, as judged by ByteCodec.isEmpty, shows a toast and launches nothing;
        // otherwise the type travels as the instType extra and the result comes back under request
        // code 1011.
        if (ByteCodec.isEmpty(activity.instType)) {
            ToastUtil.show("请先选择学校类型");
            return;
        }
        Intent intent = new Intent(activity, ChooseInstActivity.class);
        intent.putExtra("instType", activity.instType);
        activity.startActivityForResult(intent, 1011);
    }

    @java.lang.Override
    public void onItemClick(int currentPosition, int secondOption, int thirdOption, View view) {
        final EditProfileActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // currentPosition indexes UsrBase.StudentTypeList directly, so picker items must follow
        // that array's order.
        activity.studentType = UsrBase.StudentTypeList[currentPosition];
        activity.mHetStudentType.setRowValue(UsrBase.getStudentTypeHint(activity.studentType));
    }

}
