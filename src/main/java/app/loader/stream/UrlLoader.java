/*
 * Adapts `java.net.URL` models to the `f_2`-keyed `InputStream` loader that the factory fetches
 * from the multi-factory. Each URL is wrapped in an `f_2`, and size and options pass through
 * unchanged.
 */
package app.loader.stream;

import java.io.InputStream;
import java.net.URL;

import r3.h_2;

import app.uriloader.f_2;
import app.uriloader.m_2;
import app.uriloader.n_2;
import app.uriloader.q_2;

public class UrlLoader implements m_2<URL, InputStream> {

  public final m_2<f_2, InputStream> loader;

  public UrlLoader(m_2<f_2, InputStream> urlLoader) {
    loader = urlLoader;
  }

  @Override
  public m_2.a_2<InputStream> a(URL model, int width, int height, h_2 options) {
    return loader.a(new f_2(model), width, height, options);
  }

  @Override
  public boolean b(URL model) {
    // Accepts every URL with no scheme check.
    return true;
  }

  public static class UrlLoaderFactory implements n_2<URL, InputStream> {

    @Override
    public m_2<URL, InputStream> a(q_2 factory) {
      return new UrlLoader(factory.b(f_2.class, InputStream.class));
    }
  }
}
