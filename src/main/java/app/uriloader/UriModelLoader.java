package app.uriloader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.load.Options;

/**
 * A {@link ModelLoader} for loading {@link Uri}s with the
 * <code>http</code> and <code>https</code> schemes.
 *
 * @param <Data> The type of data that will be obtained for
 *     HTTP/HTTPS {@link Uri}s (usually an {@link InputStream}).
 */
public class UriModelLoader<Data> implements ModelLoader<Uri, Data> {
    /** The {@link Uri} schemes handled by this loader. */
    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<UrlSpec, Data> urlLoader;

    public UriModelLoader(ModelLoader<UrlSpec, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
        // The full Uri string becomes the URL, and size and options pass through unchanged to the
        // delegate loader.
        UrlSpec urlSpec = new UrlSpec(model.toString());
        return urlLoader.buildLoadData(urlSpec, width, height, options);
    }

    @Override
    public boolean handles(Uri model) {
        // A Uri without a scheme gives null, which this set never contains. Matching is
        // case-sensitive, so "HTTP" is not handled.
        return SCHEMES.contains(model.getScheme());
    }

    /** Factory for loading {@link InputStream}s from {@link Uri}s. */
    public static class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(
                MultiModelLoaderFactory multiFactory) {
            // Every Uri load is delegated to whatever loader multiFactory supplies for UrlSpec to
            // InputStream.
            return new UriModelLoader<>(multiFactory.build(UrlSpec.class, InputStream.class));
        }
    }
}
