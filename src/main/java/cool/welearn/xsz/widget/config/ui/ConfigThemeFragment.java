/*
 * Lets the user pick a widget color theme and adjust seven single colors, keeping the result in
 * chosenConfig. initView loads the stored config for the widget id and type from the fragment
 * arguments. It then marks that config's theme in a horizontal list and fills the adapter. Picking
 * a theme replaces chosenConfig with a config built from that theme entry, and tapping a swatch
 * opens a color picker whose result goes into one field of chosenConfig. Both paths end in
 * applyChanges, which repaints the swatches and hands chosenConfig to the activity's preview
 * fragment; the activity later saves that same object.
 */
package cool.welearn.xsz.widget.config.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import widgetconfig.ThemeAdapter;

import cool.welearn.xsz.R;
import cool.welearn.xsz.widget.config.base.ConfigBean;
import cool.welearn.xsz.widget.config.base.ConfigMgr;
import cool.welearn.xsz.widget.config.base.ConfigTheme;

import java.util.List;

import app.util.DialogUtils;

import color.ColorUtils;
import color.OnColorSelectedListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.base.BaseFragment;

public class ConfigThemeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled in by ConfigThemeFragment_ViewBinding; shows themeConfigs in a horizontal list.
     */
    @BindView(R.id.rvThemeList)
    public RecyclerView mRvThemeList;

    /**
     * Each of the seven ImageView swatches shows one color of chosenConfig through its
     * GradientDrawable background, and opens a picker for that color when tapped.
     */
    @BindView(R.id.bgColorTotal_Preview)
    public ImageView mBgColorTotal_Preview;

    @BindView(R.id.bgColorDataUnit_Preview)
    public ImageView mBgColorDataUnit_Preview;

    @BindView(R.id.bgColorActionUnit_Preview)
    public ImageView mBgColorActionUnit_Preview;

    @BindView(R.id.bgColorControl_Preview)
    public ImageView mBgColorControl_Preview;

    @BindView(R.id.fgColorPrimary_Preview)
    public ImageView mFgColorPrimary_Preview;

    @BindView(R.id.fgColorSecondary_Preview)
    public ImageView mFgColorSecondary_Preview;

    @BindView(R.id.fgColorFill_Preview)
    public ImageView mFgColorFill_Preview;

    /**
     * Copied from the fragment arguments in initView; ConfigUiActivity puts the same keys in the
     * bundle.
     */
    public String widgetType = "";
    public int appWidgetId = 0;
    /**
     * The working configuration being edited, null until initView assigns it; updatePreviewColors,
     * applyChanges and the picker callbacks all read or change this object.
     */
    public ConfigBean chosenConfig = null;
    /**
     * The chosen flag on each entry marks the selected theme; after any theme click onItemClick
     * leaves exactly one flag set.
     */
    public List<ConfigBean> themeConfigs = ConfigTheme.getAllThemeConfig();
    public ThemeAdapter themeAdapter = new ThemeAdapter();
    /**
     * Needed to reach previewFragment and used as the context for the color picker dialogs.
     */
    public ConfigUiActivity activity = null;

    @Override
    public int getLayoutId() {
        return R.layout.config_ui_fragment;
    }

    @Override
    public void initView() {
        // The arguments must carry widgetType; a missing appWidgetId falls back to 0.
        widgetType = getArguments().getString("widgetType");
        appWidgetId = getArguments().getInt("appWidgetId", 0);
        chosenConfig = ConfigMgr.getInstance().getWidgetConfig(appWidgetId, widgetType);

        activity = (ConfigUiActivity) getActivity();

        // The stored theme index is used directly as a list position, so it must lie inside
        // themeConfigs (index 2 needs at least three themes); it is set before setNewData so the
        // first draw already shows the mark.
        themeConfigs.get(chosenConfig.getThemeIndex()).setChosen(true);

        mRvThemeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        themeAdapter.bindToRecyclerView(mRvThemeList);
        themeAdapter.disableLoadMoreIfNotFullPage();
        mRvThemeList.setAdapter(themeAdapter);

        // the fragment receives the adapter's item clicks
        themeAdapter.setOnItemClickListener(this);

        // Data is supplied last, after the layout manager, the binding and the click listener are
        // in place.
        themeAdapter.setNewData(themeConfigs);
    }

    /**
     * Order matters: the swatches are repainted from chosenConfig first, then the same object goes
     * to previewFragment.setConfig through the activity's themeFragment, which is this fragment.
     */
    public void applyChanges() {
        updatePreviewColors();

        ConfigUiActivity activity = this.activity;
        ConfigThemeFragment themeFragment = activity.themeFragment;

        activity.previewFragment.setConfig(themeFragment.chosenConfig);

    }

    /**
     * Each cast requires the swatch background in the layout to be a GradientDrawable, otherwise a
     * ClassCastException is thrown; setColor changes only the fill, and the shape stays as the
     * layout defines it.
     */
    public void updatePreviewColors() {
        //update preview
        GradientDrawable totalDrawable = (GradientDrawable) mBgColorTotal_Preview.getBackground();
        totalDrawable.setColor(chosenConfig.getBgColor_Total());

        GradientDrawable dataDrawable = (GradientDrawable) mBgColorDataUnit_Preview.getBackground();
        dataDrawable.setColor(chosenConfig.getBgColor_DataUnit());

        GradientDrawable actionDrawable = (GradientDrawable) mBgColorActionUnit_Preview.getBackground();
        actionDrawable.setColor(chosenConfig.getBgColor_ActionUnit());

        GradientDrawable controlDrawable = (GradientDrawable) mBgColorControl_Preview.getBackground();
        controlDrawable.setColor(chosenConfig.getBgColor_Control());

        GradientDrawable primaryDrawable = (GradientDrawable) mFgColorPrimary_Preview.getBackground();
        primaryDrawable.setColor(chosenConfig.getFgColor_Primary());

        GradientDrawable secondaryDrawable = (GradientDrawable) mFgColorSecondary_Preview.getBackground();
        secondaryDrawable.setColor(chosenConfig.getFgColor_Secondary());

        GradientDrawable fillDrawable = (GradientDrawable) mFgColorFill_Preview.getBackground();
        fillDrawable.setColor(chosenConfig.getFgColor_Fill());
    }

    /**
     * Every swatch follows the same pattern: open a picker in the host activity, convert the
     * picked int with ColorUtils.toColor, store it in the matching chosenConfig field, then call
     * applyChanges; the dialogId argument is not used.
     */
    @OnClick({R.id.bgColorTotal_Preview, R.id.bgColorDataUnit_Preview, R.id.bgColorActionUnit_Preview, R.id.bgColorControl_Preview, R.id.fgColorPrimary_Preview, R.id.fgColorSecondary_Preview, R.id.fgColorFill_Preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bgColorTotal_Preview:
                DialogUtils.showColorPicker(activity, new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int dialogId, int selectedColor) {
                        chosenConfig.setBgColor_Total(ColorUtils.toColor(selectedColor));
                        applyChanges();
                    }
                });
                break;

            case R.id.bgColorDataUnit_Preview:
                DialogUtils.showColorPicker(activity, new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int dialogId, int selectedColor) {
                        chosenConfig.setBgColor_DataUnit(ColorUtils.toColor(selectedColor));
                        applyChanges();
                    }
                });
                break;

            case R.id.bgColorActionUnit_Preview:
                DialogUtils.showColorPicker(activity, new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int dialogId, int selectedColor) {
                        chosenConfig.setBgColor_ActionUnit(ColorUtils.toColor(selectedColor));
                        applyChanges();
                    }
                });
                break;

            case R.id.bgColorControl_Preview:
                DialogUtils.showColorPicker(activity, new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int dialogId, int selectedColor) {
                        chosenConfig.setBgColor_Control(ColorUtils.toColor(selectedColor));
                        applyChanges();
                    }
                });
                break;

            case R.id.fgColorPrimary_Preview:
                DialogUtils.showColorPicker(activity, new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int dialogId, int selectedColor) {
                        chosenConfig.setFgColor_Primary(ColorUtils.toColor(selectedColor));
                        applyChanges();
                    }
                });
                break;

            case R.id.fgColorSecondary_Preview:
                DialogUtils.showColorPicker(activity, new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int dialogId, int selectedColor) {
                        chosenConfig.setFgColor_Secondary(ColorUtils.toColor(selectedColor));
                        applyChanges();
                    }
                });
                break;

            case R.id.fgColorFill_Preview:
                DialogUtils.showColorPicker(activity, new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int dialogId, int selectedColor) {
                        chosenConfig.setFgColor_Fill(ColorUtils.toColor(selectedColor));
                        applyChanges();
                    }
                });
                break;
        }
    }

    /**
     * Example with four themes and position 2: the loop marks entries 0, 1 and 3 unchosen and
     * entry 2 chosen. chosenConfig then becomes the ConfigBean that ConfigBean.bakConfigBean
     * returns for entry 2, so earlier swatch edits give way to that theme's values.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < themeConfigs.size(); i++) {
            themeConfigs.get(i).setChosen(i == position);
        }

        chosenConfig = ConfigBean.bakConfigBean(themeConfigs.get(position));

        // The same list is passed again so the adapter redraws the changed chosen flags.
        themeAdapter.setNewData(themeConfigs);

        applyChanges();
    }

    /**
     * Repaints the swatches from the current chosenConfig whenever the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        updatePreviewColors();
    }
}
