/*
 * Lets the user choose whether course table cells show the classroom and the teacher, each choice
 * backed by a checked image and an unchecked image. initView caches the host activity and the
 * settings bean. onResume and every click call refreshCheckStates, and a click toggles one flag
 * and then asks the preview fragment to update its title.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import app.coursetable.ct.CtManager;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.set.CtSetBean;

import app.base.BaseFragment;

public class SetCellContentFragment extends BaseFragment {
    @BindView(R.id.ccb_address_uncheck)
    public ImageView mCcbAddressUncheck;
    @BindView(R.id.ccb_address_check)
    public ImageView mCcbAddressCheck;
    @BindView(R.id.ccb_teacher_uncheck)
    public ImageView mCcbTeacherUncheck;
    @BindView(R.id.ccb_teacher_check)
    public ImageView mCcbTeacherCheck;
    public SetCtUiActivity activity;
    public CtSetBean ctSet;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_ui_activity_cell_content;
    }

    @Override
    public void initView() {
        activity = (SetCtUiActivity) getActivity();
        // Set here and changed in place by onViewClick; refreshCheckStates needs it to be
        // non-null.
        ctSet = CtManager.getInstance().ctInfo.getCtSet();
    }

    /**
     * The two flags are independent, so all four combinations can appear, each with one visible
     * image per pair.
     */
    public void refreshCheckStates() {
        mCcbAddressCheck.setVisibility(ctSet.getCell().getContent().isClassroom() ? View.VISIBLE : View.INVISIBLE);
        mCcbAddressUncheck.setVisibility(ctSet.getCell().getContent().isClassroom() ? View.INVISIBLE : View.VISIBLE);
        mCcbTeacherCheck.setVisibility(ctSet.getCell().getContent().isTeacher() ? View.VISIBLE : View.INVISIBLE);
        mCcbTeacherUncheck.setVisibility(ctSet.getCell().getContent().isTeacher() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCheckStates();
    }

    @OnClick({R.id.ccb_address, R.id.ccb_teacher})
    public void onViewClick(View v) {
        // There is no default branch: an unlisted id changes nothing, but the refresh and the
        // title update below still run.
        switch (v.getId()) {
            case R.id.ccb_address:
                ctSet.getCell().getContent().setClassroom(!ctSet.getCell().getContent().isClassroom());
                break;
            case R.id.ccb_teacher:
                ctSet.getCell().getContent().setTeacher(!ctSet.getCell().getContent().isTeacher());
                break;
        }
        refreshCheckStates();
        activity.previewFragment.updateTitle();
    }
}
