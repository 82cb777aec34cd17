/*
 * Lets the user pick a cell height from three options (small, standard, big), each backed by a
 * checked image and an unchecked image. initView caches the host activity and the settings bean. A
 * click calls the matching setter on the bean's cell, then refreshCheckStates redraws the images
 * and the activity's preview fragment updates its title. onResume also refreshes, so the images
 * match the bean whenever the fragment comes back.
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

public class SetCellHeightFragment extends BaseFragment {
    @BindView(R.id.cell_height_small_uncheck)
    public ImageView mCellHeightSmallUncheck;
    @BindView(R.id.cell_height_small_check)
    public ImageView mCellHeightSmallCheck;
    @BindView(R.id.cell_height_standard_uncheck)
    public ImageView mCellHeightStandardUncheck;
    @BindView(R.id.cell_height_standard_check)
    public ImageView mCellHeightStandardCheck;
    @BindView(R.id.cell_height_big_uncheck)
    public ImageView mCellHeightBigUncheck;
    @BindView(R.id.cell_height_big_check)
    public ImageView mCellHeightBigCheck;
    public SetCtUiActivity activity;
    public CtSetBean ctSet;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_ui_activity_cell_height;
    }

    @Override
    public void initView() {
        // Fails with ClassCastException if the host is not a SetCtUiActivity.
        activity = (SetCtUiActivity) getActivity();
        // The cell held by this bean is what onViewClick changes and refreshCheckStates reads.
        ctSet = CtManager.getInstance().ctInfo.getCtSet();
    }

    /**
     * Each image pair reads its own predicate, so how many options show as checked depends only on
     * what isHeightSmall, isHeightStandard and isHeightBig return after the last setter.
     */
    public void refreshCheckStates() {
        mCellHeightSmallCheck.setVisibility(ctSet.getCell().isHeightSmall() ? View.VISIBLE : View.INVISIBLE);
        mCellHeightSmallUncheck.setVisibility(ctSet.getCell().isHeightSmall() ? View.INVISIBLE : View.VISIBLE);
        mCellHeightStandardCheck.setVisibility(ctSet.getCell().isHeightStandard() ? View.VISIBLE : View.INVISIBLE);
        mCellHeightStandardUncheck.setVisibility(ctSet.getCell().isHeightStandard() ? View.INVISIBLE : View.VISIBLE);
        mCellHeightBigCheck.setVisibility(ctSet.getCell().isHeightBig() ? View.VISIBLE : View.INVISIBLE);
        mCellHeightBigUncheck.setVisibility(ctSet.getCell().isHeightBig() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCheckStates();
    }

    @OnClick({R.id.cell_height_small, R.id.cell_height_standard, R.id.cell_height_big})
    public void onViewClick(View v) {
        // Each option calls a setter that takes no argument instead of flipping a flag, so
        // repeating the same tap repeats the same call.
        switch (v.getId()) {
            case R.id.cell_height_small:
                ctSet.getCell().setHeightSmall();
                break;
            case R.id.cell_height_standard:
                ctSet.getCell().setHeightStandard();
                break;
            case R.id.cell_height_big:
                ctSet.getCell().setHeightBig();
                break;
            // Unknown ids leave the bean alone but still refresh the images and update the title.
            default:
                break;
        }
        refreshCheckStates();
        activity.previewFragment.updateTitle();
    }
}
