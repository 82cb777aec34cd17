/*
 * Single callback that receives a Context and a com.bumptech.glide.c instance.
 */
package glide.module;

import android.content.Context;

@Deprecated
public interface GlideComponentsRegistrar {

    void registerComponents(Context context, com.bumptech.glide.c c);
}
