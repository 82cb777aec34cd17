/*
 * Combines GlideModule with the component-registration callback into one deprecated type.
 */
package glide.module;

@Deprecated
public interface LegacyGlideModule extends GlideModule, GlideComponentsRegistrar {}
