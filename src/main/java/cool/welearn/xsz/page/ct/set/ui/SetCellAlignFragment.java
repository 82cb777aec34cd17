/*
 * Shows and edits how text is aligned inside course table cells through four tappable options,
 * each backed by a checked image and an unchecked image. initView caches the host activity and the
 * settings bean from CtManager. onResume and every click call refreshCheckStates so the images
 * match the bean. A click flips one alignment flag and forces its partner flag to the opposite
 * value, then asks the activity's preview fragment to update its title.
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

public class SetCellAlignFragment extends BaseFragment {
    @BindView(R.id.cab_top_uncheck)
    public ImageView mCabTopUncheck;
    @BindView(R.id.cab_top_check)
    public ImageView mCabTopCheck;
    @BindView(R.id.cab_left_uncheck)
    public ImageView mCabLeftUncheck;
    @BindView(R.id.cab_left_check)
    public ImageView mCabLeftCheck;
    @BindView(R.id.cab_ch_uncheck)
    public ImageView mCabChUncheck;
    @BindView(R.id.cab_ch_check)
    public ImageView mCabChCheck;
    @BindView(R.id.cab_cv_uncheck)
    public ImageView mCabCvUncheck;
    @BindView(R.id.cab_cv_check)
    public ImageView mCabCvCheck;
    /**
     * Host activity, cast in initView; showing this fragment in any other activity throws
     * ClassCastException there.
     */
    public SetCtUiActivity activity;
    /**
     * Settings bean read once in initView and changed in place by onViewClick; it is null until
     * initView runs, so refreshCheckStates cannot run before that.
     */
    public CtSetBean ctSet;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_ui_activity_cell_align;
    }

    @Override
    public void initView() {
        activity = (SetCtUiActivity) getActivity();
        ctSet = CtManager.getInstance().ctInfo.getCtSet();
    }

    /**
     * Each flag drives one pair of images: when the flag is true the check image is VISIBLE and
     * the uncheck image INVISIBLE, and the reverse when it is false, so one image of each pair
     * shows and INVISIBLE keeps the layout from shifting.
     */
    public void refreshCheckStates() {
        mCabTopCheck.setVisibility(ctSet.getCell().getTextAlign().isTop() ? View.VISIBLE : View.INVISIBLE);
        mCabTopUncheck.setVisibility(ctSet.getCell().getTextAlign().isTop() ? View.INVISIBLE : View.VISIBLE);
        mCabLeftCheck.setVisibility(ctSet.getCell().getTextAlign().isLeft() ? View.VISIBLE : View.INVISIBLE);
        mCabLeftUncheck.setVisibility(ctSet.getCell().getTextAlign().isLeft() ? View.INVISIBLE : View.VISIBLE);
        mCabChCheck.setVisibility(ctSet.getCell().getTextAlign().isCenterHorizontal() ? View.VISIBLE : View.INVISIBLE);
        mCabChUncheck.setVisibility(ctSet.getCell().getTextAlign().isCenterHorizontal() ? View.INVISIBLE : View.VISIBLE);
        mCabCvCheck.setVisibility(ctSet.getCell().getTextAlign().isCenterVertical() ? View.VISIBLE : View.INVISIBLE);
        mCabCvUncheck.setVisibility(ctSet.getCell().getTextAlign().isCenterVertical() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCheckStates();
    }

    // Top/center-vertical and left/center-horizontal are kept mutually exclusive
    @OnClick({R.id.cab_top, R.id.cab_left, R.id.cab_center_horizontal, R.id.cab_center_vertical})
    public void onViewClick(View v) {
        // The second setter reads the flag the first one just wrote, so the order matters; with
        // top false and centerVertical true, tapping cab_top sets top to true and then
        // centerVertical to !true, which is false, and tapping again gives top false and
        // centerVertical true.
        switch (v.getId()) {
            case R.id.cab_top:
                ctSet.getCell().getTextAlign().setTop(!ctSet.getCell().getTextAlign().isTop());
                ctSet.getCell().getTextAlign().setCenterVertical(!ctSet.getCell().getTextAlign().isTop());
                break;
            case R.id.cab_left:
                ctSet.getCell().getTextAlign().setLeft(!ctSet.getCell().getTextAlign().isLeft());
                ctSet.getCell().getTextAlign().setCenterHorizontal(!ctSet.getCell().getTextAlign().isLeft());
                break;
            case R.id.cab_center_horizontal:
                ctSet.getCell().getTextAlign().setCenterHorizontal(!ctSet.getCell().getTextAlign().isCenterHorizontal());
                ctSet.getCell().getTextAlign().setLeft(!ctSet.getCell().getTextAlign().isCenterHorizontal());
                break;
            case R.id.cab_center_vertical:
                ctSet.getCell().getTextAlign().setCenterVertical(!ctSet.getCell().getTextAlign().isCenterVertical());
                ctSet.getCell().getTextAlign().setTop(!ctSet.getCell().getTextAlign().isCenterVertical());
                break;
            // Any other id changes nothing, but the images and the preview title are still
            // refreshed below.
            default:
                break;
        }
        refreshCheckStates();
        activity.previewFragment.updateTitle();
    }
}
