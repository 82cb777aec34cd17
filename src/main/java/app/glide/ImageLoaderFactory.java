/*
 * Builds a Markwon Markdown renderer that handles core formatting, images loaded through Glide,
 * strikethrough and tables. Table padding and border width are scaled from dp to pixels for the
 * device screen.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.ext.tables.TableTheme;
import io.noties.markwon.image.glide.GlideImagesPlugin;

public class ImageLoaderFactory {
    public static Markwon createLoader(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Gives 4 dp of cell padding, rounded to the nearest pixel: density 2.75 gives 11.0 + 0.5,
        // which truncates to 11.
        int spacing = (int) ((density * 4.0f) + 0.5f);
        // Gives a 1 dp border, rounded the same way: density 1.5 gives 2.0, so 2 px.
        int strokeWidth = (int) ((density * 1.0f) + 0.5f);
        TableTheme.Builder themeBuilder = TableTheme.emptyBuilder();
        themeBuilder.tableCellPadding(spacing);
        themeBuilder.tableBorderWidth(strokeWidth);
        TableTheme themeConfig = themeBuilder.build();
        Markwon.Builder rendererBuilder = Markwon.builder(context);
        // Plugins are registered in this order: core, Glide images, strikethrough, tables.
        rendererBuilder.usePlugin(CorePlugin.create());
        RequestManager requestManager = Glide.with(context);
        rendererBuilder.usePlugin(GlideImagesPlugin.create(requestManager));
        rendererBuilder.usePlugin(StrikethroughPlugin.create());
        rendererBuilder.usePlugin(TablePlugin.create(themeConfig));
        return rendererBuilder.build();
    }
}
