/*
 * Connects EditProfileActivity to its layout. The constructor finds and type-checks each view,
 * stores the six input fields on the activity, and sends clicks on the school-name row, the
 * school-type row and the commit button to the activity's onClick. unbind nulls those six fields,
 * detaches the three listeners and drops the kept views. A second unbind throws because target is
 * already null.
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

public class EditProfileActivity_ViewBinding implements Unbinder {
    /**
     * Nulled first in unbind, which is how a repeated unbind is detected.
     */
    public EditProfileActivity target;

    public View viewHetSchoolName;

    public View viewHetSchoolType;

    public View viewBtCommit;

    public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
        this.target = target;

        View view;
        // Views without a field on the activity are still looked up and type-checked
        TitleBar titleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        TextView textPersonalInfo = Utils.castView(Utils.findRequiredView(source, R.id.textPersonalInfo, "field 'mTextPersonalInfo'"), R.id.textPersonalInfo, "field 'mTextPersonalInfo'", TextView.class);
        target.mHetNickName = Utils.castView(Utils.findRequiredView(source, R.id.hetNickName, "field 'mHetNickName'"), R.id.hetNickName, "field 'mHetNickName'", HorizontalEditText.class);
        // A single lookup feeds the activity field, viewHetSchoolName and the listener, so all
        // three refer to the same view instance.
        view = Utils.findRequiredView(source, R.id.hetSchoolName, "field 'mHetSchoolName' and method 'onClick'");
        target.mHetSchoolName = Utils.castView(view, R.id.hetSchoolName, "field 'mHetSchoolName'", HorizontalEditText.class);
        viewHetSchoolName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hetSchoolType, "field 'mHetSchoolType' and method 'onClick'");
        target.mHetSchoolType = Utils.castView(view, R.id.hetSchoolType, "field 'mHetSchoolType'", HorizontalEditText.class);
        viewHetSchoolType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining input fields are only stored; they get no listener.
        target.mHetStudentID = Utils.castView(Utils.findRequiredView(source, R.id.hetStudentID, "field 'mHetStudentID'"), R.id.hetStudentID, "field 'mHetStudentID'", HorizontalEditText.class);
        TextView textEduInfo = Utils.castView(Utils.findRequiredView(source, R.id.textEduInfo, "field 'mTextEduInfo'"), R.id.textEduInfo, "field 'mTextEduInfo'", TextView.class);
        target.mHetEduAccount = Utils.castView(Utils.findRequiredView(source, R.id.hetEduAccount, "field 'mHetEduAccount'"), R.id.hetEduAccount, "field 'mHetEduAccount'", HorizontalEditText.class);
        target.mHetEduPwd = Utils.castView(Utils.findRequiredView(source, R.id.hetEduPwd, "field 'mHetEduPwd'"), R.id.hetEduPwd, "field 'mHetEduPwd'", HorizontalEditText.class);
        view = Utils.findRequiredView(source, R.id.btCommit, "field 'mBtCommit' and method 'onClick'");
        // The commit button is only type-checked; the activity reaches it only through onClick's
        // view id.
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
        EditProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set on the activity is nulled, so views from this layout can
        // no longer be reached through the activity after unbind.
        target.mHetNickName = null;
        target.mHetSchoolName = null;
        target.mHetSchoolType = null;
        target.mHetStudentID = null;
        target.mHetEduAccount = null;
        target.mHetEduPwd = null;

        // Listeners are detached before the references are dropped because each one captures the
        // activity.
        viewHetSchoolName.setOnClickListener(null);
        viewHetSchoolName = null;
        viewHetSchoolType.setOnClickListener(null);
        viewHetSchoolType = null;
        viewBtCommit.setOnClickListener(null);
        viewBtCommit = null;
    }
}
