package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import renderer.Renderer;
import renderer.RendererBuilder;

import rendererbase.BasePlugin;

import renderextra.ExtraPlugin;

import renderglide.GlideImagePlugin;
import renderglide.GlideImageStore;

import rendertheme.ThemeConfig;
import rendertheme.ThemePlugin;

public class ImageLoaderFactory {
    public static Renderer createLoader(Context context) {
        // Converts dp to pixels, rounding to nearest. At density 2.75, 4dp gives 11.5 → 11 px and
        // 1dp gives 3.25 → 3 px.
        float density = context.getResources().getDisplayMetrics().density;
        int spacing = (int) ((density * 4.0f) + 0.5f);
        int strokeWidth = (int) ((density * 1.0f) + 0.5f);
        ThemeConfig.Builder themeBuilder = new ThemeConfig.Builder();
        themeBuilder.spacing = spacing;
        themeBuilder.strokeWidth = strokeWidth;
        ThemeConfig themeConfig = new ThemeConfig(themeBuilder);
        RendererBuilder rendererBuilder = new RendererBuilder(context);
        // Plugins are registered in this order: base, Glide images, extra, theme.
        rendererBuilder.plugins.add(new BasePlugin());
        // Glide.with(context) ties image requests to that context's lifecycle.
        RequestManager requestManager = Glide.with(context);
        rendererBuilder.plugins.add(new GlideImagePlugin(new GlideImageStore(requestManager)));
        rendererBuilder.plugins.add(new ExtraPlugin());
        rendererBuilder.plugins.add(new ThemePlugin(themeConfig));
        return rendererBuilder.build();
    }
}
