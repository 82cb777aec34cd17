/*
 * Toggles whether the section column of the course table shows times. It edits the shared
 * CtSetBean from CtManager in place, redraws its check mark pair, and refreshes the host
 * activity's preview.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import app.base.BaseFragment;

import app.coursetable.ct.CtManager;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.set.CtSetBean;

public class SetStcFragment extends BaseFragment {
    @BindView(R.id.stc_time_uncheck)
    public ImageView mStcTimeUncheck;
    @BindView(R.id.stc_time_check)
    public ImageView mStcTimeCheck;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_ui_activity_stc;
    }

    @Override
    public void initView() {
        // The host is cast to SetCtUiActivity so a click can refresh its preview.
        uiActivity = (SetCtUiActivity) getActivity();
        ctSet = CtManager.getInstance().ctInfo.getCtSet();
    }

    public void refreshCheckStates() {
        // Exactly one of the two images is visible; INVISIBLE keeps layout space.
        mStcTimeCheck.setVisibility(ctSet.getSectionColumn().isShowTime() ? View.VISIBLE : View.INVISIBLE);
        mStcTimeUncheck.setVisibility(ctSet.getSectionColumn().isShowTime() ? View.INVISIBLE : View.VISIBLE);
    }

    //使用者点击，显示时间状态
    @OnClick({R.id.stc_time})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.stc_time) {
            //取反
            ctSet.getSectionColumn().setShowTime(!ctSet.getSectionColumn().isShowTime());
        }
        refreshCheckStates();
        // The preview is refreshed after the marks so both show the new state.
        uiActivity.previewFragment.updateTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCheckStates();
    }

    public CtSetBean ctSet;
    public SetCtUiActivity uiActivity;
}
