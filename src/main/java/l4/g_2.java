/*
 * Declares a target's operations: size callbacks through f_2, Drawable hooks, resource delivery
 * with an optional m4.d_2, and storing a k4.b_2.
 */
package l4;

import android.graphics.drawable.Drawable;

public interface g_2<R> extends h4.g_2 {

  void a(f_2 cb);

  void b(Drawable drawable);

  void d(R resource, m4.d_2<? super R> transition);

  void e(Drawable drawable);

  void g(k4.b_2 request);

  k4.b_2 h();

  void i(Drawable drawable);

  void j(f_2 cb);
}
