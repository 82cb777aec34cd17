/*
 * Connects CreateSchoolActivity to the views in its layout, and later disconnects them. The
 * constructor finds each view by id under source and checks its type. It stores five input fields
 * on the activity and routes clicks on the school-type row and the commit button to the activity's
 * onClick. unbind undoes this by clearing the activity's fields and the two listeners. The two
 * View fields keep the clickable views so unbind can reach them again, and target going null marks
 * that unbind has run.
 */
package cool.welearn.xsz.page.activitys.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class CreateSchoolActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind finds null and throws instead of clearing twice.
     */
    public CreateSchoolActivity target;

    public View viewHetSchoolType;

    public View viewBtCommit;

    public CreateSchoolActivity_ViewBinding(final CreateSchoolActivity target, View source) {
        this.target = target;

        View view;
        // Views without a field on the activity are still looked up and type-checked
        TitleBar titleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        TextView textPersonalInfo = Utils.castView(Utils.findRequiredView(source, R.id.textPersonalInfo, "field 'mTextPersonalInfo'"), R.id.textPersonalInfo, "field 'mTextPersonalInfo'", TextView.class);
        target.mHetSchoolName = Utils.castView(Utils.findRequiredView(source, R.id.hetSchoolName, "field 'mHetSchoolName'"), R.id.hetSchoolName, "field 'mHetSchoolName'", HorizontalEditText.class);
        // The view is looked up only once. The same instance then becomes the activity field, gets
        // the listener and is kept in viewHetSchoolType. The lookup text names both uses, so a
        // missing-view error mentions the field and the method.
        view = Utils.findRequiredView(source, R.id.hetSchoolType, "field 'mHetSchoolType' and method 'onClick'");
        target.mHetSchoolType = Utils.castView(view, R.id.hetSchoolType, "field 'mHetSchoolType'", HorizontalEditText.class);
        viewHetSchoolType = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to
        // the main thread, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mHetSchoolAdress = Utils.castView(Utils.findRequiredView(source, R.id.hetSchoolAdress, "field 'mHetSchoolAdress'"), R.id.hetSchoolAdress, "field 'mHetSchoolAdress'", HorizontalEditText.class);
        TextView textEduInfo = Utils.castView(Utils.findRequiredView(source, R.id.textEduInfo, "field 'mTextEduInfo'"), R.id.textEduInfo, "field 'mTextEduInfo'", TextView.class);
        target.mHetPhoneNum = Utils.castView(Utils.findRequiredView(source, R.id.hetPhoneNum, "field 'mHetPhoneNum'"), R.id.hetPhoneNum, "field 'mHetPhoneNum'", HorizontalEditText.class);
        target.mHetWeChatNo = Utils.castView(Utils.findRequiredView(source, R.id.hetWeChatNo, "field 'mHetWeChatNo'"), R.id.hetWeChatNo, "field 'mHetWeChatNo'", HorizontalEditText.class);
        view = Utils.findRequiredView(source, R.id.btCommit, "field 'mBtCommit' and method 'onClick'");
        // The button is only cast to confirm it is a Button; the activity gets no field for it,
        // only the listener.
        Button btCommit = Utils.castView(view, R.id.btCommit, "field 'mBtCommit'", Button.class);
        viewBtCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CreateSchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHetSchoolName = null;
        target.mHetSchoolType = null;
        target.mHetSchoolAdress = null;
        target.mHetPhoneNum = null;
        target.mHetWeChatNo = null;

        // The anonymous listeners capture target. Detaching them drops that reference from views
        // that may outlive the activity.
        viewHetSchoolType.setOnClickListener(null);
        viewHetSchoolType = null;
        viewBtCommit.setOnClickListener(null);
        viewBtCommit = null;
    }
}
