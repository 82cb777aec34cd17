package keys;

/**
 * Preference keys that belong to one placed widget, built from its app-widget id.
 */
public class WidgetKeys {

    /** Key of a widget's own settings, e.g. the team a punch widget shows. */
    public static String keyOf(int appWidgetId) {
        return "Widget_" + appWidgetId;
    }

    /** Key of a widget's theme (colours and font sizes), as ConfigMgr stores it. */
    public static String getConfigKey(int appWidgetId) {
        return "WidgetConfig_" + appWidgetId;
    }
}
