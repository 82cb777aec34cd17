/*
 * Lets the user pick one of three empty-row display modes for the course table. The fragment edits
 * the CtSetBean of the CtInfoBean held by CtManager directly, then redraws its check marks and
 * asks the host SetCtUiActivity's preview to refresh. Each mode has a check and an uncheck image
 * shown in turn.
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

public class SetEmptyRowFragment extends BaseFragment {
    @BindView(R.id.empty_row_standard_uncheck)
    public ImageView mEmptyRowStandardUncheck;
    @BindView(R.id.empty_row_standard_check)
    public ImageView mEmptyRowStandardCheck;
    @BindView(R.id.empty_row_compact_uncheck)
    public ImageView mEmptyRowCompactUncheck;
    @BindView(R.id.empty_row_compact_check)
    public ImageView mEmptyRowCompactCheck;
    @BindView(R.id.empty_row_hide_uncheck)
    public ImageView mEmptyRowHideUncheck;
    @BindView(R.id.empty_row_hide_check)
    public ImageView mEmptyRowHideCheck;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_ui_activity_empty_row;
    }

    @Override
    public void initView() {
        // The host must be a SetCtUiActivity; the cast throws otherwise, and onViewClick relies on
        // it for the preview.
        uiActivity = (SetCtUiActivity) getActivity();
        // Keeps a reference to the shared settings object, so setting a mode here changes what the
        // activity later saves.
        ctSet = CtManager.getInstance().ctInfo.getCtSet();
    }

    /**
     * Drives all six images from the three is-methods of the compact settings; INVISIBLE rather
     * than GONE keeps each image's space so the rows do not shift.
     */
    public void refreshCheckStates() {
        mEmptyRowStandardCheck.setVisibility(ctSet.getCompact().isEmptyRowStandard() ? View.VISIBLE : View.INVISIBLE);
        mEmptyRowStandardUncheck.setVisibility(ctSet.getCompact().isEmptyRowStandard() ? View.INVISIBLE : View.VISIBLE);
        mEmptyRowCompactCheck.setVisibility(ctSet.getCompact().isEmptyRowCompact() ? View.VISIBLE : View.INVISIBLE);
        mEmptyRowCompactUncheck.setVisibility(ctSet.getCompact().isEmptyRowCompact() ? View.INVISIBLE : View.VISIBLE);
        mEmptyRowHideCheck.setVisibility(ctSet.getCompact().isEmptyRowHide() ? View.VISIBLE : View.INVISIBLE);
        mEmptyRowHideUncheck.setVisibility(ctSet.getCompact().isEmptyRowHide() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on each resume so the marks match settings changed while the fragment was away.
        refreshCheckStates();
    }

    @OnClick({R.id.empty_row_standard, R.id.empty_row_compact, R.id.empty_row_hide})
    public void onViewClick(View view) {
        int viewId = view.getId();
        // Only the matching setter runs; an id outside the three leaves the settings untouched but
        // still refreshes.
        if (viewId == R.id.empty_row_standard) {
            ctSet.getCompact().setEmptyRowStandard();
        } else if (viewId == R.id.empty_row_compact) {
            ctSet.getCompact().setEmptyRowCompact();
        } else if (viewId == R.id.empty_row_hide) {
            ctSet.getCompact().setEmptyRowHide();
        }
        // Marks are redrawn before the preview so both reflect the new mode.
        refreshCheckStates();
        uiActivity.previewFragment.updateTitle();
    }


    public CtSetBean ctSet;
    public SetCtUiActivity uiActivity;
}
