package glide.module;

import android.content.Context;

/**
 * Base module with an empty default {@link #registerComponents(Context, com.bumptech.glide.c)}.
 */
public abstract class AppGlideModule extends BaseGlideModule implements GlideComponentsRegistrar {

    /**
     * Subclasses override this only when they need to register components.
     */
    @Override
    public void registerComponents(Context context, com.bumptech.glide.c c) {
        // Default implementation does nothing.
    }
}
