/*
 * Lets the user pick one of three weekend-column layouts for the course table: standard, compact
 * or hidden. It works on the course-table settings object returned by the CtManager singleton.
 * Each click changes that object in place, then redraws this fragment's tick marks and asks the
 * host activity's preview fragment to update its title. Each option is drawn as a pair of images,
 * one checked and one unchecked, and their visibility is always recomputed from the settings
 * rather than stored here.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.view.View;
import android.widget.ImageView;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.ct.set.CtSetBean;

import app.coursetable.ct.CtManager;

public class SetWeekendFragment extends BaseFragment {

    @BindView(R.id.weekend_standard_uncheck)
    public ImageView mWeekendStandardUncheck;
    @BindView(R.id.weekend_standard_check)
    public ImageView mWeekendStandardCheck;
    @BindView(R.id.weekend_compact_uncheck)
    public ImageView mWeekendCompactUncheck;
    @BindView(R.id.weekend_compact_check)
    public ImageView mWeekendCompactCheck;
    @BindView(R.id.weekend_hide_uncheck)
    public ImageView mWeekendHideUncheck;
    @BindView(R.id.weekend_hide_check)
    public ImageView mWeekendHideCheck;

    public CtSetBean ctSet;
    public SetCtUiActivity activity;

    @Override
    public void initView() {
        // The cast assumes the fragment is hosted only by SetCtUiActivity; any other host makes it
        // throw ClassCastException. The reference is kept so clicks can reach its previewFragment.
        activity = ((SetCtUiActivity) getActivity());
        // Clicks mutate whatever object getCtSet returns, since no copy is made here.
        ctSet = CtManager.getInstance().ctInfo.getCtSet();
    }

    /**
     * Both images of a pair read the same flag with opposite results, so exactly one image per
     * pair shows. INVISIBLE rather than GONE keeps each pair's space in the layout.
     */
    public void refreshCheckViews(){
        mWeekendStandardCheck.setVisibility(ctSet.getCompact().isWeekendColumnStandard() ?
                View.VISIBLE : View.INVISIBLE);

        mWeekendStandardUncheck.setVisibility(ctSet.getCompact().isWeekendColumnStandard() ?
                View.INVISIBLE : View.VISIBLE);

        mWeekendCompactCheck.setVisibility(ctSet.getCompact().isWeekendColumnCompact() ?
                View.VISIBLE : View.INVISIBLE);

        mWeekendCompactUncheck.setVisibility(ctSet.getCompact().isWeekendColumnCompact() ?
                View.INVISIBLE : View.VISIBLE);

        mWeekendHideCheck.setVisibility(ctSet.getCompact().isWeekendColumnHide() ?
                View.VISIBLE : View.INVISIBLE);

        mWeekendHideUncheck.setVisibility(ctSet.getCompact().isWeekendColumnHide() ?
                View.INVISIBLE : View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on each resume makes the marks follow the current settings whenever the
        // fragment comes back into view.
        refreshCheckViews();
    }

    @OnClick({R.id.weekend_standard, R.id.weekend_compact, R.id.weekend_hide})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.weekend_standard:
                ctSet.getCompact().setWeekendColumnStandard();
                break;
            case R.id.weekend_compact:
                ctSet.getCompact().setWeekendColumnCompact();
                break;
            case R.id.weekend_hide:
                ctSet.getCompact().setWeekendColumnHide();
                break;
        }

        // The setters only change the settings object, so the marks must be redrawn here. The
        // preview call needs activity, which initView sets, so initView must have run before any
        // click.
        refreshCheckViews();

        activity.previewFragment.updateTitle();

    }

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_ui_activity_weekend;
    }
}
