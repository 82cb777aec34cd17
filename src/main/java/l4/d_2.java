/*
 * Image-view target for Drawable results: f passes each loaded drawable to setImageDrawable.
 */
package l4;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class d_2 extends e_2<Drawable> {
  public d_2(ImageView view) {
    super(view);
  }

  @Override
  public void f(Drawable resource) {
    a.setImageDrawable(resource);
  }
}
