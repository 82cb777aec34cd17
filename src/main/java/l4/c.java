/*
 * Base target that reports a fixed size of Integer.MIN_VALUE for both width and height to any f_2
 * callback, stores and returns one k4.b_2 request, and leaves the remaining hooks empty for
 * subclasses.
 */
package l4;

import android.graphics.drawable.Drawable;

import app.support.j_2;

public abstract class c<T> implements g_2<T> {

  public k4.b_2 c_3;

  public final int a;

  public final int b;

  public c() {
    // The constructor throws IllegalArgumentException, before the fields are set, if j_2.i rejects
    // that size pair.
    if (!j_2.i(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
    }
    a = Integer.MIN_VALUE;
    b = Integer.MIN_VALUE;
  }

  @Override
  public final void a(f_2 cb) {
    cb.d(a, b);
  }

  @Override
  public final void j(f_2 cb) {

  }

  @Override
  public final void g(k4.b_2 request) {
    this.c_3 = request;
  }

  @Override
  public final k4.b_2 h() {
    return c_3;
  }

  @Override
  public void b(Drawable drawable) {

  }

  @Override
  public void e(Drawable drawable) {

  }

  @Override
  public void m() {

  }

  @Override
  public void c() {

  }

  @Override
  public void onDestroy() {

  }
}
