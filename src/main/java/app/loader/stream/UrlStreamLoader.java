/*
 * Turns an `f_2` into load data whose fetcher is an `s3.i_2` built from the URL and a timeout read
 * from the options. Before that, `a` resolves the model through an `l_2` cache shared by every
 * loader from the same factory. Equal models therefore map to the first instance stored.
 */
package app.loader.stream;

import java.io.InputStream;

import r3.g_2;
import r3.h_2;

import s3.i_2;

import app.uriloader.f_2;
import app.uriloader.l_2;
import app.uriloader.m_2;
import app.uriloader.n_2;
import app.uriloader.q_2;

public class UrlStreamLoader implements m_2<f_2, InputStream> {
  /** The default image timeout. */
  public static final g_2<Integer> TIMEOUT =
          g_2.a(
                  "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

  public final l_2<f_2, f_2> modelCache;

  public UrlStreamLoader(l_2<f_2, f_2> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public m_2.a_2<InputStream> a(
          f_2 model, int width, int height, h_2 options) {
    // Reuse an equal url from the cache, or remember this one.
    f_2 url = model;
    if (modelCache != null) {
      // The lookup key serves only the get and is then passed to `b()`. The insert below builds
      // its own key from the same model and 0, 0.
      l_2.b_2 key = l_2.b_2.a(model, 0, 0);
      Object cached = modelCache.a.a(key);
      key.b();
      url = (f_2) cached;
      // On a miss the model itself is stored and used, so a later equal model resolves to this
      // instance.
      if (url == null) {
        l_2.b_2 newKey = l_2.b_2.a(model, 0, 0);
        modelCache.a.d(newKey, model);
        url = model;
      }
    }
    int timeout = options.c(TIMEOUT);
    return new m_2.a_2<>(url, new i_2(url, timeout));
  }

  @Override
  public boolean b(f_2 model) {
    return true;
  }

  /** Factory for {@link UrlStreamLoader}s sharing one model cache. */
  public static class UrlStreamLoaderFactory
          implements n_2<f_2, InputStream> {
    /**
     * Created once per factory with 500L and handed to each loader it makes, so all of them share
     * one cache.
     */
    public final l_2<f_2, f_2> modelCache = new l_2<>(500L);

    @Override
    public m_2<f_2, InputStream> a(
            q_2 multiFactory) {
      return new UrlStreamLoader(modelCache);
    }
  }
}
