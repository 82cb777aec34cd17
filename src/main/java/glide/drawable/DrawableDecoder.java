/*
 * Converter that accepts Drawable sources and wraps each one in a DefaultDrawableResource,
 * ignoring the requested width, height and options.
 */
package glide.drawable;

import android.graphics.drawable.Drawable;

import engine.Resource;

import java.io.IOException;

import load.Converter;
import load.Options;

public class DrawableDecoder implements Converter {
    @Override
    public boolean canDecode(Object source, Options options) throws IOException {
        // A non-Drawable source fails this cast with ClassCastException. A null source passes the
        // cast and reports true.
        Drawable drawable = (Drawable) source;
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height,
                           Options options) throws IOException {
        Drawable drawable = (Drawable) source;
        // A null source yields a null resource, because DefaultDrawableResource rejects null.
        return drawable != null ? new DefaultDrawableResource(drawable) : null;
    }
}
