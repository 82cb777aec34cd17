/*
 * Binds image paths into list rows. Each row gets a numbered title and the image, loaded into a
 * PhotoView from the URL built from its path. Click hooks are added for the delete button and the
 * image itself.
 */
package ctpage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;
import picker.PickerDialogs;

public class CtImageAdapter  extends BaseQuickAdapter {

    public CtImageAdapter() {
        super(R.layout.ct_image_list_item);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Items must be Strings holding paths, or this cast throws ClassCastException.
        String imagePath = (String) item;
        // Numbering starts at one after the header count is subtracted. For example, position 3
        // with one header gives 图片3.
        holder.setText(R.id.imageName, String.format("图片%d", holder.getAdapterPosition() - getHeaderLayoutCount() + 1));
        PhotoView imageView = (PhotoView) holder.getView(R.id.imageContent);
        PickerDialogs.loadImage(mContext, PickerDialogs.getFileUrl(imagePath), imageView);
        // Registering child clicks lets the adapter's item-child click listener tell delete taps
        // from image taps by view id.
        holder.addOnClickListener(R.id.deleteImage);
        holder.addOnClickListener(R.id.imageContent);
    }

}
