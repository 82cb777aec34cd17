/*
 * Adapts http and https `Uri` models to the `f_2`-keyed `InputStream` loader. `b` admits only
 * those two schemes. `a` wraps the `Uri`'s string form in an `f_2` and passes the width, height
 * and options through unchanged. The factory fetches that delegate from the multi-factory by `f_2`
 * and `InputStream`.
 */
package app.loader.stream;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import r3.h_2;

import app.uriloader.f_2;
import app.uriloader.m_2;
import app.uriloader.n_2;
import app.uriloader.q_2;

public class UriStreamLoader implements m_2<Uri, InputStream> {
  /**
   * Read-only so no caller can widen the accepted schemes at run time.
   */
  public static final Set<String> SUPPORTED_SCHEMES =
          Collections.unmodifiableSet(
                  new HashSet<>(Arrays.asList("http", "https")));

  public final m_2<f_2, InputStream> loader;

  public UriStreamLoader(m_2<f_2, InputStream> urlLoader) {
    loader = urlLoader;
  }

  @Override
  public m_2.a_2<InputStream> a(
          Uri model, int width, int height, h_2 options) {
    f_2 url = new f_2(model.toString());
    return loader.a(url, width, height, options);
  }

  @Override
  public boolean b(Uri model) {
    // The match is case-sensitive, so "HTTP" is rejected. A relative `Uri` has a null scheme,
    // which `contains` reports as absent.
    return SUPPORTED_SCHEMES.contains(model.getScheme());
  }

  /**
   * Factory for loading {@link InputStream}s from http and https Uris.
   */
  public static class UriStreamLoaderFactory implements n_2<Uri, InputStream> {

    @Override
    public m_2<Uri, InputStream> a(q_2 multiFactory) {
      return new UriStreamLoader(multiFactory.b(f_2.class, InputStream.class));
    }
  }
}
