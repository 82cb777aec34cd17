/*
 * Loads image content for `Uri` models whose path has no "video" segment. `b` accepts such a `Uri`
 * when `eg.c.v` does as well. `a` builds an `m_2.a_2` keyed by `n4.b_2(uri)` over a `t3.a_2`
 * fetcher that uses the content resolver, or returns null when `eg.c.w` rejects the width and
 * height. The nested factory makes a new loader on each call.
 */
package app.loader.stream;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import r3.h_2;

import app.uriloader.m_2;
import app.uriloader.n_2;
import app.uriloader.q_2;

public class ContentImageLoader implements m_2 {
    public final Context context;

    public ContentImageLoader(Context context) {
        // Only the application context is kept, so a loader held by a factory does not hold a
        // short-lived context such as an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public m_2.a_2 a(Object model, int width, int height, h_2 options) {
        Uri uri = (Uri)model;
        return eg.c.w(width, height)
                ? new m_2.a_2<>(
                new n4.b_2(uri),
                t3.a_2.c(context, uri, new t3.a_2.a_3(context.getContentResolver())))
                : null;
    }

    @Override
    public boolean b(Object model) {
        Uri uri = (Uri)model;
        // This is the exact opposite of `ContentVideoLoader.b` on the "video" segment, so a `Uri`
        // that passes `eg.c.v` is claimed by just one of the two loaders.
        return eg.c.v(uri) && !uri.getPathSegments().contains("video");
    }

    public static class ContentImageLoaderFactory implements n_2<Uri, InputStream> {
        public final Context context;

        public ContentImageLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public m_2<Uri, InputStream> a(q_2 multiFactory) {
            return new ContentImageLoader(context);
        }
    }
}
