/*
 * Base for ImageView targets in which every direct display goes through k. k calls the subclass's
 * f, then starts and remembers the resource if it is Animatable, or clears the reference
 * otherwise. m and c start and stop that remembered animation.
 */
package l4;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class e_2<Z> extends h_2<ImageView, Z> implements
    m4.d_2.a_2 {
  public Animatable c;

  public e_2(ImageView view) {
    super(view);
  }

  @Override
  public void i(Drawable placeholder) {
    // Calls b.a() and stops any running animation before clearing the view and showing the
    // placeholder.
    b.a();
    if (c != null) {
      c.stop();
    }

    k(null);
    a.setImageDrawable(placeholder);
  }

  @Override
  public void b(Drawable drawable) {
    k(null);
    a.setImageDrawable(drawable);
  }

  @Override
  public void e(Drawable drawable) {
    k(null);
    a.setImageDrawable(drawable);
  }

  @Override
  public void d(Z resource, m4.d_2<? super Z> transition) {
    // With no transition, or one whose a returns false, the resource is set directly; otherwise
    // the transition has displayed it, and only the animation is tracked.
    if (transition == null || !transition.a(resource, this)) {
      k(resource);
    } else if (resource instanceof Animatable) {
      c = (Animatable) resource;
      c.start();
    } else {
      c = null;
    }
  }

  public abstract void f(Z resource);

  public final void k(Z resource) {
    f(resource);
    if (resource instanceof Animatable) {
      c = (Animatable) resource;
      c.start();
    } else {
      c = null;
    }
  }

  @Override
  public void m() {
    if (c != null) {
      c.start();
    }
  }

  @Override
  public void c() {
    if (c != null) {
      c.stop();
    }
  }
}
