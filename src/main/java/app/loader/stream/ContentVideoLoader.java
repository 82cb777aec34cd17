/*
 * Loads video content for `Uri` models whose path has a "video" segment, otherwise mirroring
 * `ContentImageLoader`. The differences are a `t3.a_2.b_2` resolver wrapper and an extra gate on
 * the `z_2.d` option in `a`. The factory makes a new loader per call.
 */
package app.loader.stream;

import android.content.Context;
import android.net.Uri;

import b4.z_2;

import java.io.InputStream;

import r3.h_2;

import app.uriloader.m_2;
import app.uriloader.n_2;
import app.uriloader.q_2;

public class ContentVideoLoader implements m_2 {

    public final Context context;

    public ContentVideoLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public m_2.a_2 a(Object model, int width, int height, h_2 options) {
        Uri uri = (Uri)model;
        // `Long.valueOf(-1L).equals(...)` is true only for exactly -1, so a null or any other
        // value of the `z_2.d` option makes this loader return null.
        return eg.c.w(width, height)
                && Long.valueOf(-1L).equals(options.c(z_2.d))
                ? new m_2.a_2<>(
                new n4.b_2(uri),
                t3.a_2.c(context, uri, new t3.a_2.b_2(context.getContentResolver())))
                : null;
    }

    @Override
    public boolean b(Object model) {
        Uri uri = (Uri)model;
        // A `Uri` is accepted only with a "video" path segment, the complement of
        // `ContentImageLoader.b`.
        return eg.c.v(uri) && uri.getPathSegments().contains("video");
    }

    public static class ContentVideoLoaderFactory implements n_2<Uri, InputStream> {
        public final Context context;

        public ContentVideoLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public m_2<Uri, InputStream> a(q_2 multiFactory) {
            return new ContentVideoLoader(context);
        }
    }
}
