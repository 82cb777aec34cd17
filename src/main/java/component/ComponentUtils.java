/*
 * Turns a widget type string into its provider class, and getWidgetProvider wraps that class in a
 * ComponentName built on FctApp.instance. The switch knows five types. Any other string throws
 * IllegalArgumentException rather than returning null. A null type throws NullPointerException, as
 * a string switch does.
 */
package component;

import android.content.ComponentName;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.widget.ct.CtWidget;
import cool.welearn.xsz.widget.friend.GroupPostWidget;
import cool.welearn.xsz.widget.friend.SinglePostWidget;
import cool.welearn.xsz.widget.punch.PunchWidget;
import cool.welearn.xsz.widget.rule.PhoneWidget;

/**
 * Maps a widget type name, as the widget pages use it, to its AppWidgetProvider.
 */
public class ComponentUtils {

    public static Class<?> getProviderClass(String widgetType) {
        switch (widgetType) {
            case "Ct":
                return CtWidget.class;
            case "Rule_Phone":
                return PhoneWidget.class;
            case "Punch":
                return PunchWidget.class;
            case "Friend_GroupPost":
                return GroupPostWidget.class;
            case "Friend_SinglePost":
                return SinglePostWidget.class;
            default:
                // An unknown type fails here, so a new widget type needs a case before it can be
                // used.
                throw new IllegalArgumentException("unknown widget type " + widgetType);
        }
    }

    public static ComponentName getWidgetProvider(String widgetType) {
        // Built on the application instance rather than a caller's context.
        return new ComponentName(FctApp.instance, getProviderClass(widgetType));
    }
}
