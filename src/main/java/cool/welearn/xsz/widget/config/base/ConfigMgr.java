/*
 * Keeps one ConfigBean per widget id in a synchronized map that sits in front of JSON entries in
 * KeyValueStore. The single instance is created lazily under a class lock, and the volatile field
 * makes other threads see it fully built. getWidgetConfig reads memory first, then storage, and
 * otherwise creates and saves a default for the widget type. saveWidgetConfig writes to both the
 * map and storage.
 */
package cool.welearn.xsz.widget.config.base;

import utils.KeyValueStore;

import keys.WidgetKeys;

import app.util.JsonUtils;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * 尽量保持线程安全：双检查DCL模式
 */
public class ConfigMgr {

    public static final String TAG = ConfigMgr.class.getSimpleName();

    private static volatile ConfigMgr configMgr;
    private Map<Integer, ConfigBean> configMap;

    public static ConfigMgr getInstance() {
        if (configMgr == null) {
            synchronized (ConfigMgr.class) {
                if (configMgr == null) {
                    configMgr = new ConfigMgr();
                }
            }
        }
        return configMgr;
    }

    private ConfigMgr() {
        // The TreeMap keeps widget ids in ascending order, and the synchronized wrapper guards
        // each single call.
        configMap = Collections.synchronizedMap(new TreeMap<>());
    }

    /**
     * 首先从内存获取；
     * 再从存储获取；
     * 最后分配默认Config
     */
    public ConfigBean getWidgetConfig(int widgetId, String widgetType) {
        if (configMap.containsKey(widgetId)) {
            return configMap.get(widgetId);
        }

        ConfigBean bean = getWidgetConfigFromStorage(widgetId);
        if (bean != null) {
            configMap.put(widgetId, bean);
            return bean;
        }

        int defaultThemeIndex = ConfigTheme.getWidgetDefaultTheme(widgetType);
        bean = new ConfigBean(defaultThemeIndex);
        configMap.put(widgetId, bean);
        // Saving the default right away means later storage lookups, including isWidgetHaveConfig,
        // find it.
        saveWidgetConfig(widgetId, bean);

        return bean;
    }

    /**
     * 只是从存储中获取
     */
    public ConfigBean getWidgetConfigFromStorage(int widgetId) {
        String key = WidgetKeys.getConfigKey(widgetId);
        String json = KeyValueStore.getInstance().getString(key);

        // An empty stored string counts as no config, and this method does not put its result into
        // the cache.
        if (json.length() <= 0) {
            return null;
        } else {
            return JsonUtils.fromJson(json, ConfigBean.class);
        }
    }

    public boolean isWidgetHaveConfig(int widgetId) {
        String key = WidgetKeys.getConfigKey(widgetId);
        String json = KeyValueStore.getInstance().getString(key);
        return json.length() > 0;
    }

    public void saveWidgetConfig(int widgetId, ConfigBean configBean) {
        configMap.put(widgetId, configBean);

        String key = WidgetKeys.getConfigKey(widgetId);
        String json = JsonUtils.toJson(configBean);
        KeyValueStore.getInstance().putString(key, json);
    }
}
