package widgetconfig;

import android.os.Bundle;

import app.base.BaseFragment;

import cool.welearn.xsz.widget.config.base.ConfigBean;
import cool.welearn.xsz.widget.config.base.ConfigMgr;

/**
 * Base of the widget previews in ConfigUiActivity (course table, phone usage, punch). The preview
 * starts from the config stored for the widget named in its arguments ("widgetType",
 * "appWidgetId"); the theme pane hands it each edited config through setConfig.
 */
public abstract class PreviewFragment extends BaseFragment {

    public ConfigBean config;

    @Override
    public void initView() {
        Bundle args = getArguments();
        int appWidgetId = args == null ? 0 : args.getInt("appWidgetId", 0);
        String widgetType = args == null ? "" : args.getString("widgetType", "");
        config = ConfigMgr.getInstance().getWidgetConfig(appWidgetId, widgetType);
        initData();
    }

    /**
     * Fills the preview with its sample content; config is already set.
     */
    public void initData() {
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
        refreshView();
    }

    /**
     * Repaints the preview in the colours of config.
     */
    public void refreshView() {
    }
}
