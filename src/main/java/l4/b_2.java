/*
 * Image-view target for Bitmap results: f passes each loaded bitmap to setImageBitmap.
 */
package l4;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 extends e_2<Bitmap> {
  public b_2(ImageView view) {
    super(view);
  }

  @Override
  public void f(Bitmap resource) {
    a.setImageBitmap(resource);
  }
}
