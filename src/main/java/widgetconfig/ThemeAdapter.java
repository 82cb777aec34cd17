package widgetconfig;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.widget.config.base.ConfigBean;

/**
 * The row of preset widget themes: each item shows the theme's background with its primary text
 * colour, and a mark on the chosen one.
 */
public class ThemeAdapter extends BaseQuickAdapter<ConfigBean, BaseViewHolder> {

    public ThemeAdapter() {
        super(R.layout.config_ui_theme_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConfigBean item) {
        View swatch = holder.getView(R.id.themeSwatch);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * swatch.getResources().getDisplayMetrics().density);
        background.setColor(item.getBgColor_Total());
        background.setStroke(2, item.getFgColor_Primary());
        swatch.setBackground(background);
        holder.setText(R.id.themeName, String.valueOf(item.getThemeIndex() + 1));
        holder.setTextColor(R.id.themeName, item.getFgColor_Primary());
        holder.getView(R.id.themeChosen).setVisibility(item.isChosen() ? View.VISIBLE : View.INVISIBLE);
    }
}
