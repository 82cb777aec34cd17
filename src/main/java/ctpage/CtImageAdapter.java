package ctpage;

import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;
import util.PickerDialogs;

public class CtImageAdapter  extends r4.d_2 {

    public CtImageAdapter() {
        super(R.layout.ct_image_list_item);
    }


    @Override
    public void h(r4.f_2 holder, int position) {
        super.h(holder, position);
    }

    @Override
    public void r(r4.f_2 holder, Object item) {
        // Items must be image path strings. Any other type throws ClassCastException.
        String imagePath = (String) item;
        // Numbering starts at one after w() is subtracted. For example, position 3 with w()
        // returning 1 gives 图片3.
        holder.f(R.id.imageName, String.format("图片%d", holder.getAdapterPosition() - w() + 1));
        PhotoView pv = (PhotoView) holder.b(R.id.imageContent);
        PickerDialogs.loadImage(q, g3.c.B(imagePath), pv);
        holder.a(R.id.deleteImage);
        holder.a(R.id.imageContent);
    }

}
