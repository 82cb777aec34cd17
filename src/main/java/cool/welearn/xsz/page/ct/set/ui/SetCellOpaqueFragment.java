/*
 * Lets the user pick the opacity level of cells from three options (small, standard, big), each
 * backed by a checked image and an unchecked image. initView caches the host activity and the
 * settings bean. A click calls the matching setter on the bean's cell, after which
 * refreshCheckStates redraws the images and the activity's preview fragment updates its title.
 * onResume refreshes too, so the images reflect the bean each time the fragment returns.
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

public class SetCellOpaqueFragment extends BaseFragment {
    @BindView(R.id.cell_opaque_small_uncheck)
    public ImageView mCellOpaqueSmallUncheck;
    @BindView(R.id.cell_opaque_small_check)
    public ImageView mCellOpaqueSmallCheck;
    @BindView(R.id.cell_opaque_standard_uncheck)
    public ImageView mCellOpaqueStandardUncheck;
    @BindView(R.id.cell_opaque_standard_check)
    public ImageView mCellOpaqueStandardCheck;
    @BindView(R.id.cell_opaque_big_uncheck)
    public ImageView mCellOpaqueBigUncheck;
    @BindView(R.id.cell_opaque_big_check)
    public ImageView mCellOpaqueBigCheck;
    public SetCtUiActivity activity;
    public CtSetBean ctSet;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_ui_activity_cell_opaque;
    }

    @Override
    public void initView() {
        // Fails with ClassCastException if the host activity is not a SetCtUiActivity.
        activity = (SetCtUiActivity) getActivity();
        // onViewClick changes this bean's cell and refreshCheckStates reads it, so both need
        // initView to have run first.
        ctSet = CtManager.getInstance().ctInfo.getCtSet();
    }

    /**
     * Every pair reads its own predicate, so the checked images show exactly what isOpaqueSmall,
     * isOpaqueStandard and isOpaqueBig report after the last setter.
     */
    public void refreshCheckStates() {
        mCellOpaqueSmallCheck.setVisibility(ctSet.getCell().isOpaqueSmall() ? View.VISIBLE : View.INVISIBLE);
        mCellOpaqueSmallUncheck.setVisibility(ctSet.getCell().isOpaqueSmall() ? View.INVISIBLE : View.VISIBLE);
        mCellOpaqueStandardCheck.setVisibility(ctSet.getCell().isOpaqueStandard() ? View.VISIBLE : View.INVISIBLE);
        mCellOpaqueStandardUncheck.setVisibility(ctSet.getCell().isOpaqueStandard() ? View.INVISIBLE : View.VISIBLE);
        mCellOpaqueBigCheck.setVisibility(ctSet.getCell().isOpaqueBig() ? View.VISIBLE : View.INVISIBLE);
        mCellOpaqueBigUncheck.setVisibility(ctSet.getCell().isOpaqueBig() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCheckStates();
    }

    @OnClick({R.id.cell_opaque_small, R.id.cell_opaque_standard, R.id.cell_opaque_big})
    public void onViewClick(View v) {
        // Each option calls a setter with no argument instead of flipping a flag, so tapping the
        // same option again makes the same call.
        switch (v.getId()) {
            case R.id.cell_opaque_small:
                ctSet.getCell().setOpaqueSmall();
                break;
            case R.id.cell_opaque_standard:
                ctSet.getCell().setOpaqueStandard();
                break;
            case R.id.cell_opaque_big:
                ctSet.getCell().setOpaqueBig();
                break;
            // Other ids leave the bean alone, but the refresh and the title update below still
            // run.
            default:
                break;
        }
        refreshCheckStates();
        activity.previewFragment.updateTitle();
    }
}
