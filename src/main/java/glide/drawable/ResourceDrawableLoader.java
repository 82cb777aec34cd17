/*
 * Loads a drawable by resource id. It tries DrawableResources first and otherwise falls back to
 * ThemedResources.Loader. A given theme is wrapped with the resource context in a ThemedContext
 * for the first attempt and is passed directly to the fallback. Without a theme, the resource
 * context's own theme is used. The shared enabled flag switches the first path off for later calls
 * once it throws NoClassDefFoundError.
 */
package glide.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import content.ColorResolver;
import res.DrawableResources;
import resources.ThemedResources;
import theme.ThemedContext;

public final class ResourceDrawableLoader {
    /**
     * volatile, so a switch-off on one thread is seen by loads on other threads.
     */
    public static volatile boolean enabled = true;

    public static @Nullable
    Drawable loadDrawable(@NonNull Context context, @NonNull Context resourceContext, @DrawableRes int resourceId,
                          @Nullable Resources.Theme theme) {
        try {
            if (enabled) {
                return DrawableResources.getDrawable(theme != null ? new ThemedContext(resourceContext, theme) : resourceContext, resourceId);
            }
        } catch (NoClassDefFoundError e) {
            // This disables the first path for all later calls; this call goes on to the fallback
            // below.
            enabled = false;
        } catch (IllegalStateException e) {
            // A failure for the caller's own package is rethrown unchanged; only resources from
            // another package get the second attempt.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            // 其他包的资源，改用 Context 加载
            Object lock = ColorResolver.lock;
            return ColorResolver.DrawableLoader.getDrawable(resourceContext, resourceId);
        } catch (Resources.NotFoundException e) {
        }
        // Reached when the first path is disabled, threw NoClassDefFoundError, or did not find the
        // resource.
        Resources.Theme resolvedTheme = theme == null ? resourceContext.getTheme() : theme;
        Resources resources = resourceContext.getResources();
        ThreadLocal<TypedValue> typedValue = ThemedResources.typedValue;
        return ThemedResources.Loader.getDrawable(resources, resourceId, resolvedTheme);
    }
}
