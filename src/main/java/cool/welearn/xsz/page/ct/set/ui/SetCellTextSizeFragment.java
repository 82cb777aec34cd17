/*
 * Lets the user choose one of three cell text sizes (small, standard, big) and writes the choice
 * into the course-table settings bean taken from CtManager. initView caches the host activity and
 * that bean, and refreshCheckState reads the bean to show one icon of each check/uncheck pair.
 * onResume and every handled click call refreshCheckState, and a click also asks the host's
 * preview fragment to redraw. initView must have run before onResume or a click, because both read
 * ctSet and uiActivity.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import app.coursetable.ct.CtManager;
import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.set.CtSetBean;

public class SetCellTextSizeFragment extends BaseFragment {

    @BindView(R.id.cell_text_size_small_uncheck)
    public ImageView mCellTextSizeSmallUncheck;
    @BindView(R.id.cell_text_size_small_check)
    public ImageView mCellTextSizeSmallCheck;
    @BindView(R.id.cell_text_size_standard_uncheck)
    public ImageView mCellTextSizeStandardUncheck;
    @BindView(R.id.cell_text_size_standard_check)
    public ImageView mCellTextSizeStandardCheck;
    @BindView(R.id.cell_text_size_big_uncheck)
    public ImageView mCellTextSizeBigUncheck;
    @BindView(R.id.cell_text_size_big_check)
    public ImageView mCellTextSizeBigCheck;

    /**
     * Set in initView by casting getActivity(); attaching this fragment to any other activity
     * throws ClassCastException there.
     */
    public SetCtUiActivity uiActivity;
    /**
     * Settings bean read from CtManager's current table; the setters in onViewClick act on
     * whatever object getCtSet returned.
     */
    public CtSetBean ctSet;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_ui_activity_cell_text_size;
    }

    @Override
    public void initView() {
        uiActivity = (SetCtUiActivity) getActivity();
        ctSet = CtManager.getInstance().ctInfo.getCtSet();
    }

    /**
     * Each size has two icons, and the bean's answer picks which one shows: if isTextSizeBig() is
     * true, big-check is VISIBLE and big-uncheck INVISIBLE. INVISIBLE rather than GONE keeps both
     * icons' layout space.
     */
    public void refreshCheckState() {
        mCellTextSizeSmallCheck.setVisibility(ctSet.getCell().isTextSizeSmall() ? View.VISIBLE : View.INVISIBLE);
        mCellTextSizeSmallUncheck.setVisibility(ctSet.getCell().isTextSizeSmall() ? View.INVISIBLE : View.VISIBLE);
        mCellTextSizeStandardCheck.setVisibility(ctSet.getCell().isTextSizeStandard() ? View.VISIBLE : View.INVISIBLE);
        mCellTextSizeStandardUncheck.setVisibility(ctSet.getCell().isTextSizeStandard() ? View.INVISIBLE : View.VISIBLE);
        mCellTextSizeBigCheck.setVisibility(ctSet.getCell().isTextSizeBig() ? View.VISIBLE : View.INVISIBLE);
        mCellTextSizeBigUncheck.setVisibility(ctSet.getCell().isTextSizeBig() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCheckState();
    }

    @OnClick({R.id.cell_text_size_small, R.id.cell_text_size_standard, R.id.cell_text_size_big})
    public void onViewClick(View view) {
        // Only the three row ids bound by @OnClick reach here; an unmatched id still falls through
        // to the refresh below without changing the bean.
        switch (view.getId()) {
            case R.id.cell_text_size_small:
                ctSet.getCell().setTextSizeSmall();
                break;
            case R.id.cell_text_size_standard:
                ctSet.getCell().setTextSizeStandard();
                break;
            case R.id.cell_text_size_big:
                ctSet.getCell().setTextSizeBig();
                break;
        }
        // 更新选择状态
        this.refreshCheckState();
        // 刷新预览区域
        uiActivity.previewFragment.updateTitle();
    }

}
